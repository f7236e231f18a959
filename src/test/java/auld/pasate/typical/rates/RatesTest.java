/*
 * Covers the admission-chance screens. EnrollRateActivity, reached from home, shows the saved
 * grade and finds schools by name. TestRateActivity shows one school's chance for the user's
 * score. signInWithScore stores score 600 for province 41 with subject 1 through
 * user/editUserInfo, which the screens show as 河南理科600, and can also grant VIP level 1 for a day.
 * Non-VIP users see the school with placeholders for the chance. VIP users see the percentage,
 * forecast range and recommendations. A new score entered through GradeInfoActivity recalculates
 * them.
 */
package auld.pasate.typical.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.TestRateActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.enroll.EnrollRateActivity;
import auld.pasate.typical.ui.fragment.HomeFragment;

import com.google.gson.JsonArray;

import core.app.common.util.CacheUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Json;

public class RatesTest extends AppTestCase {

    /** Signs in with a 河南 理科 score, as the grade card saves it; VIP when asked. */
    private static void signInWithScore(String mobile, boolean vip) {
        String token = signIn(mobile);
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        // The rank is sent empty, so only the score is given.
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", 41, "subject_list", subjects, "score", "600", "rank", ""));
        if (vip) {
            // Grants VIP level 1 until 86400 seconds, one day, after the current time in seconds.
            backend.makeVip(mobile, 1, System.currentTimeMillis() / 1000 + 86400);
        }
    }

    private static TestRateActivity open(String schoolId, String name) {
        Intent intent = intent(TestRateActivity.class).putExtra("school_id", schoolId).putExtra("school_name", name);
        TestRateActivity rate = launch(TestRateActivity.class, intent);
        // A filled school name marks that the reply has arrived; the further 100 ms lets the lists
        // lay out.
        waitFor(() -> rate.tvSchoolName.getText().length() > 0);
        pass(100);
        return rate;
    }

