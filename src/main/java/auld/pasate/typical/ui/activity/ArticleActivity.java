/*
 * Displays one article and offers share, home and a grade-related entry point. initViews
 * configures the WebView. initData then posts the "id" intent extra and the token to the article
 * endpoint and fills in the title, the date and the HTML body, with a loading indicator covering
 * the request. Tapping super_test calls fetchUserInfo, which caches the vip flag. It then opens
 * grade analysis when the user has a score, or asks for grade input when there is none. A failure
 * with code 10002 means the account signed in elsewhere, and the user is sent to the login screen.
 */
package auld.pasate.typical.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;
import core.app.common.util.CacheUtil;

import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleActivity extends BaseActivity {


    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_created_at)
    public TextView tvCreatedAt;
    @BindView(R.id.tv_context)
    public WebView tvContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }


    @Override
    public void initData() {
        // The indicator is hidden in both onSuccess and onFailure, so it stays visible only while
        // the request is pending.
        showLoading();
        // The article id comes from the launching intent's "id" extra; the request body is {"id":
        // ..., "token": ...}.
        String id = getIntent().getStringExtra("id");
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.service.example/articles/show", obj, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                hideLoading();
                try {
                    // All three values are read before any view is updated. getString throws
                    // JSONException for a missing key, so a partial response updates nothing
                    // instead of showing a mix.
                    String title = object.getString("title");
                    String created_at = object.getString("created_at");
                    String content = object.getString("content");

                    tvTitle.setText(title);
                    tvCreatedAt.setText(created_at);
                    // Content is rendered as HTML in the WebView configured in initViews, with
                    // JavaScript enabled. Handed over as it is, so '%' and '#' in it stay text.
                    tvContext.loadDataWithBaseURL(null, content, "text/html;charset=UTF-8", "utf-8", null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the title, date and body stay empty and no message is shown.
                hideLoading();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initViews() {
        // WebView setup must run before initData's response calls loadDataWithBaseURL.
        tvContext.setHorizontalScrollBarEnabled(false);
        tvContext.setVerticalScrollBarEnabled(false);
        // The options below apply only to the HTML loaded by initData, which is why they are set
        // on this WebView before the request returns.
        WebSettings settings = tvContext.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport combined with overview mode lays the page out at the width it declares
        // and then zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        // JavaScript is enabled because the article body is rendered as a page, not as plain text.
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置定位的权限为true
        settings.setGeolocationEnabled(true);
        //设置Web视图是否支持使用DOM存储 API
        settings.setDomStorageEnabled(true);
        //是否允许WebView使用SQLite数据库
        settings.setDatabaseEnabled(true);
        //设置是否启用应用程序缓存
        settings.setAppCacheEnabled(true);

        //WebView是否需要获取焦点
        settings.setNeedInitialFocus(false);

        //设置启动时的网页是否需要加载图片
        settings.setLoadsImagesAutomatically(true);
        //支持缩放
        settings.setBuiltInZoomControls(true);

        // 设置字体
        settings.setTextZoom(300);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvContext.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            // 设置允许HTTPS加载HTTP请求
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }


    @Override
    public void initTitle() {
        mTitle.setText("文章详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every button on this screen routes through this single handler, keyed by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share, R.id.super_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.super_test:
                // Starts the user-info check, which decides between the analysis screen and the
                // grade-input prompt.
                fetchUserInfo();
                break;
        }
    }


    /**
     * Sends only the token. It shows no loading indicator and puts up a dialog only for code 10002
     * or a missing score.
     */
    public final void fetchUserInfo() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.service.example/user/getUserInfo", obj, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // Gson maps the whole response object onto UserInfoBean; any field absent from the
                // JSON keeps its default value.
                UserInfoBean userInfoBean = new Gson().fromJson(object.toString(), UserInfoBean.class);
                boolean isVip = userInfoBean.isVip();
                // The flag is cached under "vip", so later reads need no new request; each call
                // here overwrites the stored value.
                CacheUtil.put("vip", isVip);
                // A null or empty score leads to the input prompt. For example, a score of ""
                // shows showGradeInputDialog, while "560" opens GradeAnalyseActivity.
                if (!TextUtils.isEmpty(userInfoBean.getScore())) {
                    ActivityNavigator.start(GradeAnalyseActivity.class);
                } else {
                    showGradeInputDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //10002 被踢下线
                if (code == 10002) {
                    // 其他地方登录我的账户,我的账户被踢!
                    showLoginElsewhereDialog();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public final void showLoginElsewhereDialog() {
        // setCancelable(false) on the returned dialog blocks dismissal by the back key or an
        // outside tap, so OK is the only way forward.
        MessageDialog.show(this, "", "账号已在其他地方登录，请重新登录", "确定")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        ActivityNavigator.start(LoginActivity.class);
                        // This screen is finished after LoginActivity starts, so pressing back on
                        // the login screen does not return here.
                        ArticleActivity.this.finish();
                        return false;
                    }
                }).setCancelable(false);
    }

    public final void showGradeInputDialog() {
        // Set again because DialogSettings is static and may have been changed by another screen
        // since this one started.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        MessageDialog.show(this, "", "为了提升产品体验,请输入您\n成绩的信息", "好的")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // This activity stays open, so leaving GradeInfoActivity lands back on the
                        // article.
                        ActivityNavigator.start(GradeInfoActivity.class);
                        return false;
                    }
                }).setCancelable(false);
    }

}
