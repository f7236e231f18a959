/*
 * Exercises the school details screen against the test backend: the info block and contact
 * copying, tab scrolling, expanding plans and majors, the recommendation link, favourites, the
 * admission test gate, the VIP chart block and the top-bar icons. Most tests reach the screen
 * through open, which puts a school id and name on the launch intent and returns only once
 * schoolDetail is set, so later assertions see loaded data. Sign-in, grade and VIP state are set
 * on the shared backend first. The screen reads that state when a button is tapped or when it
 * receives an activity result, so a test can change it between taps on the same screen.
 */
package auld.pasate.typical.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.PickSchoolActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.TestRateActivity;
import auld.pasate.typical.ui.activity.VipActivity;

import com.google.gson.JsonArray;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

public class SchoolDetailsTest extends AppTestCase {

    /** The details of a school as a list opens them, once the school is shown. */
    static SchoolDetailsActivity open(String id, String name) {
        // These are the same "school_id" and "school_name" extras that a tapped list or
        // recommendation row puts on its intent, as checked further down.
        SchoolDetailsActivity d = launch(SchoolDetailsActivity.class,
                intent(SchoolDetailsActivity.class).putExtra("school_id", id).putExtra("school_name", name));
        // Without this wait, callers would read views before the school info arrives.
        waitFor(() -> d.schoolDetail != null);
        // Gives the screen a further short pause after schoolDetail is set, before callers assert
        // on views filled from it.
        pass(100);
        return d;
    }

