/*
 * Checks app start and the two main tabs against the test backend. The splash screen leads to
 * MainActivity on the home page, the second tab shows the personal page, and both pages show the
 * signed-out state. Share-sheet targets are checked to dismiss the sheet. Before each test the
 * "agree" flag is stored as true in CacheUtil, so every launch starts from that stored state.
 */
package auld.pasate.typical.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SplashActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import core.app.common.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Json;

public class MainScreenTest extends AppTestCase {

    @Before
    public void agreed() {
        CacheUtil.put("agree", true);
    }

    @Test
    public void startShowsSplashThenHomeAndMeTab() {
        launch(SplashActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // The splash screen starts MainActivity by itself; peekNextStartedActivity only looks at
        // the pending start and does not take it, so launchNext can still pick it up.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = launchNext(MainActivity.class);
        assertEquals(0, main.viewPager.getCurrentItem());
        View home = main.findViewById(R.id.layout_search);
        assertTrue(home.isShown());

        ViewGroup tabs = main.tab;
        // Child 1 of the tab bar is the "我的" tab. Clicking it moves the pager to page 1, where
        // tv_phone is.
        assertEquals("我的", texts(tabs.getChildAt(1)).get(0));
        tabs.getChildAt(1).performClick();
        waitFor(() -> main.viewPager.getCurrentItem() == 1);
        assertTrue(main.findViewById(R.id.tv_phone).isShown());
    }

    @Test
    public void homeShowsCountdownAndSignedOutPlaceholders() {
        MainActivity main = launch(MainActivity.class);
        // The expected day count comes from the same backend call the screen makes, so the test
        // holds whatever value the backend gives instead of a fixed number.
        String day = Json.s(backend.call("misc/remainingDays", Json.obj()), "day");
        waitFor(() -> day.equals(text(main.getWindow().getDecorView(), R.id.tv_days)));
        View root = main.getWindow().getDecorView();
        // With nobody signed in, city and subject show the "请选择" placeholder, the add card is
        // visible and the grade-edit card is gone.
        assertEquals("请选择", text(root, R.id.tv_city));
        assertEquals("请选择", text(root, R.id.tv_subject));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_add).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_edit_grade).getVisibility());
    }

    @Test
    public void meShowsGuestHeaderAndBanners() {
        MainActivity main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(1);
        BGABanner banner = main.findViewById(R.id.banner_fresco);
        // The expected banner count is also read from the backend, from the type "2" list, so the
        // wait ends when the banner holds every item.
        int expected = backend.call("misc/getBannerList", Json.obj("type", "2")).getAsJsonArray("list").size();
        waitFor(() -> banner.getItemCount() == expected);
        // As a guest, the phone line shows the sign-in prompt and the VIP status is hidden.
        assertEquals("欢迎注册/登录", text(main.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals(View.GONE, main.findViewById(R.id.tv_vip_status).getVisibility());
    }

    @Test
    public void shareSheetClosesOnEachTargetAndClose() {
        MainActivity main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(1);
        // The sheet is reopened on each pass, because each of the two share targets and the close
        // icon must dismiss it on its own. isAdded being false shows the fragment was removed from
        // the manager.
        for (int target : new int[]{R.id.tv_wechat, R.id.tv_friend, R.id.iv_close}) {
            click(main.getWindow().getDecorView(), R.id.super_share);
            DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("share");
            assertNotNull(sheet);
            assertTrue(sheet.getDialog().isShowing());
            click(sheet.getView(), target);
            assertFalse(sheet.isAdded());
        }
    }
}
