/*
 * Tests the VIP screen, opened from home or the Me badge for a plain user or one that
 * `backend.makeVip` has made a VIP of some level. It checks product prices and the equity panel,
 * and that pay creates an order without granting VIP. It also checks pay failure arriving through
 * WXPayEntryActivity, the paid event, the share price after a share result through
 * WXEntryActivity, and that loading ends after the user-info call. The `vip` field holds the
 * screen under test so `leaveEventBus` can unregister it after each test.
 */
package auld.pasate.typical.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import auld.SyneLang.within.R;
import auld.SyneLang.within.wxapi.WXEntryActivity;
import auld.SyneLang.within.wxapi.WXPayEntryActivity;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import core.app.common.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Json;

public class VipTest extends AppTestCase {

    /**
     * Set by `openFromHome` or by a test directly, and read by `shown` and `leaveEventBus`. It is
     * null when a test failed before opening the screen.
     */
    private VipActivity vip;

    /** Activities are not destroyed between tests: keep old screens off the shared EventBus. */
    @After
    public void leaveEventBus() {
        // Only a screen still registered is unregistered, so a test that never opened one or a
        // screen that already left is skipped.
        if (vip != null && EventBus.getDefault().isRegistered(vip)) {
            EventBus.getDefault().unregister(vip);
        }
    }

    /** Home → VIP for a signed-in user (VIP of the level when above 0); waits for the products. */
    private VipActivity openFromHome(String mobile, int level) {
        signIn(mobile);
        if (level > 0) {
            backend.makeVip(mobile, level, 1900000000L);
        }
        MainActivity main = launch(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.tv_menu_vip);
        vip = launchNext(VipActivity.class);
        // Two picker children means both products are bound. `idle` then lets the delayed
        // selection and scroll settle.
        waitFor(() -> vip.forecastCityPicker.getChildCount() == 2);
        idle();
        return vip;
    }

    /** Runs the main looper a little ahead, for delayed posts and scrolls. */
    private static void idle() {
        // `idleFor` runs tasks scheduled up to 500 ms ahead, whereas a plain idle would run only
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String shown(int id) {
        return text(vip.getWindow().getDecorView(), id);
    }

    /** The intent WeChat sends back to an entry activity with this response. */
    private static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // The response's fields are written into the bundle by `toBundle`. The token key and the
        // `_mmessage_` extras are added alongside them on the same intent that the entry activity
        // receives.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return intent(entry).putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://resp").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a("weixin://resp", 1, "com.tencent.mm"));
    }

    private static JsonArray orders(String mobile) {
        JsonObject user = backend.userByMobile(mobile);
        // A user with no `orders` key yields an empty array, so callers can take its size without
        // a null check.
        return user.has("orders") ? user.getAsJsonArray("orders") : new JsonArray();
    }

    @Test
    public void homeVipShowsProductsAndScrollingSelectsOne() {
        openFromHome("13913010001", 0);
        assertEquals(View.VISIBLE, vip.layoutVip.getVisibility());
        assertEquals(View.GONE, vip.layoutEquity.getVisibility());
        // The first product is selected by default, with a current price of 99 against an original
        // of 198. No share price is shown before sharing.
        assertEquals("白银VIP", texts(vip.forecastCityPicker).get(0));
        assertEquals("99", shown(R.id.tv_price));
        assertEquals("原价 ¥198", shown(R.id.tv_originalPrice));
        assertEquals(View.GONE, vip.tvSharePrice.getVisibility());

        // Clicking the second child moves the picker to item 1. After the idle, the title and
        // prices show the second product.
        vip.forecastCityPicker.getChildAt(1).performClick();
        idle();
        assertEquals(1, vip.forecastCityPicker.getCurrentItem());
        assertEquals("铂金VIP", shown(R.id.mTitle));
        assertEquals("199", shown(R.id.tv_price));
        assertEquals("原价 ¥398", shown(R.id.tv_originalPrice));
        assertEquals(View.VISIBLE, vip.layoutV2Vip.getVisibility());
    }

