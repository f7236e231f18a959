/*
 * Shows the user-center screen. It has a banner carousel loaded from the server, a profile header
 * that shows either a guest look or a logged-in look with a masked phone number and VIP state, and
 * entries that open other screens. refreshUi picks the header path by whether a token is present.
 * loadUserInfo fills the header and the shared userInfo field, which the university entry later
 * reads. Login changes arrive both as EventBus LoginEvents and through onActivityResult, and both
 * end in either showGuestView or loadUserInfo. Several entries that need an account go through
 * startActivityOrLogin, which swaps in the login screen when no token is stored.
 */
package auld.pasate.typical.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseFragment;
import auld.pasate.typical.bean.Banner;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.AboutActivity;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.HelpActivity;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;
import auld.pasate.typical.ui.activity.collect.CollectActivity;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.event.LoginEvent;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.DateFormatter;
import core.app.common.util.ShareHelper;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_vip_status)
    public TextView tvVipStatus;
    @BindView(R.id.banner_fresco)
    public BGABanner bannerFresco;
    @BindView(R.id.iv_vip_status)
    public ImageView ivVipStatus;
    @BindView(R.id.layout_info)
    public RelativeLayout layoutInfo;
    /**
     * Last user profile returned by the server. It stays null until the first successful load and
     * is replaced on each later one, so the university entry treats null as "no score known".
     */
    public UserInfoBean userInfo;
    /**
     * Date pattern used only for the VIP expiry line, handed to DateFormatter together with a
     * millisecond timestamp.
     */
    public SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");


    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void initViews(View view) {
        loadBanners();
        // The isRegistered guard keeps a repeat call from registering this subscriber twice, which
        // EventBus rejects with an exception; onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void refreshUi() {
        // A non-empty token means a session exists, so the header is filled from the server;
        // otherwise the guest header is shown without any request.
        if (!TextUtils.isEmpty(getToken())) {
            loadUserInfo();
        } else {
            this.showGuestView();
        }
    }

    @Override
    public void initViews() {
        // Installs the banner's item adapter and click delegate. loadBanners only hands data to
        // the banner, and this adapter draws each item.
        setupBanner();
    }

    public final void loadBanners() {
        JSONObject json_param = new JSONObject();
        // The request asks for banner list type "2". A JSONException here is only logged, and the
        // request is still sent.
        try {

            json_param.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(getActivity(), "https://api.example/misc/getBannerList", json_param, new JsonCallback() {
            @Override
            public void onSuccess(int resultCode, JSONObject response, String msg) {
                // The whole response is parsed as a Banner, and its list goes to the carousel with
                // no per-item tips (the null second argument). The failure and finish callbacks
                // are empty, so after a network error the carousel keeps whatever data it had.
                Banner banner = new Gson().fromJson(response.toString(), Banner.class);
                bannerFresco.setData(banner.getList(), null);
            }

            @Override
            public void onFailure(int netErrorCode, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }


    public final void loadUserInfo() {
        JSONObject json_param = new JSONObject();
        try {
            json_param.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token goes in the request body. Only the success callback acts, so a failed request
        // leaves the header as it was.
        HttpClient.post(getActivity(), "https://api.example/user/getUserInfo", json_param, new JsonCallback() {
            @Override
            public void onSuccess(int resultCode, JSONObject response, String error) {
                userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                // Masking runs only for numbers longer than six characters, which guarantees that
                // index 6 exists; shorter or empty numbers leave tvPhone untouched.
                if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() > 6) {
                    // Mask the middle digits of the phone number
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < userInfo.getMobile().length(); i++) {
                        char c = userInfo.getMobile().charAt(i);
                        // Positions 3 through 6 become asterisks, so 13812345678 gives
                        // 138****5678.
                        if (i >= 3 && i <= 6) {
                            sb.append('*');
                        } else {
                            sb.append(c);
                        }
                    }
                    tvPhone.setText(sb);
                }
                // The status text and badge are made visible here because showGuestView hides
                // them.
                tvVipStatus.setVisibility(View.VISIBLE);
                // The VIP flag is cached under "vip", so other code can read it without this
                // fragment.
                CacheUtil.put("vip", userInfo.isVip());
                ivVip.setVisibility(View.VISIBLE);
                if (userInfo.isVip()) {

                    // getVipInfo() is read only on the VIP branch. The expiry below multiplies
                    // seconds by 1000L, so 1700000000 becomes 1700000000000 ms, and the long
                    // literal makes that product use long arithmetic.
                    final int level = userInfo.getVipInfo().getLevel();
                    layoutInfo.setBackgroundResource(R.drawable.center_bg_vip);
                    // The validity period is in seconds
                    tvVipStatus.setText("有效期至：" + DateFormatter.format(userInfo.getVip_valid_period() * 1000L, df));
                    // Level 1 picks the level-one badge; any other level picks the level-two
                    // badge.
                    ivVip.setImageResource((level == 1) ? R.drawable.vip_level1 : R.drawable.vip_level2);
                } else {
                    // Non-VIP accounts get the plain header background, the upgrade prompt and the
                    // standard badge.
                    layoutInfo.setBackgroundResource(R.drawable.center_bg);
                    tvVipStatus.setText("升级为VIP，准确查大学录取率");
                    ivVip.setImageResource(R.drawable.vip_nomal);
                }

            }

            @Override
            public void onFailure(int netErrorCode, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void setupBanner() {
        bannerFresco.setAdapter(new BGABanner.Adapter<ImageView, Banner.ListBean>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, final Banner.ListBean model, int position) {
                // Each image is center-cropped, shown without animation and cached on disk in both
                // source and transformed forms (DiskCacheStrategy.ALL), so revisited slides can
                // load from cache.
                RequestOptions options = new RequestOptions().dontAnimate().centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(model.getImage_url()).apply(options).into(itemView);
            }
        });
        bannerFresco.setDelegate(new BGABanner.Delegate<ImageView, Banner.ListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Banner.ListBean model, int position) {

                // Any banner tap without a cached token goes to login, whatever the link.
                if (!isLoggedIn()) {
                    ActivityNavigator.start(LoginActivity.class);
                } else {
                    // An empty link or a lone "#" makes the banner do nothing. Otherwise the link
                    // value also acts as a keyword: "VIP" opens the VIP screen, two fixed keywords
                    // open the assessment page with the current token appended, and anything else
                    // is loaded as a page titled with the banner's name.
                    if (!TextUtils.isEmpty(model.getLink_url()) && !"#".equals(model.getLink_url())) {
                        if ("VIP".equals(model.getLink_url())) {
                            ActivityNavigator.start(VipActivity.class);
                        } else if ("性格测试".equals(model.getLink_url()) || "定位专业".equals(model.getLink_url())) {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            intent.putExtra("link", "https://assessment.example?token=" + getToken());
                            startActivity(intent);

                        } else {
                            Intent htmlPage = new Intent(getActivity(), HtmlActivity.class);
                            htmlPage.putExtra("link", model.getLink_url());
                            htmlPage.putExtra("title", model.getName());
                            startActivity(htmlPage);
                        }
                    }
                }

            }
        });
    }


    public final boolean isLoggedIn() {
        // Reads the cached "token" entry directly; an empty or missing value counts as logged out.
        return !TextUtils.isEmpty(CacheUtil.getString("token"));
    }


    public final void showGuestView() {
        // Hides the VIP status and badge and resets the phone text and header background, undoing
        // what loadUserInfo sets.
        tvVipStatus.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);
        tvPhone.setText("欢迎注册/登录");
        layoutInfo.setBackgroundResource(R.drawable.center_bg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone entry uses 10001 for login, so a successful login reloads the profile. 10115
        // is the about screen, and its OK result resets the header to the guest look. Results for
        // other codes, such as 10022, 10023 and 10025, go only to the superclass.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                loadUserInfo();
            }
        } else if (requestCode == 10115) {
            if (resultCode == Activity.RESULT_OK) {
                showGuestView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means a destroyed view no longer gets LoginEvents that touch
        // its widgets. The guard skips a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Type 0 resets the header to the guest look; any other type reloads the profile from the
        // server.
        if (event.getType() == 0) {
            showGuestView();
        } else {
            loadUserInfo();
        }
    }

    @OnClick({R.id.tv_phone, R.id.iv_vip_status, R.id.super_grade, R.id.super_university, R.id.super_nature, R.id.super_share, R.id.super_help, R.id.super_about, R.id.super_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The phone text acts only while logged out; tapping it with a token does nothing.
                if (TextUtils.isEmpty(getToken())) {
                    startActivityOrLogin(10001, LoginActivity.class);
                }
                break;
            case R.id.super_grade:
                startActivityOrLogin(10022, GradeInfoActivity.class);
                break;
            case R.id.super_university:
                if (!TextUtils.isEmpty(getToken())) {
                    // Without a loaded profile or a stored score, the user is sent to enter grades
                    // first; otherwise they go straight to the analysis. startActivityOrLogin
                    // checks the token again, though this branch already has one.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getScore())) {
                        startActivityOrLogin(10022, GradeInfoActivity.class);
                    } else {
                        startActivityOrLogin(10023, GradeAnalyseActivity.class);
                    }
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }

                break;
            case R.id.super_nature:
                if (!TextUtils.isEmpty(getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), HtmlActivity.class);
                    // The assessment page gets the token as a query parameter, the same as the
                    // banner's keyword links.
                    intent.putExtra("link", "https://assessment.example?token=" + getToken());
                    startActivity(intent);
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }

                break;
            case R.id.iv_vip_status:
                startActivityOrLogin(10025, VipActivity.class);
                break;
            case R.id.super_share:
                ShareHelper.share(false);
                break;
            case R.id.super_help:
                ActivityNavigator.start(HelpActivity.class);
                break;
            case R.id.super_about:
                // Started directly with 10115 rather than through startActivityOrLogin, so it
                // opens without a token; onActivityResult handles its OK result.
                startActivityForResult(new Intent(getActivity(), AboutActivity.class), 10115);
                break;
            case R.id.super_collect:

                if (!TextUtils.isEmpty(getToken())) {
                    ActivityNavigator.start(CollectActivity.class);
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }

                break;
        }
    }


    // Opens the given screen for a result, or the login screen when no token is stored
    public final void startActivityOrLogin(int requestCode, Class<?> clz) {
        Intent intent = new Intent();
        // The caller's request code is kept even when the login screen replaces clz, so
        // onActivityResult sees that code either way. For example, a tap on the VIP icon without a
        // token starts LoginActivity with 10025.
        if (TextUtils.isEmpty(getToken())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            intent.setClass(getActivity(), clz);
        }
        startActivityForResult(intent, requestCode);
    }

}
