/*
 * Checks the gates on Home and Me entries. For a signed-in user with no score, the rate and
 * analysis entries show a dialog whose positive button opens GradeInfoActivity. For a guest, every
 * gated entry on both tabs opens LoginActivity. The partner page is opened with the sign-in token
 * appended to its link.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.fragment.CenterFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeGatesTest extends SigninCase {

    @Test
    public void withoutScoreRateAndAnalysisAskForTheScore() {
        signIn("13930030101");
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor(() -> home.userInfo != null);

        // Both entries show the same dialog. Each pass confirms it, idles so the dismissal and the
        // start run, and then consumes the intent so the next pass reads only its own.
        for (int entry : new int[]{R.id.tv_enrollRate, R.id.super_analyse}) {
            click(home.getView(), entry);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("为了提升产品体验,请输入你\n成绩的信息！", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(GradeInfoActivity.class.getName(), started(nextStarted()));
        }
    }

    @Test
    public void signedOutEveryGatedEntryOpensSignIn() {
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        CenterFragment me = tab(main, CenterFragment.class);
        // With no `signIn`, `main(true)` only skips consent and the user is a guest. If a click
        // started nothing, `nextStarted` returns null and `started` throws, so the test fails
        // instead of reading an older intent.
        for (int entry : new int[]{R.id.tv_enrollRate, R.id.super_analyse, R.id.tv_excellentUniversity, R.id.tv_specialty,
                R.id.tv_menu_vip, R.id.layout_add, R.id.tv_city, R.id.iv_edit}) {
            click(home.getView(), entry);
            assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        }
        for (int entry : new int[]{R.id.super_grade, R.id.super_university, R.id.super_nature, R.id.iv_vip_status, R.id.super_collect}) {
            click(me.getView(), entry);
            assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        }
    }

    @Test
    public void partnerPageGetsTheToken() {
        String token = signIn("13930030102");
        MainActivity main = main(true);
        click(tab(main, HomeFragment.class).getView(), R.id.tv_specialty);
        Intent page = nextStarted();
        assertEquals(HtmlActivity.class.getName(), started(page));
        // The link must be the base address followed by exactly the token that `signIn` returned.
        assertEquals("http://h5.partner.example?token=" + token, page.getStringExtra("link"));
    }
}
