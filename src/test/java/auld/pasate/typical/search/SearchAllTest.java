/*
 * Checks the combined search screen. A typed keyword is searched after the screen's pause and
 * shows school and major result tabs with counts. When there are no results, or the box is empty,
 * an empty view shows the search history instead. Result rows open details. History lives in the
 * greenDAO database "app.db", so it outlasts the screen, can be tapped to search again, and is
 * wiped by tvClear. All text goes into the box through type, which waits 2 s and then for a
 * condition that marks the reply.
 */
package auld.pasate.typical.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.common.support.data.dao.DaoMaster;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.SearchAllActivity;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SearchAllTest extends AppTestCase {

    private static SearchAllActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.layout_search);
        return launchNext(SearchAllActivity.class);
    }

    /** Types into the box and waits out the screen's 2 s pause and the reply. */
    private static void type(SearchAllActivity search, String text, BooleanSupplier shown) {
        search.etInput.setText(text);
        pass(2000);
        // The condition is given per case: result tabs for a hit, and history size for a miss,
        // because a miss changes nothing else that can be waited on.
        waitFor(shown);
        pass(100);
    }

    @Test
    public void keywordShowsSchoolsAndMajorsWithCountsAndEachOpensItsDetails() {
        SearchAllActivity search = openFromHome();
        type(search, "技术", () -> search.layoutIndicator.isShown());
        // Counts are in full-width brackets: two schools and three majors for "技术".
        assertEquals("（2）", search.tvSchoolNu.getText().toString());
        assertEquals("（3）", search.tvSpecialtyNu.getText().toString());
        assertEquals(Arrays.asList("郑州铁路职业技术学院", "深圳职业技术大学"), texts(search.mRecyclerView));
        // Row 1 is 深圳职业技术大学, so its click carries school id 1015.
        tapRow(search.mRecyclerView, 1);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1015", next.getStringExtra("school_id"));
        assertEquals("深圳职业技术大学", next.getStringExtra("school_name"));

        click(search.getWindow().getDecorView(), R.id.layout_specialty);
        pass(100);
        // On the major tab, each row gives the name and then the level.
        assertEquals(Arrays.asList("计算机科学与技术", "本科", "计算机应用技术", "专科", "软件技术", "专科"), texts(search.mRecyclerView));
        tapRow(search.mRecyclerView, 0);
        next = started();
        assertEquals(MajorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("major_id"));
        assertEquals("计算机科学与技术", next.getStringExtra("major_name"));
    }

    @Test
    public void keywordMatchingNothingShowsTheEmptyViewAndClearingReturnsToHistory() {
        SearchAllActivity search = openFromHome();
        // A keyword that matches nothing is still stored in history, so a history size of 1 marks
        // the reply.
        type(search, "无此学校", () -> search.historyAdapter.getData().size() == 1);
        // the reply's lists are "[]": no result tabs with （0）, the empty view instead
        assertFalse(search.layoutIndicator.isShown());
        assertTrue(search.emptyView.isShown());

        // A later hit hides the empty view again. Clearing the box brings it back, with the
        // history in the order searched.
        type(search, "技术", () -> search.layoutIndicator.isShown());
        assertFalse(search.emptyView.isShown());
        search.etInput.setText("");
        pass(100);
        assertFalse(search.layoutIndicator.isShown());
        assertTrue(search.emptyView.isShown());
        // The history view lists its header, the clear label, then each keyword.
        assertEquals(Arrays.asList("历史搜索", "清除", "无此学校", "技术"), texts(search.emptyView));
    }

    @Test
    public void keywordMatchingNothingAfterResultsClearsBothLists() {
        SearchAllActivity search = openFromHome();
        type(search, "技术", () -> search.layoutIndicator.isShown());
        // A miss after a hit empties both adapters instead of leaving the old rows, and the
        // history grows to 2.
        type(search, "技术无此项", () -> search.historyAdapter.getData().size() == 2);
        assertTrue(search.mAdapter.getData().isEmpty());
        assertTrue(search.majorAdapter.getData().isEmpty());
        assertTrue(search.emptyView.isShown());
    }

    @Test
    public void newResultsAfterClearingOnTheMajorTabLightTheSchoolTab() {
        SearchAllActivity search = openFromHome();
        type(search, "技术", () -> search.layoutIndicator.isShown());
        click(search.getWindow().getDecorView(), R.id.layout_specialty);
        // The box is cleared while the major tab is selected; the next search must put the school
        // adapter back on the list and mark the school tab.
        search.etInput.setText("");
        pass(100);
        type(search, "技术", () -> search.layoutIndicator.isShown());
        assertSame(search.mAdapter, search.mRecyclerView.getAdapter());
        // The school tab takes color_85f5 and the major tab color_22.
        assertEquals(search.getColor(R.color.color_85f5), search.tvSchool.getCurrentTextColor());
        assertEquals(search.getColor(R.color.color_22), search.tvSpecialty.getCurrentTextColor());
    }

    @Test
    public void historyIsStoredOnceKeptAfterReopenAndRestartSearchesAgainAndIsCleared() {
        // Built through a controller, so it can be destroyed to show that history outlives the
        // screen.
        ActivityController<SearchAllActivity> first = Robolectric.buildActivity(SearchAllActivity.class).setup();
        type(first.get(), "技术", () -> first.get().layoutIndicator.isShown());
        first.pause().stop().destroy();

        SearchAllActivity search = launch(SearchAllActivity.class);
        pass(100);
        assertEquals(Arrays.asList("历史搜索", "清除", "技术"), texts(search.emptyView));
        // a new start of the app opens the database afresh
        assertEquals(1, new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "app.db")
                .getWritableDb()).newSession().getSearchHistoryBeanDao().loadAll().size());

        // Tapping a history row puts its keyword in the box, which then searches after the same 2
        // s pause.
        tapRow(search.mHistoryRecyclerView, 0);
        assertEquals("技术", search.etInput.getText().toString());
        pass(2000);
        waitFor(() -> search.layoutIndicator.isShown());

        search.etInput.setText("");
        pass(100);
        // With the box empty, tvClear hides the history section and empties the history table.
        search.tvClear.performClick();
        assertEquals(View.GONE, search.layoutHistory.getVisibility());
        assertEquals(Collections.emptyList(), search.historyDao.loadAll());
    }
}
