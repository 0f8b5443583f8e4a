/*
 * Shows a web page given through the intent's "url" extra, using a fixed default address when that
 * extra is missing or blank. If the "title" extra is missing or blank, the top bar is hidden and
 * the page is pushed down by the status bar's height; otherwise the title is shown. The page loads
 * only when the device has a network connection, and otherwise the WebView stays empty. Links open
 * inside this WebView, and loading is cancelled on any SSL error.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 活动
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.activity_function_move)
    WebView webView;

    @BindView(R.id.top_layout_activity_function_move)
    TopLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_move);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initWebView();
    }

    private void initTopLayout() {
        topLayout.init(this);

        String title = getIntent().getStringExtra("title");
        // A title of only spaces is treated like no title.
        if (title == null || title.trim().length() <= 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            // Moves the page down by the status bar's height so that it does not run under the
            // status bar once the top bar is hidden.
            layoutParams.topMargin = DisplayUtils.getStatusBarHeight(WebActivity.this);
            webView.setLayoutParams(layoutParams);

            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setTitle(title);
        }
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        if (url == null || url.trim().length() <= 0) {
            url = "http://www.lanxiniu.cn/";
        }

        // Without a network connection, JavaScript, zoom and the client are never set up and no
        // URL is loaded.
        if (SystemState.isNetConnected(this) && (url.trim().length() > 0)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);

            // Set before loadUrl so that redirects and links are handled by this client rather
            // than by an outside browser.
            webView.setWebViewClient(new webViewClient());
            webView.loadUrl(url);
        }
    }

    private void setWebSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link in this same WebView and returns true so the system does not open it
            // elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load, so a page with a certificate error is never shown.
            handler.cancel();
        }
    }
}
