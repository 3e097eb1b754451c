/*
 * Loads a page named by an intent extra into a WebView that runs JavaScript, and makes Back step
 * through the page's history before it closes the screen.
 */
package com.lannero.zddzn.activity.helper;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;

/** Shows the web page its caller passes ("url"), under its "title". */
public class WebActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // A null or empty title becomes an empty title text.
        setTittleText(TextUtils.isEmpty(title) ? "" : title);
        mWebView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With no url the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
