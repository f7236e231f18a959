/*
 * Exercises the major screens. It browses levels and categories from the home menu down to a
 * major's details, checks the course fold and the tabs that scroll the details page, covers the
 * guest, non-VIP and VIP states, and saves a major while signed out. Three static helpers are
 * shared, and CollectTest also uses icon. details opens MajorDetailsActivity for an id and waits
 * for its reply. icon reads which drawable resource an ImageView was built from. assertStarted
 * checks the last started intent. Accounts are set up through signIn and backend.makeVip before
 * the details screen opens, so its first load already sees them.
 */
package auld.pasate.typical.majors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.major.MajorAllActivity;
import auld.pasate.typical.ui.activity.major.MajorClassifyActivity;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;

import core.app.common.util.CacheUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MajorsTest extends AppTestCase {

    static MajorDetailsActivity details(String id) {
        // The major_name extra is always 计算机科学与技术 whatever the id. For id 116 the page still shows
        // 考古学, so names checked on screen come from the reply.
        Intent intent = intent(MajorDetailsActivity.class).putExtra("major_id", id).putExtra("major_name", "计算机科学与技术");
        MajorDetailsActivity details = launch(MajorDetailsActivity.class, intent);
        // majorDetails becomes non-null once the reply is applied; the further 100 ms lets the
        // lists bound to it lay out before their rows are read.
        waitFor(() -> details.majorDetails != null);
        pass(100);
        return details;
    }

    static int icon(ImageView view) {
        // Robolectric's drawable shadow gives the resource id the drawable was loaded from, so
        // tests compare R.drawable ids instead of images.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void assertStarted(Class<? extends Activity> expected, String key, String value) {
        // Checks only the class name and one string extra of the intent from started().
        Intent next = started();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    @Test
    public void homeMajorsEntryBrowsesLevelsCategoriesAndMajorsIntoDetails() {
        CacheUtil.put("agree", true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().getWindow().getDecorView(), R.id.tv_menu_specialty);
        MajorAllActivity all = launchNext(MajorAllActivity.class);
        // The undergraduate level loads four disciplines, and the categories of the first, 工学, are
        // listed beside them.
        waitFor(() -> all.specialtyAdapter.getData().size() == 4);
        pass(100);
        assertEquals(Arrays.asList("工学", "经济学", "医学", "文学"), texts(all.majorRecyclerView));
        assertEquals(Arrays.asList("计算机类", "电子信息类"), texts(all.mClassifyRecyclerView));
        // Tapping row 2, 医学, sets the category title and replaces the categories with 临床医学类.
        tapRow(all.majorRecyclerView, 2);
        assertEquals("医学", all.tvClassifyTitle.getText().toString());
        assertEquals(Arrays.asList("临床医学类"), texts(all.mClassifyRecyclerView));

        // Switching to 专科 reloads the left list with two top categories.
        tapText(all.magicIndicator, "专科");
        waitFor(() -> all.specialtyAdapter.getData().size() == 2);
        pass(100);
        assertEquals(Arrays.asList("电子与信息大类", "财经商贸大类"), texts(all.majorRecyclerView));
        // Row 1 selects 财经商贸大类; its first category then opens MajorClassifyActivity.
        tapRow(all.majorRecyclerView, 1);
        tapRow(all.mClassifyRecyclerView, 0);
        MajorClassifyActivity classify = launchNext(MajorClassifyActivity.class);
        waitFor(() -> classify.adapter.getData().size() == 2);
        pass(100);
        assertEquals("财务会计类", classify.mTitle.getText().toString());
        // The level and the top category are joined with "->" in the header.
        assertEquals("专科->财经商贸大类", classify.tvEducationType.getText().toString());
        // Each major row gives four texts: name, duration, top category and level. Two rows
        // therefore give eight.
        assertEquals(Arrays.asList("大数据与会计", "三年", "财经商贸大类", "专科", "会计信息管理", "三年", "财经商贸大类", "专科"),
                texts(classify.mRecyclerView));
        // Row 1, 会计信息管理, carries major id 115 into the details intent.
        tapRow(classify.mRecyclerView, 1);
        Intent next = started();
        assertEquals(MajorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("115", next.getStringExtra("major_id"));
        assertEquals("会计信息管理", next.getStringExtra("major_name"));
        home.pause().stop().destroy();
    }

    @Test
    public void detailsShowOverviewFoldCoursesAndTabsScrollToTheirSections() {
        MajorDetailsActivity d = details("101");
        assertEquals("计算机科学与技术", d.mTitle.getText().toString());
        assertEquals(Arrays.asList("工学学士", "四年", "本科", "工学", "计算机类"), Arrays.asList(d.tvDegree.getText().toString(),
                d.tvEducationYear.getText().toString(), d.tvEducationType.getText().toString(),
                d.tvLevelName1.getText().toString(), d.tvLevelName2.getText().toString()));
        assertTrue(d.tvDescription.getText().toString().startsWith("计算机科学与技术专业培养"));
        // Five courses show when folded and eight when expanded; folding again brings back the
        // first five in their order, and the label changes between 收起 and 展开.
        assertEquals(5, d.courseAdapter.getData().size());
        click(d.getWindow().getDecorView(), R.id.tv_expand);
        assertEquals(8, d.courseAdapter.getData().size());
        assertEquals("收起", d.tvExpand.getText().toString());
        click(d.getWindow().getDecorView(), R.id.tv_expand);
        assertEquals(Arrays.asList("计算机导论", "计算机科学与技术基础", "计算机科学与技术实践", "专业英语", "数据结构"), d.courseAdapter.getData());
        assertEquals("展开", d.tvExpand.getText().toString());

        d.mNestedScrollView.setSmoothScrollingEnabled(false); // animations off, as in UI tests
        tapText(d.magicIndicator, "就业指导");
        pass(100);
        // The 就业指导 tab scrolls so that layoutVip sits at the top. The getTop check keeps the next
        // assert from passing at scroll 0.
        assertTrue(d.layoutVip.getTop() > 0);
        assertEquals(d.layoutVip.getTop(), d.mNestedScrollView.getScrollY());
        tapText(d.magicIndicator, "相关推荐");
        pass(100);
        View content = d.mNestedScrollView.getChildAt(0);
        // 相关推荐 is the last section, so the scroll stops at content height minus viewport height,
        // the largest scroll possible.
        assertEquals(content.getHeight() - d.mNestedScrollView.getHeight(), d.mNestedScrollView.getScrollY());
        tapText(d.magicIndicator, "专业概况");
        pass(100);
        // 专业概况 is the first section and brings the scroll back to 0.
        assertEquals(0, d.mNestedScrollView.getScrollY());
    }

    @Test
    public void aMajorWithNoCourseListHidesTheExpandLabel() {
        MajorDetailsActivity d = details("116");
        assertEquals("考古学", d.tvSpecialtyName.getText().toString());
        // With no course list, the adapter is empty and the expand label is gone.
        assertEquals(0, d.courseAdapter.getData().size());
        assertEquals(View.GONE, d.tvExpand.getVisibility());
    }

    @Test
    public void aSignInTheBackendNoLongerKnowsStillShowsTheMajorAsToAGuest() {
        // The stored token is one the backend does not know. The page still loads the major and
        // shows the city placeholder, as it does for a guest.
        CacheUtil.put("token", "no-such-token");
        MajorDetailsActivity d = details("101");
        assertEquals("工学学士", d.tvDegree.getText().toString());
        assertEquals(View.VISIBLE, d.ivCityEmpty.getVisibility());
    }

    @Test
    public void notVipSeesPlaceholdersAndTheVipButtonOpensTheVipCentreAtLevelTwo() {
        // A signed-in user who is not VIP.
        signIn("13908010003");
        MajorDetailsActivity d = details("101");
        assertEquals(View.VISIBLE, d.ivCityEmpty.getVisibility());
        assertEquals(View.GONE, d.layoutCityChart.getVisibility());
        assertEquals(View.VISIBLE, d.ivJobEmpty.getVisibility());
        assertEquals(View.GONE, d.layoutJobChart.getVisibility());
        assertEquals(View.VISIBLE, d.ivPositionEmpty.getVisibility());
        // Each chart gives way to its placeholder, and no similar majors are listed.
        assertEquals(0, d.similarMajorAdapter.getData().size());
        click(d.getWindow().getDecorView(), R.id.super_vip);
        Intent next = started();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // The VIP centre is asked for level 2. The default of 1 in getIntExtra makes a missing
        // extra fail the check.
        assertEquals(2, next.getIntExtra("level", 1));
    }

    @Test
    public void vipSeesChartsAndPositionsAndSimilarMajorsAndSchoolsOpenTheirDetails() {
        signIn("13908010004");
        // Grants VIP level 2 until one day from now, 86400 seconds past the current Unix time in
        // seconds.
        backend.makeVip("13908010004", 2, System.currentTimeMillis() / 1000 + 86400);
        MajorDetailsActivity d = details("101");
        assertEquals(View.VISIBLE, d.layoutCityChart.getVisibility());
        assertEquals(View.GONE, d.ivCityEmpty.getVisibility());
        // With VIP, the city and job charts each hold four entries and the position list is
        // filled.
        assertEquals(4, d.cityChart.getData().getEntryCount());
        assertEquals(View.VISIBLE, d.layoutJobChart.getVisibility());
        assertEquals(4, d.jobChart.getData().getEntryCount());
        assertEquals(View.GONE, d.ivPositionEmpty.getVisibility());
        assertEquals(Arrays.asList("计算机科学与技术工程师", "计算机科学与技术专员", "项目经理"), texts(d.mPositionRecyclerView));

        assertEquals(Arrays.asList("软件工程", "网络工程"), texts(d.similarRecyclerView));
        tapRow(d.similarRecyclerView, 0);
        // The first similar major, 软件工程, is id 102; the second recommended school is id 1004.
        assertStarted(MajorDetailsActivity.class, "major_id", "102");
        tapRow(d.mRecommendRecyclerView, 1);
        assertStarted(SchoolDetailsActivity.class, "school_id", "1004");
    }

    @Test
    public void favouriteWhenSignedOutGoesThroughSignInThenSavesTheMajor() {
        // Built through a controller without signing in and without a major_name extra, so a
        // result can later be delivered to it.
        ActivityController<MajorDetailsActivity> screen = Robolectric.buildActivity(MajorDetailsActivity.class,
                intent(MajorDetailsActivity.class).putExtra("major_id", "103")).setup();
        MajorDetailsActivity d = screen.get();
        waitFor(() -> d.majorDetails != null);
        click(d.getWindow().getDecorView(), R.id.iv_collect);
        // When signed out, the collect click starts LoginActivity for a result instead of saving.
        Intent login = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("13908010005");
        // majorDetails is cleared, so the wait below ends only on the reload after the result and
        // not on the earlier reply.
        d.majorDetails = null;
        shadowOf(d).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> d.majorDetails != null);
        // After the login result the page reloads as the signed-in user and still shows
        // ic_collect, so signing in alone saves nothing.
        assertEquals(R.drawable.ic_collect, icon(d.ivCollect));
        click(d.getWindow().getDecorView(), R.id.iv_collect);
        waitFor(() -> icon(d.ivCollect) == R.drawable.ic_collected);
        // The backend keeps the user's saved majors under key "2" as a JSON array of ids; one
        // click leaves just "103" there.
        assertEquals("[\"103\"]", backend.userByMobile("13908010005").getAsJsonObject("favourites").get("2").toString());
    }
}
