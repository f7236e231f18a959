/*
 * Walks from the second bottom tab of the home screen into the help centre and checks its two
 * lists. The first is a four-column grid of categories. The second shows only the picked
 * category's questions, and each question expands to show its answer directly beneath it and
 * collapses on a second tap. Every step waits on shown texts because both lists fill
 * asynchronously.
 */
package auld.pasate.typical.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.HelpActivity;
import auld.pasate.typical.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HelpTest extends AppTestCase {

    @Test
    public void meHelpShowsCategoriesQuestionsAndAnswers() {
        MainActivity main = launch(MainActivity.class);
        main.tab.getChildAt(1).performClick();
        click(main.getWindow().getDecorView(), R.id.super_help);
        HelpActivity help = launchNext(HelpActivity.class);
        View root = help.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("如何注册登录？"));

        assertEquals("帮助中心", text(root, R.id.mTitle));
        assertEquals(4, ((GridLayoutManager) help.mTitleRecyclerView.getLayoutManager()).getSpanCount());
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("账号问题", "VIP会员", "志愿填报", "其他问题", "账号在其他设备登录怎么办？")));
        // At first only the first category's questions are shown, so a VIP question is absent.
        assertFalse(shown.contains("VIP会员有什么权益？"));

        help.mTitleRecyclerView.getChildAt(1).performClick();
        waitFor(() -> texts(root).contains("VIP会员有什么权益？"));
        assertFalse(texts(root).contains("如何注册登录？"));
        String answer = "VIP会员可查询大学录取率、使用志愿填报参考等功能。";
        assertFalse(texts(root).contains(answer));

        help.mRecyclerView.getChildAt(0).performClick();
        waitFor(() -> texts(root).contains(answer));
        shown = texts(help.mRecyclerView);
        // The answer is the very next text after its question, so it opens inline under that row.
        assertEquals(shown.indexOf("VIP会员有什么权益？") + 1, shown.indexOf(answer));
        help.mRecyclerView.getChildAt(0).performClick();
        waitFor(() -> !texts(root).contains(answer));
    }
}
