/*
 * Displays a web page whose header title and URL come from the launching intent's "title" and
 * "web" extras, with JavaScript and DOM storage enabled.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pelnotor.com.bcecap.R;

/**
 * 网页（标题与地址由调用方传入：title、web）
 */
public class XieYiWebActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi_web);
        String title = getIntent().getStringExtra("title");
        String web = getIntent().getStringExtra("web");
        // A missing title extra becomes an empty header text instead of null.
        setTopView(true, title == null ? "" : title);
        webView = (WebView) findViewById(R.id.xieyi_wb);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(web);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and closes the screen only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
