/*
 * Checks the article screen opened by an "id" extra: title, date and HTML body, an unknown id, the
 * super_test button's three outcomes for the signed-in user's state, and the top-bar icons. open
 * launches the screen and settles, so the article request has finished before anything is
 * asserted. The body is read from the WebView shadow's last loadDataWithBaseURL call, because the
 * HTML never appears as text in the view tree.
 */
package auld.pasate.typical.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import auld.SyneLang.within.R;
import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.ArticleActivity;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Json;

public class ArticleTest extends AppTestCase {

    private static ArticleActivity open(String id) {
        ArticleActivity article = launch(ArticleActivity.class, intent(ArticleActivity.class).putExtra("id", id));
        settle();
        return article;
    }

    private static AlertDialog dialog() {
        // getLatestDialog can be null, and assertNotNull turns "no dialog shown" into a clear
        // failure instead of a later NullPointerException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void articleByIdShowsTitleDateAndBody() {
        ArticleActivity article = open("1");
        View root = article.getWindow().getDecorView();
        assertEquals("文章详情", text(root, R.id.mTitle));
        assertEquals("新高考志愿填报五大要点", text(root, R.id.tv_title));
        assertEquals("2024-05-20", text(root, R.id.tv_created_at));
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow keeps the exact
        // HTML handed over.
        assertTrue(shadowOf(article.tvContext).getLastLoadDataWithBaseURL().data.contains("冲、稳、保三个梯度要拉开。"));
        assertFalse(article.isLoading());
    }

    @Test
    public void articleHtmlWithPercentAndHashIsHandedOverWhole() {
        // The raw content is fetched straight from the backend, so the screen is compared with
        // exactly what the server returns.
        String content = Json.s(backend.call("articles/show", Json.obj("id", "2")), "content");
        // This guards the fixture: the article must really contain # and %, which are special
        // characters in data URLs.
        assertTrue(content.contains("color:#c00") && content.contains("10%"));
        ArticleActivity article = open("2");
        // Full equality shows that nothing was stripped, cut at # or percent-decoded on the way
        // in.
        assertEquals(content, shadowOf(article.tvContext).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void unknownArticleShowsNothingAndStopsLoading() {
        ArticleActivity article = open("999");
        // An unknown id leaves the title empty and still clears the loading state.
        assertEquals("", text(article.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(article.isLoading());
    }

    @Test
    public void testWithoutScoreAsksForScoreThenDialogCloses() {
        signIn("13904010001");
        ArticleActivity article = open("1");
        click(article.getWindow().getDecorView(), R.id.super_test);
        settle();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GradeInfoActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void testWithScoreOpensGradeAnalysis() {
        signIn("13904010002");
        // The score is set directly on the backend user record, as the string "600", so this user
        // passes the grade check.
        backend.userByMobile("13904010002").addProperty("score", "600");
        ArticleActivity article = open("2");
        click(article.getWindow().getDecorView(), R.id.super_test);
        settle();
        assertEquals(GradeAnalyseActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void testAfterSignInElsewhereLeadsToLogin() {
        signIn("13904010003");
        ArticleActivity article = open("1");
        // Logging in again on the backend with the same mobile makes the screen's token stale, so
        // the next request is answered with the signed-in-elsewhere message.
        backend.call("user/login", Json.obj("mobile", "13904010003"));
        click(article.getWindow().getDecorView(), R.id.super_test);
        settle();
        AlertDialog dialog = dialog();
        assertEquals("账号已在其他地方登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Confirming that message both opens login and finishes the article screen.
        assertTrue(article.isFinishing());
    }

    @Test
    public void backHomeAndShareIcons() {
        ArticleActivity article = open("1");
        View root = article.getWindow().getDecorView();
        click(root, R.id.iv_share);
        DialogFragment sheet = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(sheet.getDialog().isShowing());
        // The sheet is closed before the home and back icons are tapped on the activity's own view
        // tree.
        sheet.dismiss();
        click(root, R.id.iv_home);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        click(root, R.id.iv_back);
        assertTrue(article.isFinishing());
    }
}
