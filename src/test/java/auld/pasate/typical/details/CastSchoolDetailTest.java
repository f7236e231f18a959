/*
 * Checks the school detail screen reached from the cast archive: header labels, charts hidden
 * behind a VIP panel until the account becomes VIP, and the subject buttons that switch charts. A
 * number is made VIP through the backend with an expiry one day ahead, in seconds, and the screen
 * picks up the change when a login result is delivered to it. The last two tests check how the
 * number of score-line groups decides which subject buttons show, and how two batches of one group
 * are placed on the bar chart.
 */
package auld.pasate.typical.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.bean.SchoolDetailBean;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.PickSchoolActivity;
import auld.pasate.typical.ui.activity.cast.CastSchoolDetailActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.List;

import org.junit.Test;

import server.Json;

public class CastSchoolDetailTest extends AppTestCase {

    /**
     * Ready once schoolDetail is non-null, that is, once the detail data has been set on the
     * screen.
     */
    private static CastSchoolDetailActivity open(String id, String name) {
        CastSchoolDetailActivity c = launch(CastSchoolDetailActivity.class,
                intent(CastSchoolDetailActivity.class).putExtra("school_id", id).putExtra("school_name", name));
        waitFor(() -> c.schoolDetail != null);
        return c;
    }

    @Test
    public void fromTheCastArchiveShowsTheSchoolAndItsChartsOnceVip() {
        PickSchoolActivity pick = launch(PickSchoolActivity.class, intent(PickSchoolActivity.class).putExtra("search_type", 2));
        waitFor(() -> pick.schoolAdapter.getData().size() == 20);
        // With search_type 2 the pick list holds 20 schools, and row 8 opens 中山大学.
        tapRow(pick.findViewById(R.id.mRecyclerView), 8);
        CastSchoolDetailActivity c = launchNext(CastSchoolDetailActivity.class);
        waitFor(() -> c.schoolDetail != null);
        View root = c.getWindow().getDecorView();
        assertEquals("中山大学", c.mTitle.getText().toString());
        // The expected label text keeps a trailing space after the last label.
        assertEquals("985 | 211 | 双一流 | 本科 | 公办 | 综合 ", text(root, R.id.tv_label));
        assertEquals(View.VISIBLE, c.layoutVipMore.getVisibility());
        assertEquals(View.GONE, c.mChart.getVisibility());
        // Without a signed-in VIP account, the VIP button sends the user to LoginActivity.
        click(root, R.id.super_vip);
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("13906000011");
        // The expiry is the current time in seconds plus 86400, which is one day ahead.
        backend.makeVip("13906000011", 1, System.currentTimeMillis() / 1000 + 86400);
        // Delivering RESULT_OK from the login intent reloads the screen: the chart appears and the
        // VIP panel hides.
        shadowOf(c).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> c.mChart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.layoutVipMore.getVisibility());
        assertEquals("中山大学广东理科历年最低分", c.tvChartName.getText().toString());
        // The arts button switches the bar chart title to 文科 and disables itself, so the chosen
        // subject cannot be picked again.
        click(root, R.id.super_arts);
        assertEquals("中山大学广东文科历年录取人数", c.tvBarChartName.getText().toString());
        assertFalse(c.superArts.isEnabled());
        click(root, R.id.iv_back);
        assertEquals(true, c.isFinishing());
    }

    @Test
    public void aSchoolWithOneScoreLineGroupShowsOneSubjectButton() {
        signIn("13906000012");
        backend.makeVip("13906000012", 1, System.currentTimeMillis() / 1000 + 86400);
        // School 1015 has a single score-line group, so only the first button shows, labelled 理科.
        CastSchoolDetailActivity c = open("1015", "深圳职业技术大学");
        waitFor(() -> c.mChart.getVisibility() == View.VISIBLE);
        assertEquals("理科", c.superScience.getText().toString());
        assertEquals(View.GONE, c.superArts.getVisibility());
        assertEquals("深圳职业技术大学广东理科历年最低分", c.tvChartName.getText().toString());
    }

    @Test
    public void twoBatchesOfOneGroupStandSideBySideAroundTheirYear() {
        signIn("13906000014");
        backend.makeVip("13906000014", 1, System.currentTimeMillis() / 1000 + 86400);
        CastSchoolDetailActivity c = open("1015", "深圳职业技术大学");
        waitFor(() -> c.mChart.getVisibility() == View.VISIBLE);
        List<SchoolDetailBean.ShiftLineBean.ListBeanX> batches = c.schoolDetail.getShift_line().get(0).getList();
        // The first batch is copied through a Gson round trip, giving a separate object with the
        // same values, and appended so that group 0 has two batches.
        batches.add(new Gson().fromJson(new Gson().toJson(batches.get(0)), SchoolDetailBean.ShiftLineBean.ListBeanX.class));
        c.showShiftLine(0);
        // Each batch is its own data set. Their first bars must sit either side of the year's
        // slot, centred on it: for example, x values of -0.2 and 0.2 average to 0.
        float first = c.mBarChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX();
        float second = c.mBarChart.getData().getDataSetByIndex(1).getEntryForIndex(0).getX();
        assertTrue(first < second);
        assertEquals(0f, (first + second) / 2f, 0.001f);
    }

    @Test
    public void withoutVipOneScoreLineGroupShowsOneSubjectButtonAndNoneShowsNone() {
        // The subject buttons are set even without VIP, while the VIP panel stays shown.
        CastSchoolDetailActivity c = open("1015", "深圳职业技术大学");
        assertEquals(View.VISIBLE, c.layoutVipMore.getVisibility());
        assertEquals(View.GONE, c.superArts.getVisibility());
        assertEquals("理科", c.superScience.getText().toString());
        // a 河南 score: the 江苏 school has no lines there
        String token = signIn("13906000013");
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", 41, "subject_list", subjects, "score", "600", "rank", ""));
        // With no score-line group for the account's province, neither subject button shows.
        CastSchoolDetailActivity none = open("1017", "南京工业大学");
        assertEquals(View.GONE, none.superScience.getVisibility());
        assertEquals(View.GONE, none.superArts.getVisibility());
    }
}
