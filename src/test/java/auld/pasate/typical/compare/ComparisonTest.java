/*
 * Drives the school comparison flow: the recommend list, keyword search with load-more, the list
 * of schools added for comparison, the rule of two to three ticked schools, and the side-by-side
 * details screen with its grade entry. Backend replies arrive asynchronously, so each step waits
 * for an adapter size and then passes a little time before reading fields or rows. The tests read
 * the activities' fields directly and sign in with a different number each, or not at all.
 */
package auld.pasate.typical.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.bean.RankSchool;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.comparison.ComparisonDetailsActivity;
import auld.pasate.typical.ui.activity.comparison.ComparisonSchoolActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Json;

public class ComparisonTest extends AppTestCase {

    /** The compare screen opened from an intent, once its recommended schools are shown. */
    private static ComparisonSchoolActivity open() {
        ComparisonSchoolActivity c = launch(ComparisonSchoolActivity.class);
        // The screen counts as ready only once the recommend adapter holds 5 schools. The pass
        // that follows gives the rows time to render.
        waitFor(() -> c.recommendAdapter.getData().size() == 5);
        pass(100);
        return c;
    }

    /** Types into the box, waits out the 0.5 s pause and then for `rows` results. */
    private static void type(ComparisonSchoolActivity c, String text, int rows) {
        c.etInput.setText(text);
        // Setting the text starts the search only after the input pause, so time is moved past 500
        // ms first. A rows value of 0 lets a caller wait for an empty result.
        pass(500);
        waitFor(() -> c.searchAdapter.getData().size() == rows);
        pass(100);
    }

    /**
     * Keeps adapter order, so assertions on the result check order as well as membership.
     */
    private static List<String> ids(List<RankSchool.SchoolListBean> schools) {
        List<String> ids = new ArrayList<>();
        for (RankSchool.SchoolListBean s : schools) {
            ids.add(s.getId());
        }
        return ids;
    }

    @Test
    public void recommendedSchoolsSearchAndLoadMoreAddToTheList() {
        signIn("13912000001");
        ComparisonSchoolActivity c = open();
        assertEquals("院校对比", c.mTitle.getText().toString());
        // Tapping the body of row 0 opens details for that school, 1001 / 北京大学, rather than adding
        // it.
        tapRow(c.mRecommendRecyclerView, 0);
        Intent details = started();
        assertEquals(SchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("school_id"));
        assertEquals("北京大学", details.getStringExtra("school_name"));

        // Tapping add twice on the same row still leaves one entry (1002), which is ticked, and
        // the row shows 已加对比.
        tapInRow(c.mRecommendRecyclerView, 1, R.id.super_add);
        tapInRow(c.mRecommendRecyclerView, 1, R.id.super_add);
        assertEquals(Arrays.asList("1002"), ids(c.addAdapter.getData()));
        assertTrue(c.addAdapter.getData().get(0).isCheck());
        assertTrue(texts(c.mRecommendRecyclerView).contains("已加对比"));

        // tv_add switches to search mode: the search list shows and the button reads 对比列表.
        click(c.getWindow().getDecorView(), R.id.tv_add);
        assertEquals(View.VISIBLE, c.mSearchRecyclerView.getVisibility());
        assertEquals("对比列表", c.superComparison.getText().toString());
        // The first page holds 10 rows. Scrolling to the end loads 9 more, making 19, and a second
        // scroll to the end leaves load-more at End.
        type(c, "大学", 10);
        c.mSearchRecyclerView.scrollToPosition(c.searchAdapter.getItemCount() - 1);
        waitFor(() -> c.searchAdapter.getData().size() == 19);
        pass(100);
        c.mSearchRecyclerView.scrollToPosition(c.searchAdapter.getItemCount() - 1);
        pass(100);
        assertEquals(LoadMoreStatus.End, c.searchAdapter.getLoadMoreModule().getLoadMoreStatus());
        // Row 12 lies on the second page, and its school 1013 is appended after 1002.
        tapInRow(c.mSearchRecyclerView, 12, R.id.super_add);
        // Pressing super_comparison while searching returns to the comparison panel and changes
        // the button text to 马上对比.
        click(c.getWindow().getDecorView(), R.id.super_comparison);
        assertEquals(View.VISIBLE, c.layoutComparison.getVisibility());
        assertEquals("马上对比", c.superComparison.getText().toString());
        assertEquals(Arrays.asList("1002", "1013"), ids(c.addAdapter.getData()));
    }

