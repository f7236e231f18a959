/*
 * Signs the user in with only a phone number. It posts the trimmed number and shows a loading
 * state until either callback returns. On success it stores the returned token, then announces the
 * login and closes.
 */
package auld.pasate.typical.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;

import core.app.common.callback.JsonCallback;
import core.app.common.event.LoginEvent;
import core.app.common.http.HttpClient;
import core.app.common.util.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in with a phone number: the backend issues a token for it. On success the token is cached,
 * LoginEvent(1) tells Home and Me, and the caller gets RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    public EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.mTitle)).setText("登录");
    }

    @Override
    public void initViews() {
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        String mobile = etPhone.getText().toString().trim();
        // Blank or whitespace-only input stops here, since the value was trimmed first; no other
        // format check is made.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        HttpClient.post(this, "https://api.example/user/login", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                // Both callbacks hide the loading state first, so it never stays up after a reply.
                hideLoading();
                // The token is cached before the event is posted, so any subscriber that reads it
                // on LoginEvent finds it.
                CacheUtil.put("token", data.optString("token"));
                EventBus.getDefault().post(new LoginEvent(1));
                // RESULT_OK is set only on success; backing out or a failure leaves the caller's
                // result as canceled.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // The screen stays open and shows the server's message, so the user can try again.
                showToast(msg);
            }
        });
    }
}
