/*
 * Drives a VIP membership screen: it fetches the user's profile, then the purchasable VIP
 * products, and lets the user swipe between products in a DiscreteScrollView to see prices or
 * their current membership. loadUserInfo has to succeed before loadProductList runs, because the
 * product handlers and the item-change listener read userInfo; initViews must create mealAdapter
 * and wxApi before the listeners and order requests use them. Paying posts an order request and
 * turns its response into a WeChat PayReq. EventBus MessageEvents of type 2 submit a share and
 * reload products, and type 3 carries a recharge result that closes the screen on success. A
 * scroll listener swaps the header between transparent and white styles.
 */
package auld.pasate.typical.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.PayInfoBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.adapter.VipMealAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.DateFormatter;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;
import core.app.common.util.ToastUtil;
import core.app.common.event.MessageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 会员中心
 */
public class VipActivity extends BaseActivity {
    @BindView(R.id.status_view)
    public View statusView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_periodTime)
    public TextView tvPeriodTime;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.layout_equity)
    public LinearLayout layoutEquity;
    @BindView(R.id.layout_vip)
    public LinearLayout layoutVip;
    @BindView(R.id.tv_vip_period)
    public TextView tvVipPeriod;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_share_price)
    public TextView tvSharePrice;
    @BindView(R.id.tv_originalPrice)
    public TextView tvOriginalPrice;
    @BindView(R.id.forecast_city_picker)
    public DiscreteScrollView forecastCityPicker;
    @BindView(R.id.NestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_pay)
    public LinearLayout layoutPay;
    @BindView(R.id.layout_view)
    public LinearLayout layoutView;
    @BindView(R.id.layout_v1_vip)
    public LinearLayout layoutV1Vip;
    @BindView(R.id.layout_v2_vip)
    public LinearLayout layoutV2Vip;
    @BindView(R.id.layout_share)
    public RelativeLayout layoutShare;
    /**
     * Backs the product carousel; it starts empty and is filled by loadProductList. Its data index
     * equals the carousel position used by the item-change listener, the equity click and
     * createVipOrder.
     */
    public VipMealAdapter mealAdapter;
    /**
     * Registered in initViews and reused by createVipOrder for payment requests; launchMiniProgram
     * builds its own instance instead.
     */
    public IWXAPI wxApi;
    /**
     * Null until the user-info request succeeds; loadProductList, the item-change listener, the
     * equity click and launchMiniProgram all dereference it, so they rely on that request having
     * completed.
     */
    public UserInfoBean userInfo;
    /**
     * Assigned only for non-members, to the first product of the fetched list.
     */
    public PayInfoBean.ListBean selectedProduct;
    /**
     * Renders expiry dates as year, month and day with Chinese unit characters; shared by every
     * expiry label.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_layout;
    }



    @Override
    public void initViews() {
        // Registers the app id with the SDK so later payment requests sent through wxApi go out
        // under it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // No data at first; rows arrive later through setList in loadProductList.
        mealAdapter = new VipMealAdapter(null);
        forecastCityPicker.setSlideOnFling(true);
        forecastCityPicker.setAdapter(mealAdapter);
    }

    @Override
    public void initData() {
        // Starts the request chain: user info first, and its success handler then requests the
        // product list.
        loadUserInfo();
    }


    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_vip);
    }

    @Override
    public void initListeners() {


        mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a card only scrolls it to the centre; the page is restyled by the
                // item-changed listener once that card becomes current.
                forecastCityPicker.smoothScrollToPosition(position);
            }
        });

        // Fires when the centred product changes, including the programmatic scrolls made by
        // loadProductList, and restyles the page for that product's level.
        forecastCityPicker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {

                PayInfoBean.ListBean listBean = mealAdapter.getData().get(position);

                // Level 1 is treated as silver with a 120-day term; every other level falls into
                // the platinum branch with a 180-day term.
                if (listBean.getLevel() == 1) {
                    tvVipPeriod.setText("使用期限：自购买日起120天内有效；虚拟产品，一旦售出， 概不退款；");
                    mTitle.setText("白银VIP");
                    layoutV1Vip.setVisibility(View.VISIBLE);
                    layoutV2Vip.setVisibility(View.GONE);
                    layoutEquity.setBackgroundResource(R.drawable.vip_time_v1_bg);
                    tvPeriodTime.setTextColor(getResColor(R.color.white));
                    tvLevel.setTextColor(getResColor(R.color.white));

                } else {
                    tvVipPeriod.setText("使用期限：自购买日起180天内有效；虚拟产品，一旦售出， 概不退款；");
                    mTitle.setText("铂金VIP");
                    layoutV1Vip.setVisibility(View.GONE);
                    layoutV2Vip.setVisibility(View.VISIBLE);
                    layoutEquity.setBackgroundResource(R.drawable.vip_time_v2_bg);
                    tvPeriodTime.setTextColor(getResColor(R.color.color_6223));
                    tvLevel.setTextColor(getResColor(R.color.color_6223));
                    tvLevel.setTextColor(getResColor(R.color.white));
                }


                // For members the top card shows either their expiry or, when a silver member has
                // a non-silver product centred, a pay button with that product's price. Platinum
                // members see their own expiry whichever product is centred.
                if (userInfo.isVip()) {
                    //如果有会员
                    if (userInfo.getVipInfo().getLevel() == 2) {
                        //自己是铂金
                        tvLevel.setVisibility(View.VISIBLE);
                        // The stored validity value is multiplied by 1000 before being formatted
                        // with dateFormat.
                        tvPeriodTime.setText("有效期至: " + DateFormatter.format(userInfo.getVip_valid_period() * 1000, dateFormat));
                        tvLevel.setText("尊享铂金VIP权益 ＞");
                    } else {
                        if (listBean.getLevel() == 1) {
                            //自己是白银
                            tvLevel.setVisibility(View.VISIBLE);
                            tvLevel.setText("尊享白银VIP权益 ＞");
                            tvPeriodTime.setText("有效期至: " + DateFormatter.format(userInfo.getVip_valid_period() * 1000, dateFormat));
                        } else {
                            // The trailing text is a space plus four characters. For a price of 99
                            // the string has length 8: index 0 gets 17sp, indices 1 to 3 (price
                            // and space) get 22sp, and indices 4 to 7 get 16sp. Tapping this card
                            // then hits the layout_equity branch that creates an order.
                            SpannableString priceInfo = new SpannableString("￥" + listBean.getSelling_price() + " 立即支付");
                            //如果顶部是白金
                            priceInfo.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            priceInfo.setSpan(new AbsoluteSizeSpan(22, true), 1, priceInfo.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            priceInfo.setSpan(new AbsoluteSizeSpan(16, true), priceInfo.length() - 4, priceInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvLevel.setVisibility(View.GONE);
                            tvPeriodTime.setText(priceInfo);
                        }
                    }
                } else {

                    // Non-members see the selling price, the maximum share discount and the
                    // struck-through original price of the centred product.
                    tvPrice.setText(listBean.getSelling_price());
                    tvSharePrice.setText("最高减免" + listBean.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());


                    // Nothing here hides the share label, so once shown it stays visible for later
                    // products.
                    if (listBean.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOriginalPrice.setText("原价 ¥" + listBean.getOriginal_price());
                    }

                    //设置Textview中间画划线
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });


        // Switches the header style around a 50dp threshold and checks direction so each style
        // applies only while moving toward it. Scrolling down to 50dp or beyond gives a white bar
        // with dark icons; scrolling up to 50dp or less restores the transparent bar with white
        // icons.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    // dp2px converts the threshold to pixels so it is comparable with scrollY.
                    if (scrollY >= DensityUtil.dp2px(50)) {//自己规定滚动距离
                        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        statusView.setBackgroundColor(getResources().getColor(R.color.white));
                        mTitle.setTextColor(getResources().getColor(R.color.black));
                        ivBack.setImageResource(R.drawable.iv_left_black_back);
                        ivHome.setImageResource(R.drawable.iv_title_home);
                        ivShare.setImageResource(R.drawable.iv_title_share);
                    }
                }
                if (scrollY < oldScrollY) {
                    if (scrollY <= DensityUtil.dp2px(50)) { //自己规定滚动距离
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        statusView.setBackgroundColor(Color.TRANSPARENT);
                        mTitle.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.drawable.back_white);
                        ivHome.setImageResource(R.drawable.iv_title_white_home);
                        ivShare.setImageResource(R.drawable.iv_title_white_share);
                    }
                }

            }
        });
    }

    //加载购买会员产品列表
    public final void loadProductList() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("channel", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called after user info succeeds and again after a successful share submission; both
        // paths need userInfo already set.
        HttpClient.post(VipActivity.this, "https://api.example/vip/getOnlineProductList", json, new JsonCallback() {
            @Override
            public void onSuccess(int i, JSONObject result, String retMsg) {
                // Dismisses the loader that loadUserInfo opened, so on success the indicator spans
                // both requests.
                hideLoading();

                PayInfoBean payInfoBean = new Gson().fromJson(result.toString(), PayInfoBean.class);

                List<PayInfoBean.ListBean> list = payInfoBean.getList();
                // setList replaces any earlier products rather than appending, so a reload after
                // sharing starts from the new list.
                mealAdapter.setList(list);

                // A caller may pass a level extra; any value other than 1 asks to focus a level-2
                // product, and a missing extra counts as 1.
                final int intentLevel = getIntent().getIntExtra("level", 1);

                if (userInfo.isVip()) {
                    // Scrolling is deferred by 20ms through a Handler instead of running right
                    // after setList.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<PayInfoBean.ListBean> beanList = mealAdapter.getData();

                            int level = userInfo.getVipInfo().getLevel();
                            // Every match issues a scroll, so the last matching index is the final
                            // request. With levels [1, 2], a silver member and intentLevel 2:
                            // index 0 matches the member's level, then index 1 matches level 2, so
                            // the carousel is last asked to go to index 1.
                            for (int i = 0; i < beanList.size(); i++) {
                                if (intentLevel != 1 && beanList.get(i).getLevel() == 2) {
                                    forecastCityPicker.smoothScrollToPosition(i);
                                } else if (beanList.get(i).getLevel() == level) {
                                    forecastCityPicker.smoothScrollToPosition(i);
                                }
                            }
                        }
                    }, 20);
                } else {
                    // get(0) needs at least one product; an empty list throws
                    // IndexOutOfBoundsException here.
                    selectedProduct = list.get(0);
                    // Fills the same fields as the item-changed listener's non-member branch, for
                    // this first product.
                    if (selectedProduct.getLevel() == 1) {
                        layoutV1Vip.setVisibility(View.VISIBLE);
                        layoutV2Vip.setVisibility(View.GONE);
                    } else {
                        layoutV1Vip.setVisibility(View.GONE);
                        layoutV2Vip.setVisibility(View.VISIBLE);
                    }
                    tvPrice.setText(selectedProduct.getSelling_price());
                    tvSharePrice.setText("最高减免" + selectedProduct.getShare_price() + "元");
                    tvOriginalPrice.setText("原价 ¥" + selectedProduct.getOriginal_price());

                    if (selectedProduct.isShared()) {
                        tvSharePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvOriginalPrice.setText("原价 ¥" + selectedProduct.getOriginal_price());
                    }
                    //设置Textview中间画划线
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            @Override
            public void onFailure(int error_code, String msg) {
                // Only the loader is dismissed; the carousel stays as it was.
                hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share,
            R.id.layout_pay, R.id.layout_share, R.id.layout_equity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.layout_pay:
                createVipOrder();
                break;
            case R.id.layout_equity:
                // layoutEquity is set visible only in the member branch of loadUserInfo, which is
                // why this branch reads getVipInfo without a membership check.
                int cPosition = forecastCityPicker.getCurrentItem();

                PayInfoBean.ListBean listBean = mealAdapter.getData().get(cPosition);
                // A silver member with a platinum product centred upgrades by placing an order;
                // every other combination opens the main screen.
                if (listBean.getLevel() == 2 && userInfo.getVipInfo().getLevel() == 1) {
                    createVipOrder();
                } else {
                    ActivityNavigator.start(MainActivity.class);
                }

                break;
            case R.id.layout_share:
                launchMiniProgram();
                break;
        }
    }

    //加载用户信息
    public final void loadUserInfo() {
        // Dismissed by loadProductList on the success path, or by onFailure below if this request
        // fails.
        showLoading();//加载数据动画
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(VipActivity.this, "https://api.example/user/getUserInfo", json, new JsonCallback() {//获取用户信息
            @Override
            public void onSuccess(int i, JSONObject result, String retMsg) {
                // The whole response object is parsed into the bean, so response field names must
                // match UserInfoBean.
                userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);

                // Caches the membership flag under the key vip.
                CacheUtil.put("vip", userInfo.isVip());

                // Members get the expiry card styled by their level; non-members get the purchase
                // section instead.
                if (userInfo.isVip()) {
                    int level = userInfo.getVipInfo().getLevel();
                    layoutEquity.setVisibility(View.VISIBLE);
                    layoutVip.setVisibility(View.GONE);

                    tvPeriodTime.setText("有效期至: " + DateFormatter.format(userInfo.getVip_valid_period() * 1000, dateFormat));

                    if (level == 1) {
                        tvLevel.setText("尊享白银VIP权益 ＞");
                        tvPeriodTime.setTextColor(getResColor(R.color.white));
                        tvLevel.setTextColor(getResColor(R.color.white));
                        layoutEquity.setBackgroundResource(R.drawable.vip_time_v1_bg);
                    } else {
                        tvLevel.setText("尊享铂金VIP权益 ＞");
                        tvPeriodTime.setTextColor(getResColor(R.color.color_6223));
                        tvLevel.setTextColor(getResColor(R.color.color_6223));
                        tvLevel.setTextColor(getResColor(R.color.white));
                        layoutEquity.setBackgroundResource(R.drawable.vip_time_v2_bg);
                    }
                } else {
                    layoutEquity.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                }

                // Products are requested only after user info succeeds, because their handlers
                // read userInfo.
                loadProductList();
            }

            @Override
            public void onFailure(int i, String s) {
                hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //生成VIP支付订单
    public final void createVipOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            // The order is for whichever product is centred in the carousel at tap time, not
            // selectedProduct.
            final int current = forecastCityPicker.getCurrentItem();
            PayInfoBean.ListBean listBean = mealAdapter.getData().get(current);
            json.put("vipProId", listBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(VipActivity.this, "https://api.example/pay/genVip", json, new JsonCallback() {
            @Override
            public void onSuccess(int i, JSONObject result, String retMsg) {
                // Each response field is copied into the payment request; if any is missing,
                // getString throws, the trace is printed and no request is sent.
                PayReq req = new PayReq();
                try {
                    req.appId = result.getString("appid");
                    req.nonceStr = result.getString("noncestr");
                    req.packageValue = result.getString("package");
                    req.sign = result.getString("sign");
                    req.partnerId = result.getString("partnerid");
                    req.prepayId = result.getString("prepayid");
                    req.timeStamp = result.getString("timestamp");
                    wxApi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //分享有礼
    public final void launchMiniProgram() {
        // A fresh SDK instance is created here rather than reusing wxApi.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "";

        // Passes the user's id to the mini-program page as uid, so userInfo must already be
        // loaded.
        req.path = "/pages/index/index?uid=" + userInfo.getId();
        // Targets the released mini-program rather than a development or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times per instance; the check avoids a second registration, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens only at destroy, so events still arrive while the activity is
        // stopped but alive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Without a threadMode, EventBus calls this on whichever thread posted the event.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Type 2 submits a share record and then reloads products; type 3 carries a recharge
        // result where code 0 means success.
        if (event.getType() == 2) {
            submitShare();
        } else if (event.getType() == 3) {
            if (event.getCode() == 0) {
                // RESULT_OK tells the launching screen that the purchase went through before this
                // screen closes.
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.show("充值失败,请重新尝试");
            }
        }
    }

    //提交分享
    public final void submitShare() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(VipActivity.this, "https://api.example/misc/vipShared", json, new JsonCallback() {
            @Override
            public void onSuccess(int i, JSONObject result, String retMsg) {
                // Reloading after the share record is accepted refreshes the prices and share
                // flags shown in the carousel.
                loadProductList();
            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