    @Test
    public void compareTakesTwoOrThreeTickedSchoolsAndShowsThemSideBySide() {
        signIn("13912000002");
        ComparisonSchoolActivity c = open();
        for (int row = 0; row < 4; row++) {
            tapInRow(c.mRecommendRecyclerView, row, R.id.super_add);
        }
        // All four added schools are ticked, so four are too many and the toast appears.
        click(c.getWindow().getDecorView(), R.id.super_comparison);
        assertEquals("请选择2到3所学校进行对比", ShadowToast.getTextOfLatestToast());
        // Unticking rows 1 to 3 leaves only one school ticked, which is too few, so the same toast
        // is expected. The reset ensures the second assertion reads a new toast.
        tapRow(c.mComRecyclerView, 1);
        tapRow(c.mComRecyclerView, 2);
        tapRow(c.mComRecyclerView, 3);
        ShadowToast.reset();
        click(c.getWindow().getDecorView(), R.id.super_comparison);
        assertEquals("请选择2到3所学校进行对比", ShadowToast.getTextOfLatestToast());
        // Re-ticking row 3 leaves rows 0 and 3 ticked. That makes two, so the details screen opens
        // with 北京大学 and 复旦大学.
        tapRow(c.mComRecyclerView, 3);
        click(c.getWindow().getDecorView(), R.id.super_comparison);

        ComparisonDetailsActivity d = launchNext(ComparisonDetailsActivity.class);
        waitFor(() -> d.adapter.getData().size() == 2);
        pass(100);
        assertEquals("对比结果", d.mTitle.getText().toString());
        assertEquals("2025年招生人数", d.tvPlanTitle.getText().toString());
        // The first column of the comparison, in the order its text views appear in that row.
        assertEquals(Arrays.asList("北京大学", "680", "50", "本科", "是", "是", "是", "公立", "综合类", "1", "详情"),
                texts(d.mRecyclerView.getChildAt(0)));
        assertEquals("复旦大学", texts(d.mRecyclerView.getChildAt(1)).get(0));
        tapInRow(d.mRecyclerView, 1, R.id.tv_detail);
        Intent details = started();
        assertEquals(SchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1004", details.getStringExtra("school_id"));
        assertEquals("复旦大学", details.getStringExtra("school_name"));
    }

    @Test
    public void gradeEntryReturnsWithTheNewScoreApplied() {
        String token = signIn("13912000003");
        // school_list is a JSON string holding an object whose school_list array carries the
        // school ids.
        Intent intent = intent(ComparisonDetailsActivity.class).putExtra("school_list", "{\"school_list\":[\"1006\",\"1016\"]}");
        ComparisonDetailsActivity d = launch(ComparisonDetailsActivity.class, intent);
        waitFor(() -> d.adapter.getData().size() == 2);
        // Before the score changes, the minimum-score cell holds digits only.
        assertTrue(d.adapter.getData().get(1).getMin_score().matches("\\d+"));
        click(d.getWindow().getDecorView(), R.id.layout_grade);
        Intent grade = started();
        assertEquals(GradeInfoActivity.class.getName(), grade.getComponent().getClassName());

        JsonArray subjects = new JsonArray();
        subjects.add(1);
        // The account's score is changed on the backend while the grade screen stands open, as if
        // the user had saved it there.
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", "41", "score", 600,
                "rank", "", "subject_list", subjects));
        // Returning RESULT_OK with no data from the grade intent is what makes the screen pick up
        // the new score.
        shadowOf(d).receiveResult(grade, Activity.RESULT_OK, null);
        // the column shows how far the new score is from the school's line
        waitFor(() -> d.adapter.getData().get(1).getMin_score().matches("\\d+\n[高低]\\d+分"));
        // For province 41, subject 1 and score 600, the grade bar reads 河南理科600>.
        assertEquals("河南理科600>", d.tvGrade.getText().toString());
    }

    @Test
    public void aSchoolFromTheRecommendListAndASearchIsComparedOnce() {
        ComparisonSchoolActivity c = open();
        // Recommend row 0 (1001) is added first, so adding 1001 again from the search must not
        // duplicate it.
        tapInRow(c.mRecommendRecyclerView, 0, R.id.super_add);
        click(c.getWindow().getDecorView(), R.id.tv_add);
        type(c, "北京", 2);
        assertEquals(Arrays.asList("1001", "1003"), ids(c.searchAdapter.getData()));
        tapInRow(c.mSearchRecyclerView, 0, R.id.super_add);
        tapInRow(c.mSearchRecyclerView, 1, R.id.super_add);
        click(c.getWindow().getDecorView(), R.id.super_comparison);
        pass(100);
        // The added list stays 1001, 1003 after recommend row 2 is added, so this relies on that
        // row being a school already in the list.
        tapInRow(c.mRecommendRecyclerView, 2, R.id.super_add);
        assertEquals(Arrays.asList("1001", "1003"), ids(c.addAdapter.getData()));
    }

    @Test
    public void aKeywordWithNoMatchOrAClearedBoxLeavesNoOldRows() {
        ComparisonSchoolActivity c = open();
        click(c.getWindow().getDecorView(), R.id.tv_add);
        type(c, "北京", 2);
        // A keyword with no match empties the results, and the next search shows 2 rows again, so
        // old rows are replaced rather than appended to.
        type(c, "没有这所学校", 0);
        type(c, "北京", 2);
        // The adapter must be empty right after the box is cleared, with no time passed.
        c.etInput.setText("");
        assertEquals(0, c.searchAdapter.getData().size());
    }
}