    @Test
    public void homeEnrollRateShowsTheGradeFindsSchoolsByNameAndOpensTheirTest() {
        signInWithScore("13910010001", false);
        CacheUtil.put("agree", true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The home page fragment is found by FragmentPagerAdapter's tag for page 0,
        // "android:switcher:" plus the pager id plus ":0". The test waits for its userInfo before
        // clicking tv_enrollRate.
        HomeFragment tab = (HomeFragment) home.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        waitFor(() -> tab.userInfo != null);
        click(home.get().getWindow().getDecorView(), R.id.tv_enrollRate);
        EnrollRateActivity enroll = launchNext(EnrollRateActivity.class);
        waitFor(() -> enroll.tvGrade.getText().length() > 0);
        assertEquals("录取率", enroll.mTitle.getText().toString());
        // The grade line joins province, subject and score and ends with ">".
        assertEquals("河南理科600>", enroll.tvGrade.getText().toString());

        click(enroll.getWindow().getDecorView(), R.id.super_bt);
        // Searching with an empty box only shows a toast.
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        enroll.etInput.setText("郑州");
        // Waits 600 ms after typing before expecting the result list.
        pass(600);
        waitFor(() -> enroll.mRecyclerView.isShown());
        pass(100);
        // Both schools whose names contain 郑州 are listed in this order; row 0 opens 郑州大学, id 1006.
        assertEquals(Arrays.asList("郑州大学", "郑州铁路职业技术学院"), texts(enroll.mRecyclerView));
        tapRow(enroll.mRecyclerView, 0);
        Intent next = started();
        assertEquals(TestRateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1006", next.getStringExtra("school_id"));
        assertEquals("郑州大学", next.getStringExtra("school_name"));
        home.pause().stop().destroy();
    }

    @Test
    public void notVipSeesTheSchoolButNotTheChanceAndThePromptOpensTheVipCentre() {
        signInWithScore("13910010002", false);
        TestRateActivity rate = open("1006", "郑州大学");
        assertEquals("郑州大学", rate.mTitle.getText().toString());
        assertEquals("郑州大学", rate.tvSchoolName.getText().toString());
        assertTrue(rate.tvSchool_info.getText().toString().startsWith("211 | 双一流"));
        // Without VIP, chance and forecast both read 开通VIP可见, the VIP prompt is shown, and the
        // chance title and the major list stay hidden.
        assertEquals("开通VIP可见", rate.tvEnrollProportion.getText().toString());
        assertEquals("开通VIP可见", rate.tvForecastScore.getText().toString());
        assertEquals(View.VISIBLE, rate.layoutVipMore.getVisibility());
        assertEquals(View.GONE, rate.superTitle.getVisibility());
        assertEquals(View.GONE, rate.layoutMajor.getVisibility());
        click(rate.getWindow().getDecorView(), R.id.super_vip);
        // The VIP centre is started for a result, so the page can react when the user returns.
        assertEquals(VipActivity.class.getName(), shadowOf(rate).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void vipSeesChanceForecastAndRecommendedMajorsAndSchools() {
        signInWithScore("13910010003", true);
        TestRateActivity rate = open("1006", "郑州大学");
        // 600 against the lines 586, 590, 594 (mean 590, spread ±4)
        assertEquals("78%", rate.tvEnrollProportion.getText().toString());
        // 较稳妥 is the label for this chance, and the forecast is the lowest to highest of the three
        // lines.
        assertEquals("较稳妥", rate.superTitle.getText().toString());
        assertEquals("586-594", rate.tvForecastScore.getText().toString());
        // The detail text states the mean of 590 and the 10 points by which 600 is above it.
        assertTrue(rate.tvDetail.getText().toString().contains("平均为590分，你高出10分"));
        assertEquals(View.GONE, rate.layoutVipMore.getVisibility());
        assertEquals("符合【理科】选考科目专业", rate.tvSubjectTitle.getText().toString());
        // The first major row shows its name, then its own chance.
        assertEquals(Arrays.asList("网络工程", "85%"), texts(rate.majorRecyclerView).subList(0, 2));
        assertTrue(rate.mRecommendRecyclerView.isShown());
        assertEquals("上海大学", texts(rate.mRecommendRecyclerView).get(0));
        // The first recommended school, 上海大学, opens with id 1005.
        tapRow(rate.mRecommendRecyclerView, 0);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("school_id"));
    }

    @Test
    public void afterAFailedUserInfoTheSchoolInfoRowStillOpensTheSchool() {
        signInWithScore("13910010005", false);
        // Logging in again through the backend and not the app leaves the app holding its earlier
        // token, which makes the screen's user-info request fail.
        backend.call("user/login", Json.obj("mobile", "13910010005"));
        TestRateActivity rate = launch(TestRateActivity.class,
                intent(TestRateActivity.class).putExtra("school_id", "1006").putExtra("school_name", "郑州大学"));
        settle();
        click(rate.getWindow().getDecorView(), R.id.layout_school_info);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1006", next.getStringExtra("school_id"));
    }

    @Test
    public void gradeEntryReturnsWithTheNewScoreApplied() {
        signInWithScore("13910010004", true);
        TestRateActivity rate = open("1006", "郑州大学");
        click(rate.getWindow().getDecorView(), R.id.layout_grade);
        // The request intent is kept so the grade screen's result can be delivered back on it;
        // peeking leaves the start in place for launchNext.
        Intent request = shadowOf(rate).peekNextStartedActivityForResult().intent;
        GradeInfoActivity grade = launchNext(GradeInfoActivity.class);
        // The subject data must have loaded before the total is entered and submitted.
        waitFor(() -> grade.subjectBean != null);
        grade.etTotal.setText("570");
        click(grade.getWindow().getDecorView(), R.id.super_submit);
        waitFor(grade::isFinishing);

        // Passes the grade screen's result code back on the original request, as a return to the
        // page would.
        shadowOf(rate).receiveResult(request, shadowOf(grade).getResultCode(), null);
        waitFor(() -> "河南理科570>".equals(rate.tvGrade.getText().toString()));
        settle();
        // 20 below the school's mean line: level 4, no numbers, no majors
        assertEquals("-", rate.tvEnrollProportion.getText().toString());
        assertEquals("-", rate.tvForecastScore.getText().toString());
        assertEquals(View.GONE, rate.superTitle.getVisibility());
        assertEquals(View.GONE, rate.layoutMajor.getVisibility());
        // At this level, both numbers read "-" and the detail text advises 不建议填报.
        assertTrue(rate.tvDetail.getText().toString().contains("不建议填报"));
    }
}
