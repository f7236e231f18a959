/*
 * Tests the grade entry screen. It needs a province picked from a dialog and subjects loaded from
 * the backend, validates the total before saving, and returns RESULT_OK so Home shows the saved
 * score, province and subjects. Two further tests submit before the subject list has arrived, and
 * open the form for a user whose grade is already saved, so the province is locked and the fields
 * prefilled.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Json;

public class GradeEntryTest extends SigninCase {

    @Test
    public void gradeFromHomeAddPanelIsCheckedSavedAndShown() {
        signIn("13930030001");
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor(() -> home.userInfo != null);

        click(home.getView(), R.id.layout_add);
        // The request is peeked, not consumed, before `launchNext`, and kept so its intent can
        // later be handed back to MainActivity through `receiveResult`.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        GradeInfoActivity grade = launchNext(GradeInfoActivity.class);
        View screen = grade.getWindow().getDecorView();
        waitFor(() -> grade.provinceList != null);
        click(screen, R.id.layout_province);
        ProvinceDialogFragment provinces = (ProvinceDialogFragment) grade.getSupportFragmentManager().findFragmentByTag("province");
        clickItem(provinces.mRecyclerView, 0);
        assertEquals("北京", grade.tvProvince.getText().toString());
        waitFor(() -> grade.subjectBean != null);
        // The first three subjects are selected, and Home later shows them joined with "/".
        for (int i = 0; i < 3; i++) {
            clickItem(grade.mRecyclerView, i);
        }

        // 780 is refused with a toast and the screen stays open. 560 is then accepted.
        grade.etTotal.setText("780");
        click(screen, R.id.super_submit);
        assertEquals("请填写正确的成绩分数", ShadowToast.getTextOfLatestToast());
        assertFalse(grade.isFinishing());

        grade.etTotal.setText("560");
        click(screen, R.id.super_submit);
        waitFor(grade::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(grade).getResultCode());
        // Robolectric does not route the finished screen's result to its caller, so the result is
        // delivered to MainActivity by hand. Home's refresh depends on it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> "560分".equals(home.tvGrade.getText().toString()));
        assertEquals("北京", home.tvCity.getText().toString());
        assertEquals("物理/化学/生物", home.tvSubject.getText().toString());
    }

    @Test
    public void submitBeforeTheSubjectsArriveAsksForSubjects() {
        signIn("13930030003");
        GradeInfoActivity grade = launch(GradeInfoActivity.class);
        waitFor(() -> grade.provinceList != null);
        click(grade.getWindow().getDecorView(), R.id.layout_province);
        ProvinceDialogFragment provinces = (ProvinceDialogFragment) grade.getSupportFragmentManager().findFragmentByTag("province");
        // `tapItem` does not idle the main looper, so the subject list reply stays unhandled when
        // submit is pressed.
        tapItem(provinces.mRecyclerView, 0);
        grade.etTotal.setText("560");
        // Tapped at once: the subject list's reply has not been handled yet.
        grade.superSubmit.performClick();
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertFalse(grade.isFinishing());
    }

    @Test
    public void savedProvinceIsLockedAndTheCardPrefilled() {
        String token = signIn("13930030002");
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        // A province and one subject are saved before start. The form must then show that province
        // locked, with only the first subject selected.
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", 41, "subject_list", subjects, "score", "600", "rank", ""));
        MainActivity main = main(true);
        HomeFragment home = tab(main, HomeFragment.class);
        waitFor(() -> "600分".equals(home.tvGrade.getText().toString()));
        assertEquals("理科", home.tvSubject.getText().toString());

        click(home.getView(), R.id.iv_edit);
        GradeInfoActivity grade = launchNext(GradeInfoActivity.class);
        waitFor(() -> grade.subjectBean != null);
        assertEquals("河南", grade.tvProvince.getText().toString());
        assertFalse(grade.layoutProvince.isEnabled());
        assertEquals("*总分数仅有5次修改机会", grade.tvCountDown.getText().toString());
        assertEquals("600", grade.etTotal.getText().toString());
        assertTrue(grade.subjectBean.getList().get(0).isSelect());
        assertFalse(grade.subjectBean.getList().get(1).isSelect());
    }
}
