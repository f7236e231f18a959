/*
 * Checks the about screen reached from the Me tab. For a guest it shows the app version, opens
 * both agreement pages in HtmlActivity, and hides the sign-out and account-removal controls. For a
 * signed-in user, signing out and removing the account after confirming both finish it with
 * RESULT_OK and return Home and Me to their guest views. Sign-in and saved scores are set up
 * through `signIn` and `backend` before `main` builds MainActivity, so the tabs load that state on
 * start.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.AboutActivity;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.fragment.CenterFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import com.google.gson.JsonArray;

import core.app.common.util.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Json;

public class AboutTest extends SigninCase {

    @Test
    public void aboutShowsTheVersionAndBothAgreements() throws PackageManager.NameNotFoundException {
        MainActivity main = main(true);
        click(tab(main, CenterFragment.class).getView(), R.id.super_about);
        AboutActivity about = launchNext(AboutActivity.class);
        View screen = about.getWindow().getDecorView();

        // The expected version is read from the package manager, so the test follows whatever the
        // manifest declares. `assertNotNull` makes a missing versionName fail with its own message
        // instead of comparing against "vnull".
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertNotNull("the manifest names no versionName", version);
        assertEquals("v" + version, text(screen, R.id.tv_version));
        // `main(true)` without `signIn` leaves the user a guest, so both account controls must
        // stay hidden.
        assertEquals(View.GONE, about.tvQuit.getVisibility());
        assertEquals(View.GONE, about.superWriteOff.getVisibility());
        click(screen, R.id.super_agree);
        // `nextStarted` consumes each recorded intent, so every click is checked against the
        // intent it caused.
        Intent service = nextStarted();
        assertEquals(HtmlActivity.class.getName(), started(service));
        assertEquals("http://agreement.example/serviceagreement.html", service.getStringExtra("link"));
        assertEquals("注册服务协议", service.getStringExtra("title"));
        click(screen, R.id.super_private);
        Intent privacy = nextStarted();
        assertEquals("http://agreement.example/privateagreement.html", privacy.getStringExtra("link"));
        assertEquals("隐私服务协议", privacy.getStringExtra("title"));
    }

    @Test
    public void signOutBringsBackTheGuestViews() {
        String token = signIn("13930030301");
        JsonArray subjects = new JsonArray();
        subjects.add(2);
        // The score is saved on the backend before MainActivity exists, so Home loads it on start.
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", 44, "subject_list", subjects, "score", "560", "rank", ""));
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        CenterFragment me = tab(main, CenterFragment.class);
        // Item 1 selects the Me tab so it loads the user info. The `waitFor` then confirms the
        // signed-in views are showing, which lets `assertSignedOut` prove they changed.
        main.viewPager.setCurrentItem(1);
        waitFor(() -> "560分".equals(home.tvGrade.getText().toString()) && me.tvPhone.getText().toString().contains("****"));

        click(me.getView(), R.id.super_about);
        AboutActivity about = launchNext(AboutActivity.class);
        click(about.getWindow().getDecorView(), R.id.tv_quit);

        assertSignedOut(about, home, me);
    }

    @Test
    public void writeOffAfterConfirmingSignsOut() {
        signIn("13930030302");
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        CenterFragment me = tab(main, CenterFragment.class);
        main.viewPager.setCurrentItem(1);
        waitFor(() -> me.tvPhone.getText().toString().contains("****"));

        click(me.getView(), R.id.super_about);
        AboutActivity about = launchNext(AboutActivity.class);
        click(about.getWindow().getDecorView(), R.id.super_writeOff);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("注销账号，将清空账号下所有资料，不可恢复！", shadowOf(confirm).getMessage().toString());
        // The positive button confirms the removal, and idling the main looper runs the work the
        // click posted.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSignedOut(about, home, me);
    }

    /**
     * This is the end state both exits must reach. The about screen finishes with RESULT_OK and
     * the token is cleared to an empty string. Me shows the guest header with no VIP badge, and
     * Home shows the add panel instead of the grade editor.
     */
    private static void assertSignedOut(AboutActivity about, HomeFragment home, CenterFragment me) {
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        assertEquals("", CacheUtil.getString("token"));
        assertEquals("欢迎注册/登录", me.tvPhone.getText().toString());
        assertEquals(View.GONE, me.tvVipStatus.getVisibility());
        assertEquals("请选择", home.tvCity.getText().toString());
        assertEquals(View.VISIBLE, home.layoutAdd.getVisibility());
        assertEquals(View.GONE, home.layoutEditGrade.getVisibility());
    }
}
