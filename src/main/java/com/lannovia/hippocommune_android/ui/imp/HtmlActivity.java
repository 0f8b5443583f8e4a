/*
 * Shows one web page inside the app under a header bar, with a progress bar while it loads. Start
 * puts the address in an Intent. onCreate reads it back, closes with a toast if it is null or
 * empty, and otherwise configures the WebView and loads the page. initListener then attaches the
 * clients that move the progress bar; this works after loadUrl because loading is asynchronous and
 * the page events arrive later on the main thread.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.StatusBarUtil;
import com.lannovia.hippocommune_android.view.TopLayout;

public class HtmlActivity extends Activity {
    private TopLayout topLayout;
    private WebView webView;
    private ProgressBar progressBar;

    private String url;

    /**
     * The url extra is the only input this activity reads.
     */
    public static void Start(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.statusBarLightMode(this);
        setContentView(R.layout.activity_html);

        url = getIntent().getStringExtra("url");

        // A missing or empty address ends the activity before any view lookup, so the view fields
        // stay null in that case.
        if (url == null || url.equals("")) {
            MakeToast.create(this, "页面错误");
            finish();
            return;
        }

        topLayout = (TopLayout) findViewById(R.id.top_layout_activity_function_clean);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);

        topLayout.init(this);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings ws = webView.getSettings();
        // Cached resources are used whenever present, even if expired, and the network only when
        // nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // Page scripts reach JsInterface through a global object named jstojava; only methods
        // marked @JavascriptInterface are callable.
        webView.addJavascriptInterface(new JsInterface(this), "jstojava");
        webView.loadUrl(url);
        initListener();
    }

    private void initListener() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when a load finishes and shown again when the next one starts, so every
                // link followed inside the page shows it anew.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which fits a ProgressBar whose maximum is 100.
                progressBar.setProgress(newProgress);
            }
        });
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void completeContext(String content) {

        }
    }

}
