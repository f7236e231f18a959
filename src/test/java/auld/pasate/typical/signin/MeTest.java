/*
 * Tests the Me tab. Its banner items route to VipActivity or to an HtmlActivity that shows the
 * item's title and loads its link, and the personality test gets the token appended. A score saved
 * while the tab is hidden must be picked up when the tab is shown again, so the university entry
 * then opens GradeAnalyseActivity.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;
import auld.pasate.typical.ui.fragment.CenterFragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonArray;

import org.junit.Test;

import server.Json;

public class MeTest extends SigninCase {

    @Test
    public void bannersRouteAndPersonalityTestGetsTheToken() {
        String token = signIn("13930030201");
        MainActivity main = main(true);
        CenterFragment me = tab(main, CenterFragment.class);
        BGABanner banner = me.bannerFresco;
        // The three banner items come from the backend, so the test waits for all of them before
        // clicking by position.
        waitFor(() -> banner.getItemCount() == 3);

        clickBanner(banner, 0);
        assertEquals(VipActivity.class.getName(), started(nextStarted()));
        clickBanner(banner, 2);
        Intent page = nextStarted();
        assertEquals("https://guide.example/index.html", page.getStringExtra("link"));
        // The recorded intent is launched for real to check that HtmlActivity reads its title and
        // link extras and loads that link in its web view.
        HtmlActivity html = launch(HtmlActivity.class, page);
        assertEquals("填报指南", text(html.getWindow().getDecorView(), R.id.mTitle));
        assertEquals("https://guide.example/index.html", shadowOf(html.webView).getLastLoadedUrl());

        click(me.getView(), R.id.super_nature);
        Intent test = nextStarted();
        assertEquals(HtmlActivity.class.getName(), started(test));
        assertEquals("https://assessment.example?token=" + token, test.getStringExtra("link"));
    }

    @Test
    public void theMeTabShowsTheScoreSavedWhileItWasHidden() {
        String token = signIn("13930030202");
        MainActivity main = main(true);
        CenterFragment me = tab(main, CenterFragment.class);
        main.viewPager.setCurrentItem(1);
        waitFor(() -> me.userInfo != null);
        // Switching to tab 0 hides Me after it has loaded the user info. The score saved next can
        // only reach Me through a reload when the tab is selected again.
        main.viewPager.setCurrentItem(0);
        // the score is saved meanwhile, as the grade screen does
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", 41, "subject_list", subjects, "score", "600", "rank", ""));
        main.viewPager.setCurrentItem(1);
        settle();
        click(me.getView(), R.id.super_university);
        assertEquals(GradeAnalyseActivity.class.getName(), started(nextStarted()));
    }

    /**
     * The banner is measured and laid out at a fixed 1080×300 so the item view at `position` has a
     * size and can take the click. Idling afterwards runs whatever the click posted.
     */
    private static void clickBanner(BGABanner banner, int position) {
        banner.setCurrentItem(position);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 300);
        banner.getItemImageView(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
