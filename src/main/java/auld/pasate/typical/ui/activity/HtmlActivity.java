/*
 * Shows a web page in a WebView under a title, both taken from the launching Intent's extras.
 */
package auld.pasate.typical.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;

/**
 * A web page: extra "link" in a WebView, extra "title" (may be absent) as the title.
 */
public class HtmlActivity extends BaseActivity {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    /**
     * A missing title extra gives null, which the TextView shows as empty text.
     */
    @Override
    public void initTitle() {
        ((TextView) findViewById(R.id.mTitle)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are switched on so that script-driven pages and pages using
        // web storage work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Depends on the webView set up in initViews, so it must run after it.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
