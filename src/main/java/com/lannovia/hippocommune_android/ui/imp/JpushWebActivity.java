/*
 * Opens a url from the launch intent in a progress WebView, or a fixed default page when the extra
 * is missing or blank. The page loads only when the device reports a network connection; otherwise
 * the screen shows just the top bar. The chrome client copies each page title into the top bar.
 * The view client keeps every link inside this WebView and cancels any load that hits a
 * certificate error.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.view.ProgressWebView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class JpushWebActivity extends AppCompatActivity {

    @BindView(R.id.activity_jpush_webview)
    ProgressWebView activityJpushWebview;
    @BindView(R.id.activity_jpush_move)
    TopLayout activityJpushMove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_web);
        ButterKnife.bind(this);

        activityJpushMove.init(this);

        String url = getIntent().getStringExtra("url");
        // trim makes a whitespace-only extra count as blank.
        if (url == null || url.trim().length() <= 0) {
            url = "http://www.lanxiniu.cn/";
        }
        // After the fallback above the url is never blank, so only the network check decides
        // whether anything loads.
        if (SystemState.isNetConnected(JpushWebActivity.this) && url.trim().length() > 0) {
            setWebSetting(activityJpushWebview);

            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A null title is shown as empty text.
                    if (title == null) {
                        title = "";
                    }
                    activityJpushMove.setTitle(title);
                }
            };
            activityJpushWebview.setWebChromeClient(webChromeClient);
            activityJpushWebview.getSettings().setJavaScriptEnabled(true);
            activityJpushWebview.getSettings().setSupportZoom(true);
            activityJpushWebview.getSettings().setBuiltInZoomControls(true);
            activityJpushWebview.setWebViewClient(new webViewClient());
            activityJpushWebview.loadUrl(url);
        }
    }

    /**
     * 设置WebSetting
     *
     * @param webView WebView
     */
    private void setWebSetting(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        // SINGLE_COLUMN reflows content to the screen width; with wide viewport and overview mode,
        // pages open zoomed out to fit.
        webSetting.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // 启用js与android本地交互
        webSetting.setJavaScriptEnabled(true);

        webSetting.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportZoom(true);
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        // reject pages with invalid certificates
        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
