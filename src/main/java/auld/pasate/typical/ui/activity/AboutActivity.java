/*
 * Shows the app version and agreement links, and lets a logged-in user log out or delete their
 * account. initViews hides the logout and delete entries when no token is cached, and fills the
 * version label. onViewClicked handles the back button, opens the two agreement pages in
 * HtmlActivity, and runs the logout sequence. That sequence is a LoginEvent(0) broadcast, removal
 * of the cached token, RESULT_OK, and finish. Account deletion runs the same local steps, but only
 * after the user confirms in a dialog.
 */
package auld.pasate.typical.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.event.LoginEvent;
import app.common.support.util.DeviceInfo;
import core.app.common.util.CacheUtil;

import com.allen.library.SuperTextView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_quit)
    public TextView tvQuit;
    /**
     * Bound here but not referenced by this activity's own code.
     */
    @BindView(R.id.tv_public_nu)
    public TextView tvPublicNu;
    @BindView(R.id.tv_wechat_un)
    public TextView tvWechatUn;
    @BindView(R.id.super_writeOff)
    public SuperTextView superWriteOff;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        // DialogSettings fields are static, so this iOS-style light theme applies to every kongzue
        // dialog shown afterwards, not only to dialogs on this screen.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;

        String token = getToken();
        // Logout and account deletion are offered only when a token is stored; a null or empty
        // token hides both.
        if (TextUtils.isEmpty(token)) {
            tvQuit.setVisibility(View.GONE);
            superWriteOff.setVisibility(View.GONE);
        } else {
            tvQuit.setVisibility(View.VISIBLE);
            superWriteOff.setVisibility(View.VISIBLE);
        }

        String versionName = DeviceInfo.getVersionName();
        // The version name gets a "v" prefix, so a version name of 1.2.0 is shown as v1.2.0.
        tvVersion.setText("v" + versionName);
    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.about_title);
    }


    @OnClick({R.id.iv_back, R.id.super_agree, R.id.super_private, R.id.tv_quit, R.id.super_writeOff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.super_agree://用户服务协议
                // Each agreement entry opens HtmlActivity with a "link" URL and a "title" extra
                // for its heading.
                Intent intent = new Intent(AboutActivity.this, HtmlActivity.class);
                intent.putExtra("link", "http://agreement.example/serviceagreement.html");
                intent.putExtra("title", "注册服务协议");
                startActivity(intent);
                break;
            case R.id.super_private://隐私协议
                intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("link", "http://agreement.example/privateagreement.html");
                intent.putExtra("title", "隐私服务协议");
                startActivity(intent);
                break;
            case R.id.tv_quit:
                // Posts LoginEvent(0) and drops the cached token; RESULT_OK lets the screen that
                // started this one react to the logout.
                EventBus.getDefault().post(new LoginEvent(0));
                CacheUtil.remove("token");
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.super_writeOff:
                // These are set again just before showing the dialog, because the static settings
                // may have been changed by another screen since initViews ran.
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                DialogSettings.theme = DialogSettings.THEME.LIGHT;

                // Only the confirm button has a listener, so the cancel button just closes the
                // dialog and leaves the login state untouched.
                MessageDialog.show(this, "提示", "注销账号，将清空账号下所有资料，不可恢复！", "确认注销", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The confirm handler repeats the tv_quit steps exactly; no
                                // request is sent from here.
                                EventBus.getDefault().post(new LoginEvent(0));
                                CacheUtil.remove("token");
                                setResult(RESULT_OK);
                                finish();
                                return true;
                            }
                        });

                break;
        }
    }

}
