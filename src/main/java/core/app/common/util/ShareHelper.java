package core.app.common.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import auld.pasate.typical.App;
import auld.pasate.typical.ui.dialog.ShareFragment;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing the app: share shows the share sheet over the current screen; its two targets send a
 * web page to WeChat (a chat, or the moments timeline) through the WeChat SDK.
 */
public class ShareHelper {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SHARE_LINK = "https://www.example/app";

    public static void share(boolean timeline) {
        Activity current = App.getInstance().getCurrentActivity();
        if (current instanceof FragmentActivity) {
            new ShareFragment().show(((FragmentActivity) current).getSupportFragmentManager(), "share");
        }
    }

    public static boolean shareToWechat(boolean timeline) {
        return send(timeline);
    }

    public static boolean shareToFriends(boolean timeline) {
        return send(timeline);
    }

    private static boolean send(boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance(), WECHAT_APP_ID, true);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = SHARE_LINK;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = App.getInstance().getString(auld.SyneLang.within.R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
