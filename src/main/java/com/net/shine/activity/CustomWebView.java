/*
 * Shows one page, whose URL comes from the "shineurl" extra, in a WebView that can only be looked
 * at. JavaScript and plugins are on, and the page is fitted to the screen in a single column.
 * Every touch is consumed before it reaches the page, and the toolbar's navigation button closes
 * the activity.
 */
package com.net.shine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.net.shine.R;

public class CustomWebView extends AppCompatActivity {
    private WebView webView;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // The toolbar must be installed as the action bar first, or getSupportActionBar() below
        // has no bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            url = bundle.getString("shineurl");
        }

        webView = (WebView) findViewById(R.id.my_webview);
        // A plain WebViewClient keeps link loads inside this WebView instead of handing them to
        // another app.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setHapticFeedbackEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl(url);
        // Disabling the view after loadUrl blocks user input but does not stop the page from
        // loading.
        webView.setEnabled(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow all touches so the page cannot be interacted with
                return true;
            }
        });

    }
}
