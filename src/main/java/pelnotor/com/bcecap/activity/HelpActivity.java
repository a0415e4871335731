/*
 * Shows the help page under H5_BASE_URL in a WebView with JavaScript enabled; the back area closes
 * the activity.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.main_back)
    LinearLayout title_back;
    @BindView(R.id.help_wb)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTtileHide();
        ButterKnife.bind(this);
        title_back.setClickable(true);
        title_back.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(GlobalContant.H5_BASE_URL + "/h5/help/index.html");
    }

    /**
     * Registered through setOnClickListener(this), it reacts only to the back area's id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back) {
            finish();
        }
    }
}