    /** Saves a grade (河南, 理科) for the signed-in user, as grade entry does. */
    static void saveGrade(String token, int score) {
        // subject_list goes to the backend as a JSON array holding a single subject id.
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        // rank is sent empty, so only the score of 600 or whatever is passed makes up the saved
        // grade; the admission test tests need only that score to get past the grade check.
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", "41", "score", score,
                "rank", "", "subject_list", subjects));
    }

    private static String clipboard(Activity a) {
        // getText returns null when nothing was copied, so toString then throws and a missing copy
        // fails the test.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void fromTheListShowsInfoCopiesContactsScrollsTabsAndExpands() {
        PickSchoolActivity pick = launch(PickSchoolActivity.class, intent(PickSchoolActivity.class).putExtra("search_type", 1));
        // A full first page holds 20 rows, so waiting for 20 means the page has finished loading
        // before row 0 (北京大学) is tapped.
        waitFor(() -> pick.schoolAdapter.getData().size() == 20);
        tapRow(pick.findViewById(R.id.mRecyclerView), 0);
        SchoolDetailsActivity d = launchNext(SchoolDetailsActivity.class);
        waitFor(() -> d.schoolDetail != null);
        View root = d.getWindow().getDecorView();
        assertEquals("北京大学", d.mTitle.getText().toString());
        assertEquals("北京大学", text(root, R.id.tv_school_name));
        // The tags are joined with " | " and end with a trailing space, so the exact match
        // includes that space.
        assertEquals("985 | 211 | 双一流 | 本科 | 公办 | 综合 ", text(root, R.id.tv_label));
        assertTrue(text(root, R.id.tv_description).startsWith("北京大学是一所综合类公办高校"));

        // Tapping the phone or website line copies its text to the clipboard and shows the 已复制
        // toast.
        click(root, R.id.tv_tel);
        assertEquals("010-62750000", clipboard(d));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_website);
        assertEquals("www.school1001.edu.cn", clipboard(d));

        // A user who is not VIP gets two tabs; the VIP test below shows 招生录取 added between them.
        assertEquals(Arrays.asList("简介", "相关推荐"), texts(d.magicIndicator));
        byText(d.magicIndicator, "相关推荐").performClick();
        // Tapping a tab scrolls the nested scroll view to that section, and 简介 brings it back to
        // the top at 0.
        assertTrue(d.mNestedScrollView.getScrollY() > 0);
        byText(d.magicIndicator, "简介").performClick();
        assertEquals(0, d.mNestedScrollView.getScrollY());

        // plan rows: 3 of 5, then all, then 3 again; majors: 5 of 9 likewise
        assertEquals(3, d.planAdapter.getData().size());
        // The same button toggles both ways, and its label flips between 收起 and 展开 to match.
        click(root, R.id.tv_plan_expand);
        assertEquals(5, d.planAdapter.getData().size());
        assertEquals("收起", text(root, R.id.tv_plan_expand));
        click(root, R.id.tv_plan_expand);
        assertEquals(3, d.planAdapter.getData().size());
        assertEquals("展开", text(root, R.id.tv_plan_expand));
        assertEquals(5, d.subjectLabelAdapter.getData().size());
        // Majors have their own toggle button, tv_expand, which is separate from the plan toggle.
        click(root, R.id.tv_expand);
        assertEquals(9, d.subjectLabelAdapter.getData().size());
        click(root, R.id.tv_expand);
        assertEquals(5, d.subjectLabelAdapter.getData().size());

        // the nearest-ranked school of the same level is recommended first and opens its own details
        tapRow(d.mRecommendRecyclerView, 0);
        Intent next = started();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("school_id"));
        assertEquals("清华大学", next.getStringExtra("school_name"));
    }

    @Test
    public void favouriteNeedsSignInThenTogglesAndIsKept() {
        // A guest tapping the favourite icon is sent to login, and nothing is toggled.
        SchoolDetailsActivity guest = open("1003", "北京工业大学");
        click(guest.getWindow().getDecorView(), R.id.iv_collect);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        signIn("13906000002");
        SchoolDetailsActivity d = open("1003", "北京工业大学");
        // ic_collect is the not-favourited icon and ic_collected the favourited one.
        assertEquals(R.drawable.ic_collect, image(d.ivCollect));
        click(d.getWindow().getDecorView(), R.id.iv_collect);
        waitFor(() -> image(d.ivCollect) == R.drawable.ic_collected);
        // A freshly opened screen shows the same icon, so the favourite is kept on the backend
        // rather than only in this view.
        assertEquals(R.drawable.ic_collected, image(open("1003", "北京工业大学").ivCollect));
        click(d.getWindow().getDecorView(), R.id.iv_collect);
        waitFor(() -> image(d.ivCollect) == R.drawable.ic_collect);
        assertEquals(R.drawable.ic_collect, image(open("1003", "北京工业大学").ivCollect));
    }

    @Test
    public void admissionTestNeedsSignInThenAScoreThenOpensTheTest() {
        // The prediction entry has the same guest gate as favourites: it starts login first.
        SchoolDetailsActivity guest = open("1006", "郑州大学");
        click(guest.getWindow().getDecorView(), R.id.layout_prediction);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        String token = signIn("13906000003");
        SchoolDetailsActivity d = open("1006", "郑州大学");
        click(d.getWindow().getDecorView(), R.id.layout_prediction);
        // A signed-in user with no saved grade gets an AlertDialog asking for score info instead
        // of the test.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("为了提升产品体验,请输入您\n成绩的信息"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(GradeInfoActivity.class.getName(), started().getComponent().getClassName());
        // OK leaves the screen free when grade entry returns
        assertFalse(dialog.isShowing());

        // After the grade is saved, the same screen is tapped again without reopening, so the
        // grade check runs anew on each tap.
        saveGrade(token, 600);
        click(d.getWindow().getDecorView(), R.id.layout_prediction);
        // The check goes through the backend, so the test waits until a start is recorded before
        // reading it.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent test = started();
        assertEquals(TestRateActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("1006", test.getStringExtra("school_id"));
        assertEquals("郑州大学", test.getStringExtra("school_name"));
    }

    @Test
    public void admissionTestOpensForTheSchoolEvenWhenItsInfoFailed() {
        String token = signIn("13906000006");
        saveGrade(token, 600);
        // open is not used here because schoolDetail never gets set for an id the backend does not
        // know.
        SchoolDetailsActivity d = launch(SchoolDetailsActivity.class,
                intent(SchoolDetailsActivity.class).putExtra("school_id", "9999").putExtra("school_name", "无此学校"));
        // The toast signals that the info load failed.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        click(d.getWindow().getDecorView(), R.id.layout_prediction);
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent test = started();
        assertEquals(TestRateActivity.class.getName(), test.getComponent().getClassName());
        // The test intent still carries id 9999 and its name, so these come from the launch extras
        // rather than from loaded info.
        assertEquals("9999", test.getStringExtra("school_id"));
        assertEquals("无此学校", test.getStringExtra("school_name"));
    }

    @Test
    public void notVipShowsTheVipBlockAndComingBackVipShowsTheChartsWithOneSetOfTabs() {
        signIn("13906000004");
        SchoolDetailsActivity d = open("1001", "北京大学");
        // Without VIP, the VIP upsell block is shown and the chart block is hidden.
        assertEquals(View.VISIBLE, d.layoutVipMore.getVisibility());
        assertEquals(View.GONE, d.layoutChart.getVisibility());
        click(d.getWindow().getDecorView(), R.id.super_vip);
        Intent vip = started();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());

        // Grants VIP until one day after now, written as seconds since the epoch plus 86400.
        backend.makeVip("13906000004", 1, System.currentTimeMillis() / 1000 + 86400);
        // Delivering RESULT_OK for the VIP intent is what makes the screen reload; the wait below
        // lasts until the chart appears.
        shadowOf(d).receiveResult(vip, Activity.RESULT_OK, null);
        waitFor(() -> d.layoutChart.getVisibility() == View.VISIBLE);
        pass(100);
        // Exactly three titles: coming back rebuilds the tab list instead of appending a second
        // set.
        assertEquals(Arrays.asList("简介", "招生录取", "相关推荐"), texts(d.magicIndicator));
        assertEquals(View.GONE, d.layoutVipMore.getVisibility());
        assertEquals("物理类", d.superScience.getText().toString());
        // The chart title is built as school name + province + subject group + 历年最低分; the bar
        // chart at 185 uses 历年录取人数 instead.
        assertEquals("北京大学北京物理类历年最低分", d.tvChartTitle.getText().toString());
        assertEquals(3, d.mChart.getData().getDataSetByIndex(0).getEntryCount());
        click(d.getWindow().getDecorView(), R.id.super_arts);
        assertEquals("北京大学北京历史类历年录取人数", d.tvBarChartTitle.getText().toString());
        // The selected group's button is disabled and the other is enabled, so only the unselected
        // group can be picked.
        assertFalse(d.superArts.isEnabled());
        assertTrue(d.superScience.isEnabled());
    }

    @Test
    public void aSchoolWithOneScoreLineGroupShowsOneSubjectButton() {
        signIn("13906000005");
        backend.makeVip("13906000005", 1, System.currentTimeMillis() / 1000 + 86400);
        // This school has a single score-line group, so only the first button is shown, labelled
        // 理科, and the second is hidden.
        SchoolDetailsActivity d = open("1015", "深圳职业技术大学");
        waitFor(() -> d.layoutChart.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, d.superScience.getVisibility());
        assertEquals("理科", d.superScience.getText().toString());
        assertEquals(View.GONE, d.superArts.getVisibility());
        assertEquals("深圳职业技术大学广东理科历年最低分", d.tvChartTitle.getText().toString());
    }

    @Test
    public void backHomeAndShareIcons() {
        SchoolDetailsActivity d = open("1004", "复旦大学");
        View root = d.getWindow().getDecorView();
        click(root, R.id.iv_share);
        // Share opens a fragment tagged "share" and starts no activity.
        assertNotNull(d.getSupportFragmentManager().findFragmentByTag("share"));
        click(root, R.id.iv_home);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        click(root, R.id.iv_back);
        // Back finishes the screen rather than starting another one.
        assertTrue(d.isFinishing());
    }
}
