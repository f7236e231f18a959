/*
 * Opens the fake-university screen from home through its menu entry and checks the city groups,
 * switching cities, a school's detail page with its similar real schools, and the search box that
 * covers every school. MainActivity is built here directly rather than through a helper that
 * tracks screens, so closeHome tears it down after each test. Search results lead to two kinds of
 * screen: a fake school opens its own detail page, and a real one opens the school details screen.
 */
package auld.pasate.typical.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.chicken.DiscernSchoolActivity;
import auld.pasate.typical.ui.activity.chicken.WildChickenDetailActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DiscernSchoolTest extends AppTestCase {

    /**
     * closeHome dereferences this field, so every test must call openFromHome first.
     */
    private ActivityController<MainActivity> main;

    /** Home → 识别野鸡大学, once the groups are shown. */
    private DiscernSchoolActivity openFromHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().getWindow().getDecorView(), R.id.tv_menu_chicken);
        DiscernSchoolActivity discern = launchNext(DiscernSchoolActivity.class);
        // The screen counts as ready once 5 city groups are shown.
        waitFor(() -> discern.cityAdapter.getData().size() == 5);
        pass(100);
        return discern;
    }

    @After
    public void closeHome() {
        settle();
        main.pause().stop().destroy();
    }

    @Test
    public void citiesListTheirSchoolsAndADetailOpensItsSimilarSchools() {
        DiscernSchoolActivity discern = openFromHome();
        assertEquals("识别野鸡大学", discern.mTitle.getText().toString());
        // The total reads 6 while the first city lists only 2 schools, so it counts schools across
        // all cities.
        assertEquals("6", discern.tvSchoolNu.getText().toString());
        assertEquals(Arrays.asList("北京", "上海", "郑州", "广州", "深圳"), texts(discern.mCityRecyclerView));
        // The first city starts selected, and its schools fill the school list.
        assertEquals(Arrays.asList("北京经济管理大学", "北京科技管理学院"), texts(discern.mSchoolRecyclerView));
        // Tapping 郑州 (row 2) swaps the school list and marks that city selected.
        tapRow(discern.mCityRecyclerView, 2);
        pass(100);
        assertEquals(Arrays.asList("郑州经贸大学"), texts(discern.mSchoolRecyclerView));
        assertTrue(discern.cityAdapter.getData().get(2).isSelect());

        tapRow(discern.mSchoolRecyclerView, 0);
        WildChickenDetailActivity wild = launchNext(WildChickenDetailActivity.class);
        waitFor(() -> wild.schoolAdapter.getData().size() == 2);
        // The description joins the school name, two spaces and the school's address and status
        // text.
        assertEquals("郑州经贸大学  地址：郑州金水区。该校未经教育部批准设立，不具备招生资格，所发文凭国家不予承认。",
                wild.tvDescription.getText().toString());
        // Tapping a similar school opens the real school's details, here 1006 / 郑州大学.
        tapRow(wild.mRecyclerView, 0);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1006", next.getStringExtra("school_id"));
        assertEquals("郑州大学", next.getStringExtra("school_name"));
    }

    @Test
    public void typingSearchesAllSchoolsAndAPickOpensTheRightDetailAndStaysOnTheGroups() {
        DiscernSchoolActivity discern = openFromHome();
        // Typing shows the search list in place of the title layout, with 4 matches drawn from all
        // cities.
        discern.etInput.setText("北京");
        pass(500);
        waitFor(() -> discern.searchAdapter.getData().size() == 4);
        pass(100);
        assertEquals(View.VISIBLE, discern.mSearchRecyclerView.getVisibility());
        assertEquals(View.GONE, discern.layoutTitle.getVisibility());

        tapRow(discern.mSearchRecyclerView, 0);
        Intent wild = started();
        assertEquals(WildChickenDetailActivity.class.getName(), wild.getComponent().getClassName());
        // The first match is a fake school (9001), so it opens the fake-school detail page.
        assertEquals("9001", wild.getStringExtra("school_id"));
        // putting the picked name in the box starts no new search over the groups
        pass(600);
        settle();
        assertEquals(View.GONE, discern.mSearchRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, discern.mCityRecyclerView.getVisibility());

        // 北京大 matches only 北京大学, a real school, so the pick opens the normal details screen.
        discern.etInput.setText("北京大");
        pass(500);
        waitFor(() -> discern.searchAdapter.getData().size() == 1 && discern.mSearchRecyclerView.getVisibility() == View.VISIBLE);
        tapRow(discern.mSearchRecyclerView, 0);
        Intent details = started();
        assertEquals(SchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("school_id"));
        assertEquals("北京大学", details.getStringExtra("school_name"));
    }
}
