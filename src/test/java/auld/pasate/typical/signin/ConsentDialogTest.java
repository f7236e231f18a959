/*
 * Covers the consent dialog that MainActivity shows while the `agree` flag in CacheUtil is unset.
 * Its two clickable spans open the agreement pages. Agreeing stores the flag and keeps the app
 * open, so later starts show no dialog, while refusing finishes MainActivity and leaves the flag
 * false.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.dialog.AgreeDialogFragment;

import core.app.common.util.CacheUtil;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class ConsentDialogTest extends SigninCase {

    @Test
    public void firstStartShowsConsentWithLinksUntilAgreed() {
        MainActivity main = main(false);
        AgreeDialogFragment agree = consent(main);
        assertTrue(agree.getDialog().isShowing());

        Spanned text = (Spanned) agree.tvStr.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // `getSpans` gives no ordering, so the spans are sorted by start offset. Link 0 is then
        // the first agreement in the text and link 1 the second.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        links[0].onClick(agree.tvStr);
        Intent service = nextStarted();
        assertEquals(HtmlActivity.class.getName(), started(service));
        assertEquals("http://agreements.example/service.html", service.getStringExtra("link"));
        assertEquals("注册服务协议", service.getStringExtra("title"));
        links[1].onClick(agree.tvStr);
        assertEquals("http://agreements.example/privacy.html", nextStarted().getStringExtra("link"));

        click(agree.getView(), R.id.yes);
        assertTrue(CacheUtil.getBoolean("agree"));
        assertFalse(main.isFinishing());
        assertNull(consent(main));
        // A second `main(false)` still finds no dialog, because `main(false)` leaves the stored
        // flag alone and the app reads the flag.
        assertNull(consent(main(false)));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        MainActivity main = main(false);
        click(consent(main).getView(), R.id.no);
        assertTrue(main.isFinishing());
        assertFalse(CacheUtil.getBoolean("agree"));
    }

    /**
     * Looks the dialog up by its `agree` tag and returns null when it is not shown.
     */
    private static AgreeDialogFragment consent(MainActivity main) {
        return (AgreeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("agree");
    }
}
