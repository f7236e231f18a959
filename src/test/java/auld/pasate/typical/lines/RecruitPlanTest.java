/*
 * Tests the admission plan screen: the entry from the home menu, row links to school and major
 * details, search suggestions that follow the school or major tab, and the province, school-type
 * and subject pickers together with paging. plans opens the screen directly and waits for both the
 * first five rows and the province list, because the province picker needs that list. tab, pick
 * and find drive the indicator and the options picker dialog by clicking views found in their view
 * trees.
 */
package auld.pasate.typical.lines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import auld.SyneLang.within.R;
import auld.pasate.typical.analysis.ScreenCase;
import auld.pasate.typical.bean.RecruitPlanBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.RecruitPlanActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import java.time.Duration;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The plans: every 本科 school has 5 plans in each province (by default 北京, keyword 清华大学). */
public class RecruitPlanTest extends ScreenCase {

    private RecruitPlanActivity plans() {
        RecruitPlanActivity screen = open(RecruitPlanActivity.class, intent(RecruitPlanActivity.class));
        // Both conditions are needed: rows alone could arrive before provinces, and the province
        // picker would then have nothing to show.
        waitFor(() -> screen.adapter.getData().size() == 5 && screen.provinces != null);
        return screen;
    }

    /**
     * Clicks the indicator's title view at index, as a user tap would; the hints checked below
     * show that index 0 searches schools and 1 searches majors.
     */
    private static void tab(RecruitPlanActivity screen, int index) {
        ((View) ((CommonNavigator) screen.magicIndicator.getNavigator()).getPagerTitleView(index)).performClick();
    }

    /** Picks option `index` in the options picker on screen and confirms. */
    private static void pick(int index) {
        // Uses the most recent dialog, which must be the options picker, and takes the first
        // ListView found in its tree.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // No row view is passed; the position doubles as the item id.
        find(root, ListView.class, null).performItemClick(null, index, index);
        find(root, TextView.class, "完成").performClick();
        // Idling lets the filter request triggered by 完成 go out before the caller waits on rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text, or
     * the first of that type when text is null, and null when none matches; a non-null text casts
     * the view to TextView, so it only suits TextView types.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The loop condition re-checks for ViewGroup, so leaf views skip the loop and fall through
        // to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeOpensTheFirstPageWhoseRowsLinkToDetails() {
        MainActivity main = home();
        // Only the HomeFragment's view is searched for the plan menu; other fragments in the
        // manager are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView(), R.id.tv_menu_plan);
            }
        }
        RecruitPlanActivity screen = next(RecruitPlanActivity.class);
        waitFor(() -> screen.adapter.getData().size() == 5);
        assertEquals("2026年招生计划尚未出炉，届时将第一时间同步更新！ 目前展示为2025年数据，供模拟参考！",
                screen.tvPlanStr.getText().toString());
        RecruitPlanBean first = screen.adapter.getData().get(0);
        assertEquals("清华大学", first.getSchool_name());

        // The school name and the major in the same row lead to different screens, so each is
        // tapped as its own child view.
        tap(screen.mRecyclerView, 0, R.id.tv_school_name);
        Intent school = started();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("1002", school.getStringExtra("school_id"));
        assertEquals("清华大学", school.getStringExtra("school_name"));
        tap(screen.mRecyclerView, 0, R.id.tv_major);
        Intent major = started();
        assertEquals(MajorDetailsActivity.class.getName(), major.getComponent().getClassName());
        // The major id on the intent is the one from the row's bean.
        assertEquals(first.getMajor_id(), major.getStringExtra("major_id"));
    }

    @Test
    public void suggestionsFollowTheTabAndAPickedOneFilters() {
        RecruitPlanActivity screen = plans();
        assertEquals("搜索学校", screen.etInput.getHint().toString());
        tab(screen, 1);
        assertEquals("搜索专业", screen.etInput.getHint().toString());
        screen.etInput.setText("软件");
        // Advances the main looper clock by 500 ms so any search that typing schedules for later
        // actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> screen.mSearchRecyclerView.getVisibility() == View.VISIBLE);
        // Lays out the suggestion list so its rows exist as views before their texts are read.
        layout(screen.mSearchRecyclerView);
        assertEquals(java.util.List.of("软件工程", "软件技术"), texts(screen.mSearchRecyclerView));
        // Tapping the first suggestion, 软件工程, filters the rows to that major, which leaves four.
        tap(screen.mSearchRecyclerView, 0, 0);
        // Before, the rows were 清华大学's five plans.
        waitFor(() -> screen.adapter.getData().stream().allMatch(row -> "软件工程".equals(row.getMajor())));
        assertEquals(4, screen.adapter.getData().size());
        // Picking a suggestion also hides the suggestion list.
        assertEquals(View.GONE, screen.mSearchRecyclerView.getVisibility());

        tab(screen, 0);
        assertEquals("搜索学校", screen.etInput.getHint().toString());
    }

    @Test
    public void pickersFilterAndScrollingLoadsMore() {
        RecruitPlanActivity screen = plans();
        tab(screen, 0);
        click(screen.getWindow().getDecorView(), R.id.tv_city);
        ProvinceDialogFragment picker = (ProvinceDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("province");
        // Picker row 3 is 广东; the wait passes once the city text, a first page of 10 rows and a
        // first school other than 清华大学 all show the change.
        tap(picker.mRecyclerView, 3, 0);
        waitFor(() -> "广东".equals(screen.tvCity.getText().toString()) && screen.adapter.getData().size() == 10
                && !"清华大学".equals(screen.adapter.getData().get(0).getSchool_name()));
        // Scrolling to the end loads a second page, taking the rows from 10 to 20.
        scrollToEnd(screen.mRecyclerView);
        waitFor(() -> screen.adapter.getData().size() == 20);

        click(screen.getWindow().getDecorView(), R.id.layout_school_type);
        // School-type option 1 is 专科生; it narrows the 广东 rows to three, led by 郑州铁路职业技术学院.
        pick(1);
        waitFor(() -> screen.adapter.getData().size() == 3);
        assertEquals("专科生", screen.tvSchoolType.getText().toString());
        assertEquals("郑州铁路职业技术学院", screen.adapter.getData().get(0).getSchool_name());

        click(screen.getWindow().getDecorView(), R.id.layout_school_subject_type);
        // Subject option 1, 文科, is applied on top of the earlier filters and leaves no rows.
        pick(1);
        waitFor(() -> screen.adapter.getData().isEmpty());
        assertEquals("文科", screen.tvSubjectType.getText().toString());
    }
}
