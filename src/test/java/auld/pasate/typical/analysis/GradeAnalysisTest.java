package auld.pasate.typical.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.analyse.AnalyseAreaActivity;
import auld.pasate.typical.ui.activity.analyse.AnalyseMajorActivity;
import auld.pasate.typical.ui.activity.analyse.AnalyseSearchActivity;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;
import auld.pasate.typical.ui.activity.analyse.UniversityActivity;
import auld.pasate.typical.ui.fragment.HomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import core.app.common.util.CacheUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 广东 理科 score of 600 against the 2025 lines: 1 school to reach for (冲), 1 match (稳), 11 safe
 * (保). Each test uses its own number.
 */
public class GradeAnalysisTest extends ScreenCase {

    private static final long NEXT_YEAR = System.currentTimeMillis() / 1000 + 365 * 86400;

    private GradeAnalyseActivity analysis(String mobile, boolean vip) {
        scored(mobile, "44", 600, 1);
        if (vip) {
            backend.makeVip(mobile, 1, NEXT_YEAR);
        }
        GradeAnalyseActivity grade = open(GradeAnalyseActivity.class, intent(GradeAnalyseActivity.class));
        waitFor(() -> "11".equals(grade.tvLevelThreeNumber.getText().toString()));
        return grade;
    }

    private static List<String> counts(GradeAnalyseActivity grade) {
        return Arrays.asList(grade.tvLevelOneNumber.getText().toString(), grade.tvLevelTwoNumber.getText().toString(),
                grade.tvLevelThreeNumber.getText().toString());
    }

    private static List<String> shown(RecyclerView list) {
        layout(list);
        return texts(list);
    }

    @Test
    public void homeOpensTheAnalysisOfTheScore() {
        scored("13909000001", "44", 600, 1);
        MainActivity main = home();
        HomeFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof HomeFragment ? (HomeFragment) f : tab;
        }
        HomeFragment homeTab = tab;
        waitFor(() -> homeTab.userInfo != null);
        click(homeTab.getView(), R.id.super_analyse);

