/*
 * Tests the school picker reached from the home menu in two modes, university search and cast
 * archive. It covers paging to the end, row links, the five dropdown filter panels with 确定 and 重置,
 * and pull-to-refresh. openPicker returns only after a full first page of 20 rows, so every test
 * starts from the same unfiltered list. panel opens a tab's popup, ticks options and presses a
 * button, and tabColour reads a tab title's colour, which turns to the accent while that tab's
 * filter is applied.
 */
package auld.pasate.typical.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.PickSchoolActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.cast.CastSchoolDetailActivity;
import auld.pasate.typical.ui.activity.search.SearchSchoolActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PickSchoolTest extends AppTestCase {

    /** Home → a menu entry → the picker, once its first page is shown. */
    private static PickSchoolActivity openPicker(int menu) {
        MainActivity main = launch(MainActivity.class);
        click(main.getWindow().getDecorView(), menu);
        PickSchoolActivity pick = launchNext(PickSchoolActivity.class);
        waitFor(() -> pick.schoolAdapter.getData().size() == 20);
        return pick;
    }

    private static List<String> names(PickSchoolActivity pick) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter data rather than from views, so rows that are off screen
        // count too.
        for (RankSchool.SchoolListBean school : pick.schoolAdapter.getData()) {
            names.add(school.getName_cn());
        }
        return names;
    }

    /** Opens filter tab `tab`, ticks the options (list id, position pairs) and taps 确定 or 重置. */
    private static void panel(PickSchoolActivity pick, int tab, int button, int... ticks) {
        // menuViews and menuTitles share one index per tab, so the popup and its title always
        // belong to the same tab.
        View popup = pick.menuViews.get(tab);
        byText(pick.mDropDownMenu, pick.menuTitles[tab]).performClick();
        assertTrue(popup.isShown());
        // ticks holds (list id, position) pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at ticks[i + 1].
        for (int i = 0; i < ticks.length; i += 2) {
            tapRow(popup.findViewById(ticks[i]), ticks[i + 1]);
        }
        click(popup, button);
    }

    private static int tabColour(PickSchoolActivity pick, int tab) {
        return byText(pick.mDropDownMenu, pick.menuTitles[tab]).getCurrentTextColor();
    }

    @Test
    public void universityEntryListsSchoolsToTheEndAndOpensSchoolDetails() {
        PickSchoolActivity pick = openPicker(R.id.tv_menu_university);
        assertEquals("查大学", pick.mTitle.getText().toString());
        // The banner is hidden in university mode and shown in cast-archive mode.
        assertEquals(View.GONE, pick.banner.getVisibility());
        RecyclerView list = pick.findViewById(R.id.mRecyclerView);
        tapRow(list, 1);
        // A row shows name, tags joined with " | " and ending in a space, then city.
        assertEquals(Arrays.asList("清华大学", "985 | 211 | 双一流 ", "北京"),
                texts(list.findViewHolderForAdapterPosition(1).itemView));
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("school_id"));
        assertEquals("清华大学", next.getStringExtra("school_name"));
        // 21 schools: the end of page 1 loads page 2, whose one school is the last
        scrollToEnd(list);
        waitFor(() -> names(pick).size() == 21);
        assertEquals("苏州职业大学", names(pick).get(20));
        scrollToEnd(list);
        assertEquals(LoadMoreStatus.End, pick.schoolAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void aSchoolWithoutTagsShowsNoTagsAfterScrolling() {
        PickSchoolActivity pick = openPicker(R.id.tv_menu_university);
        RecyclerView list = pick.findViewById(R.id.mRecyclerView);
        scrollToEnd(list);
        // Row 7 is revisited after scrolling past it; its texts must be only name and city, so a
        // reused holder keeps no tags from another school.
        list.scrollToPosition(7);
        pass(100);
        assertEquals(Arrays.asList("河南科技大学", "河南"), texts(list.findViewHolderForAdapterPosition(7).itemView));
    }

    @Test
    public void castArchiveEntryShowsBannerOpensCastDetailsAndSearchInItsMode() {
        PickSchoolActivity pick = openPicker(R.id.tv_menu_cast_archives);
        assertEquals("投档档案", pick.mTitle.getText().toString());
        assertEquals(View.VISIBLE, pick.banner.getVisibility());
        tapRow(pick.findViewById(R.id.mRecyclerView), 0);
        Intent next = started();
        assertEquals(CastSchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("school_id"));
        assertEquals("北京大学", next.getStringExtra("school_name"));
        click(pick.getWindow().getDecorView(), R.id.search_layout);
        next = started();
        assertEquals(SearchSchoolActivity.class.getName(), next.getComponent().getClassName());
        // The search screen is started with search_type 2, so it searches in the picker's current
        // mode.
        assertEquals(2, next.getIntExtra("search_type", 0));
    }

    @Test
    public void eachFilterPanelNarrowsOnSureHighlightsItsTabAndResetClears() {
        PickSchoolActivity pick = openPicker(R.id.tv_menu_university);
        int accent = ContextCompat.getColor(pick, R.color.color_85f5);
        // Region option 2 narrows the list to the four schools asserted next.
        panel(pick, 0, R.id.super_sure, R.id.city_listView, 2);
        waitFor(() -> names(pick).equals(Arrays.asList("郑州大学", "河南大学", "河南科技大学", "郑州铁路职业技术学院")));
        // 确定 closes the popup and switches the tab title to the accent colour.
        assertFalse(pick.menuViews.get(0).isShown());
        assertEquals(accent, tabColour(pick, 0));
        panel(pick, 0, R.id.super_reset);
        // 重置 only unticks the option: the list keeps its four rows until 确定 is pressed again.
        assertFalse(pick.cityAdapter.getData().get(2).isSelect());
        assertEquals(4, names(pick).size());
        // Pressing 确定 with nothing ticked restores the full 20 rows and the tab's normal colour.
        click(pick.menuViews.get(0), R.id.super_sure);
        waitFor(() -> names(pick).size() == 20);
        assertTrue(accent != tabColour(pick, 0));

        panel(pick, 1, R.id.super_sure, R.id.city_listView, 1);
        waitFor(() -> names(pick).equals(Arrays.asList("上海杉达学院")));
        panel(pick, 1, R.id.super_reset);
        panel(pick, 2, R.id.super_sure, R.id.city_listView, 0);
        waitFor(() -> names(pick).equals(Arrays.asList("北京大学", "清华大学", "复旦大学", "中山大学", "南京大学")));
        panel(pick, 2, R.id.super_reset);
        panel(pick, 3, R.id.super_sure, R.id.city_listView, 1);
        waitFor(() -> names(pick).equals(Arrays.asList("郑州铁路职业技术学院", "深圳职业技术大学", "苏州职业大学")));
        panel(pick, 3, R.id.super_reset);
        // Tab 4 ticks options in two lists, and together they narrow the list to one school.
        panel(pick, 4, R.id.super_sure, R.id.city_belong, 0, R.id.school_type, 1);
        waitFor(() -> names(pick).equals(Arrays.asList("清华大学")));
        assertEquals(accent, tabColour(pick, 4));
    }

    @Test
    public void pullToRefreshReloadsWithTheTickedChoices() {
        PickSchoolActivity pick = openPicker(R.id.tv_menu_university);
        TextView tab = byText(pick.mDropDownMenu, "地区");
        tab.performClick();
        tapRow(pick.menuViews.get(0).findViewById(R.id.city_listView), 2);
        // closed without 确定: the list stays as it was
        tab.performClick();
        assertEquals(20, names(pick).size());
        // A refresh reloads with the ticked option even though 确定 was never pressed, which leaves
        // four schools.
        pick.refreshLayout.autoRefresh();
        pass(1000);
        waitFor(() -> names(pick).size() == 4);
    }
}