    @Test
    public void vipUserFromMeBadgeSeesLevelAndExpiry() {
        long until = 1900000000L;
        signIn("13913010002");
        backend.makeVip("13913010002", 2, until);
        MainActivity main = launch(MainActivity.class);
        // Tab child 1 is the Me tab, whose VIP badge opens the screen.
        main.tab.getChildAt(1).performClick();
        click(main.getWindow().getDecorView(), R.id.iv_vip_status);
        vip = launchNext(VipActivity.class);
        waitFor(() -> vip.forecastCityPicker.getChildCount() == 2);
        idle();
        assertEquals(View.VISIBLE, vip.layoutEquity.getVisibility());
        assertEquals(View.GONE, vip.layoutVip.getVisibility());
        assertEquals("尊享铂金VIP权益 ＞", shown(R.id.tv_level));
        // The expected date is formatted from the same seconds value, times 1000 for milliseconds.
        // This keeps the assertion in the test machine's time zone, like the screen.
        String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(until * 1000L));
        assertEquals("有效期至: " + date, shown(R.id.tv_periodTime));
        // A level-2 user lands on the second product.
        assertEquals(1, vip.forecastCityPicker.getCurrentItem());
    }

    @Test
    public void payCreatesOrderButNothingIsPaidAndFailureIsShown() {
        openFromHome("13913010003", 0);
        click(vip.getWindow().getDecorView(), R.id.layout_pay);
        settle();
        // Pay creates exactly one order, for product 11, yet the backend still reports the user as
        // not VIP.
        assertEquals(1, orders("13913010003").size());
        assertEquals(11, Json.i(orders("13913010003").get(0).getAsJsonObject(), "vipProId"));
        assertFalse(backend.call("user/getUserInfo", Json.obj("token", vip.getToken())).get("vip").getAsBoolean());

        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        Activity entry = launch(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, failed));
        assertTrue(entry.isFinishing());
        // A failed pay response finishes the entry activity and shows a toast, while the VIP
        // screen stays open for another try.
        assertEquals("充值失败,请重新尝试", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void paidEventReturnsOkToCaller() {
        openFromHome("13913010004", 0);
        // The event is posted directly, with no payment made. The assertions right after `post`
        // need the screen to have handled it before `post` returns.
        EventBus.getDefault().post(new MessageEvent(3, 0));
        assertTrue(vip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
    }

    @Test
    public void shareThenSharedResultReloadsWithSharePrice() {
        openFromHome("13913010005", 0);
        click(vip.getWindow().getDecorView(), R.id.layout_share);
        WXLaunchMiniProgram.Resp shared = new WXLaunchMiniProgram.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        launch(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, shared));
        // The share result must reach the backend, where `shared` becomes true, and make the
        // screen reload with 79 instead of 99 and the share price label shown.
        waitFor(() -> "79".equals(shown(R.id.tv_price)));
        assertEquals(View.VISIBLE, vip.tvSharePrice.getVisibility());
        assertEquals("最高减免20元", shown(R.id.tv_share_price));
        assertTrue(backend.userByMobile("13913010005").get("shared").getAsBoolean());
    }

    @Test
    public void silverMemberUpgradesFromEquityPanel() {
        openFromHome("13913010006", 1);
        assertEquals("尊享白银VIP权益 ＞", shown(R.id.tv_level));

        vip.forecastCityPicker.getChildAt(1).performClick();
        idle();
        // A silver member viewing the second product sees its upgrade price in the period line,
        // with the level line hidden. Paying from the equity panel orders product 12.
        assertEquals("￥120 立即支付", shown(R.id.tv_periodTime));
        assertEquals(View.GONE, vip.tvLevel.getVisibility());
        click(vip.getWindow().getDecorView(), R.id.layout_equity);
        settle();
        assertEquals(12, Json.i(orders("13913010006").get(0).getAsJsonObject(), "vipProId"));
    }

    @Test
    public void failedUserInfoHidesLoading() {
        signIn("13913010007");
        backend.call("user/login", Json.obj("mobile", "13913010007"));
        vip = launch(VipActivity.class);
        // After `settle` every queued reply has been handled, so the screen must not still be
        // loading.
        settle();
        assertFalse(vip.isLoading());
    }
}