        GradeAnalyseActivity grade = next(GradeAnalyseActivity.class);
        waitFor(() -> "11".equals(grade.tvLevelThreeNumber.getText().toString()));
        assertEquals(Arrays.asList("1", "1", "11"), counts(grade));
        assertEquals("广东理科600>", grade.tvGrade.getText().toString());
        assertEquals("我在本科一批", grade.tvBatch.getText().toString());
        assertEquals("523分", grade.tvBatchScore.getText().toString());
        assertEquals("对应2025年省排名", grade.tvYear.getText().toString());
        assertEquals("9000名", grade.tvRanking.getText().toString());
    }

    @Test
    public void signedInElsewhereTheAnalysisSendsToSignIn() {
        String token = scored("13909000007", "44", 600, 1);
        signIn("13909000007");
        CacheUtil.put("token", token);
        GradeAnalyseActivity grade = open(GradeAnalyseActivity.class, intent(GradeAnalyseActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号已在其他地方登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grade.isFinishing());
    }

    @Test
    public void withoutVipBothFiltersOfferTheUpgrade() {
        GradeAnalyseActivity grade = analysis("13909000002", false);
        click(grade.getWindow().getDecorView(), R.id.tv_area);
        AnalyseAreaActivity area = next(AnalyseAreaActivity.class);
        waitFor(() -> area.provinceAdapter.getData().size() == 6);
        tap(area.mProvinceRecyclerView, 3, 0);
        waitFor(() -> "3".equals(area.tvCount.getText().toString()));
        Dialog loading = ShadowDialog.getLatestDialog();
        click(area.getWindow().getDecorView(), R.id.layout_sure);
        waitFor(() -> ShadowDialog.getLatestDialog() != loading);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还不是VIP用户，本次筛选无效，暂不能查看数据！", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        click(dialog.getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(VipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(area.isFinishing());

        click(grade.getWindow().getDecorView(), R.id.tv_major);
        AnalyseMajorActivity major = next(AnalyseMajorActivity.class);
        waitFor(() -> major.fragments.size() == 2);
        click(major.getWindow().getDecorView(), R.id.layout_sure);
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(major.isFinishing());
    }

    /** Picks 广东 and 郑州 in the area filter: 5 safe schools and two chips. */
    private void pickAreas(GradeAnalyseActivity grade) {
        click(grade.getWindow().getDecorView(), R.id.tv_area);
        AnalyseAreaActivity area = next(AnalyseAreaActivity.class);
        waitFor(() -> area.provinceAdapter.getData().size() == 6 && area.areaAdapter.getData().size() == 10);
        tap(area.mProvinceRecyclerView, 3, 0);
        tap(area.mAreaRecyclerView, 4, 0);
        waitFor(() -> "5".equals(area.tvCount.getText().toString()));
        click(area.getWindow().getDecorView(), R.id.layout_sure);
        waitFor(area::isFinishing);
        returnResult(area, grade);
        waitFor(() -> "5".equals(grade.tvLevelThreeNumber.getText().toString()));
    }

    @Test
    public void vipAreasBecomeChipsAndDeletingOneRecounts() {
        GradeAnalyseActivity grade = analysis("13909000003", true);
        pickAreas(grade);
        assertEquals(Arrays.asList("广东", "×", "郑州", "×"), shown(grade.mScreenRecyclerView));
        // The region chip left behind is sent by its area id: only the two 郑州 schools remain.
        tap(grade.mScreenRecyclerView, 0, R.id.iv_delete);
        waitFor(() -> "2".equals(grade.tvLevelThreeNumber.getText().toString()));
        assertEquals(Arrays.asList("0", "0", "2"), counts(grade));
        assertEquals(Arrays.asList("郑州", "×"), shown(grade.mScreenRecyclerView));
    }

    @Test
    public void vipMajorsFromTheTreeAndTheSearchRecount() {
        GradeAnalyseActivity grade = analysis("13909000004", true);
        click(grade.getWindow().getDecorView(), R.id.tv_major);
        AnalyseMajorActivity major = next(AnalyseMajorActivity.class);
        waitFor(() -> major.fragments.size() == 2 && major.fragments.get(0).getView() != null);
        RecyclerView tree = (RecyclerView) major.fragments.get(0).getView();
        // 工学 > 计算机类 > 计算机科学与技术, 软件工程 ...
        assertEquals("软件工程", shown(tree).get(3));
        tap(tree, 3, 0);
        waitFor(() -> "3".equals(major.tvCount.getText().toString()));

        click(major.getWindow().getDecorView(), R.id.layout_search);
        AnalyseSearchActivity search = next(AnalyseSearchActivity.class);
        search.etInput.setText("汉语");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("汉语言文学", "本科", "汉语国际教育", "本科"), shown(search.mRecyclerView));
        tap(search.mRecyclerView, 1, 0);
        waitFor(() -> "6".equals(search.tvCount.getText().toString()));
        click(search.getWindow().getDecorView(), R.id.layout_sure);
        returnResult(search, major);
        assertEquals("6", major.tvCount.getText().toString());

        click(major.getWindow().getDecorView(), R.id.layout_sure);
        waitFor(major::isFinishing);
        returnResult(major, grade);
        waitFor(() -> "5".equals(grade.tvLevelThreeNumber.getText().toString()));
        assertEquals(Arrays.asList("0", "1", "5"), counts(grade));
        assertEquals(Arrays.asList("软件工程", "×", "汉语国际教育", "×"), shown(grade.mScreenRecyclerView));
    }

    @Test
    public void afterAMajorSearchOnlyTheNewTabsListShows() {
        GradeAnalyseActivity grade = analysis("13909000007", true);
        click(grade.getWindow().getDecorView(), R.id.tv_major);
        AnalyseMajorActivity major = next(AnalyseMajorActivity.class);
        waitFor(() -> major.fragments.size() == 2);
        tapText(major.magicIndicator, "专科");
        click(major.getWindow().getDecorView(), R.id.layout_search);
        AnalyseSearchActivity search = next(AnalyseSearchActivity.class);
        search.etInput.setText("汉语");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(search.mRecyclerView, 1, 0);
        click(search.getWindow().getDecorView(), R.id.layout_sure);
        returnResult(search, major);
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : major.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) {
                shown.add(f);
            }
        }
        assertEquals(Collections.singletonList(major.fragments.get(0)), shown);
    }

    @Test
    public void deletingAChipInTheSchoolListAfterItsUserInfoFailedOnlyRecounts() {
        GradeAnalyseActivity grade = analysis("13909000008", true);
        pickAreas(grade);
        // A sign-in elsewhere makes the school list's user-info request fail.
        String token = CacheUtil.getString("token");
        signIn("13909000008");
        CacheUtil.put("token", token);
        click(grade.getWindow().getDecorView(), R.id.layout_insurance);
        UniversityActivity list = next(UniversityActivity.class);
        settle();
        tap(list.mScreenRecyclerView, 0, R.id.iv_delete);
        waitFor(() -> "保：共2所".equals(list.tvUnStatus.getText().toString()));
        settle();
        assertEquals(0, list.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void withoutVipTheSafeListShowsTwoSchoolsAndTheUpgrade() {
        GradeAnalyseActivity grade = analysis("13909000005", false);
        click(grade.getWindow().getDecorView(), R.id.layout_insurance);
        UniversityActivity list = next(UniversityActivity.class);
        BaseQuickAdapter<?, ?> schools = (BaseQuickAdapter<?, ?>) list.mRecyclerView.getAdapter();
        waitFor(() -> schools.getData().size() == 2);
        assertEquals("保：共11所", list.tvUnStatus.getText().toString());
        assertEquals("11", list.tvVipNu.getText().toString());
        assertEquals(View.VISIBLE, list.layoutVipMore.getVisibility());
        assertEquals(Arrays.asList("郑州大学", "211 | 双一流 ", "概率仅VIP可见"), shown(list.mRecyclerView).subList(0, 3));
        click(list.getWindow().getDecorView(), R.id.super_vip);
        assertEquals(VipActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void vipSeesEverySafeSchoolWithItsChancePageByPage() {
        GradeAnalyseActivity grade = analysis("13909000006", true);
        click(grade.getWindow().getDecorView(), R.id.layout_insurance);
        UniversityActivity list = next(UniversityActivity.class);
        BaseQuickAdapter<?, ?> schools = (BaseQuickAdapter<?, ?>) list.mRecyclerView.getAdapter();
        waitFor(() -> schools.getData().size() == 10);
        assertEquals(View.GONE, list.layoutVipMore.getVisibility());
        scrollToEnd(list.mRecyclerView);
        waitFor(() -> schools.getData().size() == 11);
        layout(list.mRecyclerView);
        View first = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("97%", ((TextView) first.findViewById(R.id.tv_vip_status)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.iv_vip).getVisibility());
    }
}
