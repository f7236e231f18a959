/*
 * Drives the school search screen under Robolectric and checks paging, the empty state, the screen
 * a result row opens, and the search history kept in the DAO. Most tests reach
 * SearchSchoolActivity from home through a picker entry, type a keyword, and wait for the paused
 * query to fill `resultAdapter`. The history test starts the screen directly instead. The helpers
 * `launch`, `click`, `launchNext`, `pass`, `waitFor`, `scrollToEnd`, `tapRow`, `started`, `texts`
 * and `settle` are inherited from AppTestCase. The row counts asserted come from the data the test
 * backend serves for each keyword.
 */
package auld.pasate.typical.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.common.support.data.dao.DaoMaster;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.PickSchoolActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.cast.CastSchoolDetailActivity;
import auld.pasate.typical.ui.activity.search.SearchSchoolActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SearchSchoolTest extends AppTestCase {

    /** Home → a picker entry → the picker's search box. */
    private static SearchSchoolActivity openFromPicker(int menu) {
        // MainActivity has to be launched first because the `menu` entry sits on its home screen.
        // Each `launchNext` then starts the activity that the preceding click asked for.
        MainActivity main = launch(MainActivity.class);
        click(main.getWindow().getDecorView(), menu);
        PickSchoolActivity pick = launchNext(PickSchoolActivity.class);
        click(pick.getWindow().getDecorView(), R.id.search_layout);
        return launchNext(SearchSchoolActivity.class);
    }

    /** Types into the box, waits out the screen's 0.5 s pause and then for `rows` results. */
    private static void type(SearchSchoolActivity search, String text, int rows) {
        search.etInput.setText(text);
        // The 500 ms step lets the screen's pause before querying run out. Without it, `waitFor`
        // would poll before any request had been sent.
        pass(500);
        waitFor(() -> search.resultAdapter.getData().size() == rows);
        // The short extra step lets work posted after the data change run before the caller
        // asserts on views.
        pass(100);
    }

    @Test
    public void typingShowsSchoolsScrollingLoadsMoreAndTapOpensSchoolDetails() {
        SearchSchoolActivity search = openFromPicker(R.id.tv_menu_university);
        assertEquals("搜索学校", search.mTitle.getText().toString());
        // The first page gives 10 rows and one load-more brings the total to 19. The second scroll
        // must then report End, so no third page is asked for.
        type(search, "大学", 10);
        scrollToEnd(search.mRecyclerView);
        waitFor(() -> search.resultAdapter.getData().size() == 19);
        scrollToEnd(search.mRecyclerView);
        assertEquals(LoadMoreStatus.End, search.resultAdapter.getLoadMoreModule().getLoadMoreStatus());
        // one search over two pages is one history row
        assertEquals(1, search.dao.loadAll().size());

        // Row 0 of the first page is the school whose id and name the started intent must carry.
        tapRow(search.mRecyclerView, 0);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("school_id"));
        assertEquals("北京大学", next.getStringExtra("school_name"));
    }

    @Test
    public void aKeywordMatchingNothingClearsTheRowsAndShowsTheEmptyView() {
        SearchSchoolActivity search = openFromPicker(R.id.tv_menu_university);
        // The matching keyword puts rows on screen first. That way the unmatched search proves the
        // rows are cleared, not just that none were ever shown.
        type(search, "北京", 2);
        type(search, "北京无此校", 0);
        assertTrue(search.emptyView.isShown());
    }

    @Test
    public void aLoadMoreAnsweringAfterAnEditLeavesTheNewKeywordsRows() {
        SearchSchoolActivity search = openFromPicker(R.id.tv_menu_university);
        type(search, "大学", 10);
        // page 2 of 大学 is asked for, and the text changes before it answers
        search.resultAdapter.getLoadMoreModule().loadMoreToLoading();
        // The edit is posted, so it runs only after the page-2 request for the old keyword is
        // under way. `settle` lets both replies land. The expected list holds just the new
        // keyword's two rows and the footer, so a late page 2 must not be appended.
        search.mRecyclerView.post(() -> search.etInput.setText("北京"));
        pass(500);
        settle();
        pass(100);
        assertEquals(Arrays.asList("北京大学", "北京工业大学", "No more data"), texts(search.mRecyclerView));
    }

    @Test
    public void castArchiveSearchOpensCastDetails() {
        // The cast archives entry opens the same search screen, but a row tap must route to
        // CastSchoolDetailActivity instead.
        SearchSchoolActivity search = openFromPicker(R.id.tv_menu_cast_archives);
        type(search, "中山", 1);
        assertEquals("中山大学", texts(search.mRecyclerView).get(0));
        tapRow(search.mRecyclerView, 0);
        Intent next = started();
        assertEquals(CastSchoolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1009", next.getStringExtra("school_id"));
        assertEquals("中山大学", next.getStringExtra("school_name"));
    }

    @Test
    public void historyIsKeptAfterReopenAndRestartSearchesAgainAndIsCleared() {
        // A controller is used so the first screen can be destroyed fully. The second launch must
        // then read its history from storage, not from a live activity.
        ActivityController<SearchSchoolActivity> first = Robolectric.buildActivity(SearchSchoolActivity.class).setup();
        type(first.get(), "南京", 4);
        first.pause().stop().destroy();

        SearchSchoolActivity search = launch(SearchSchoolActivity.class);
        pass(100);
        assertEquals(Arrays.asList("历史搜索", "清除", "南京"), texts(search.emptyView));
        // a new start of the app opens the database afresh
        assertEquals(1, new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "app.db")
                .getWritableDb()).newSession().getSearchSchoolResultBeanDao().loadAll().size());

        // Tapping a history entry copies it into the box. After the 500 ms pause, that keyword is
        // searched again.
        tapRow(search.historyRecyclerView, 0);
        assertEquals("南京", search.etInput.getText().toString());
        pass(500);
        waitFor(() -> search.resultAdapter.getData().size() == 4);

        // Emptying the box brings back the empty view with the history. `clearView` must then hide
        // the history layout and remove every DAO row.
        search.etInput.setText("");
        pass(100);
        assertTrue(search.emptyView.isShown());
        search.clearView.performClick();
        assertEquals(View.GONE, search.historyLayout.getVisibility());
        assertEquals(Collections.emptyList(), search.dao.loadAll());
    }
}
