/*
 * Shows the web page whose URL arrives in the "web" intent extra, loading it in a WebView that
 * supports zoom.
 */
package com.netease.nim.uikit.business;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.nim.uikit.R;

public class WebClickActivity extends AppCompatActivity {


    private     WebSettings settings;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_click);
        // This has to come after setContentView, because initData finds the WebView in the
        // inflated layout.
        initData();
    }

    private void initData() {
        String web = getIntent().getStringExtra("web");
        webView =(WebView)findViewById(R.id.web);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load clicked links itself instead of passing
                // them to another app.
                return false;
            }
        });
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setDefaultFontSize(100);
        webView.loadUrl(web);
    }
}
