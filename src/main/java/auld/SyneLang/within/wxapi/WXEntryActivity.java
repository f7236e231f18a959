/*
 * Receives the callback intent of the WeChat SDK and lets the SDK parse it into a BaseResp. The
 * response becomes an EventBus MessageEvent whose first value tells payments apart from shares and
 * mini program launches. The activity closes itself at once, so any screen waiting for a result
 * has to be registered on the default EventBus.
 */
package auld.SyneLang.within.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.app.common.event.MessageEvent;
import core.app.common.util.ShareHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a share or a mini program launch (MessageEvent(2, errCode)) and,
 * through WXPayEntryActivity, after a payment (MessageEvent(3, errCode)).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as the handler, so the parsed request or response arrives in
        // onReq or onResp.
        WXAPIFactory.createWXAPI(this, ShareHelper.WECHAT_APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type posts nothing, so listeners get no event for it.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new MessageEvent(3, resp.errCode));
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM
                || resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new MessageEvent(2, resp.errCode));
        }
    }
}
