/*
 * Tests the provincial control-line screen: which province it starts on for a guest and for a
 * signed-in user, the province picker, and the share and home icons. lines lays out the recycler
 * before collecting its texts, so off-screen rows exist as views. The 523 and 627 values from the
 * class comment are how a test tells one province's table from another's.
 */
package auld.pasate.typical.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import auld.SyneLang.within.R;
import auld.pasate.typical.analysis.ScreenCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.ProvinceLineActivity;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The control lines: 本科一批 理科 2025 is 523 in most provinces, 627 in 海南. */
public class ScoreLineTest extends ScreenCase {

    private static List<String> lines(ProvinceLineActivity screen) {
        layout(screen.mRecyclerView);
        return texts(screen.mRecyclerView);
    }

    @Test
    public void signedOutShowsTheDefaultProvinceAndThePickedOne() {
        MainActivity main = home();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView(), R.id.tv_menu_province);
            }
        }
        ProvinceLineActivity screen = next(ProvinceLineActivity.class);
        // Two groups, 理科 and 文科, must be loaded along with the province list that the picker
        // needs.
        waitFor(() -> screen.scoreLineAdapter.getData().size() == 2 && screen.provinceList != null);
        assertEquals("北京", screen.tvCity.getText().toString());
        List<String> shown = lines(screen);
        // The first six texts read as group header, three years, then batch name and score.
        assertEquals(List.of("理科", "2025年", "2024年", "2023年", "本科一批", "523"), shown.subList(0, 6));
        assertTrue(shown.contains("文科"));

        click(screen.getWindow().getDecorView(), R.id.layout_select);
        ProvinceDialogFragment picker = (ProvinceDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("province");
        // Picker row 4 is 海南; seeing 627 confirms its table loaded.
        tap(picker.mRecyclerView, 4, 0);
        waitFor(() -> lines(screen).contains("627"));
        assertEquals("海南", screen.tvCity.getText().toString());
    }

    @Test
    public void signedInShowsTheUsersProvince() {
        // The signed-in user's saved grade names a province, and the screen opens on that province
        // instead of the default 北京.
        scored("13911000002", "46", 700, 11, 12, 13);
        ProvinceLineActivity screen = open(ProvinceLineActivity.class, intent(ProvinceLineActivity.class));
        waitFor(() -> "海南".equals(screen.tvCity.getText().toString()) && lines(screen).contains("627"));
    }

    @Test
    public void shareOpensTheShareSheetAndHomeGoesHome() {
        ProvinceLineActivity screen = open(ProvinceLineActivity.class, intent(ProvinceLineActivity.class));
        click(screen.getWindow().getDecorView(), R.id.iv_share);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("share"));
        // Share only adds a fragment, so no activity has been started yet when home is tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(screen.getWindow().getDecorView(), R.id.iv_home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
