/*
 * Shows an order page in a WebView and lets that page choose the next payment step through a
 * JavaScript bridge named jstojava. Start and StartV2 pack the order fields into intent extras,
 * and onCreate unpacks them into fields, sets up the WebView and loads the url. The WebViewClient
 * records each page's address in pageUrl. The bridge method completeContext compares that address
 * with the launch url before it opens the offline-pay dialog, the payment screen or the main
 * screen. The bridge reads the fields that onCreate fills, so they hold their values before any
 * page can call it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.List;

public class HtmlActivity2 extends Activity {

    private static final int REQUEST_USE_COUPONS = 112;
    /**
     * Request code passed when PayActivity is started from completeContext.
     */
    private static final int REQUEST_PAY = 0;
    private TopLayout topLayout;
    private ProgressBar progressBar;
    private WebView webView;
    private String url;
    private String orderNumber;
    private String orderType;
    private String total;
    private String rent;
    private String deposit;
    private String earnest;
    private String service;
    private String weiyue;
    private CredentialsInfo credentialsInfo;
    private OfflineDialog offlineDialog;
    private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList;
    /**
     * Written on the UI thread in onPageStarted and read by completeContext, which the WebView
     * invokes on its own bridge thread; volatile makes the latest write visible across those
     * threads.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html2);
        // The two launchers fill different extras: Start sets the fee strings but no priceList,
        // and StartV2 sets priceList but no fee strings, so the extras that were not sent read
        // back as null here.
        url = getIntent().getStringExtra("url");
        Log.d("HtmlActivity2", String.valueOf(url));

        orderNumber = getIntent().getStringExtra("orderNumber");
        orderType = getIntent().getStringExtra("orderType");
        total = getIntent().getStringExtra("total");
        rent = getIntent().getStringExtra("rent");
        deposit = getIntent().getStringExtra("deposit");
        earnest = getIntent().getStringExtra("earnest");
        service = getIntent().getStringExtra("service");
        weiyue = getIntent().getStringExtra("weiyue");
        credentialsInfo = (CredentialsInfo) getIntent().getSerializableExtra("credentialsInfo");
        priceList = (List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType>) getIntent().getSerializableExtra("priceList");

        // An empty or missing url shows an error toast and ends the screen; finish() only
        // schedules the close, so the setup below still runs.
        if (url == null || url.equals("")) {
            MakeToast.create(this, "页面错误");
            finish();
        }
        topLayout = findViewById(R.id.top_layout_activity_function_clean);
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);

        topLayout.init(this);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings settings = webView.getSettings();
        // Cached copies are used whenever present, even if expired, and the network is used only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach JsInterface as the global object jstojava; the JavaScript setting
        // above must be enabled for it to be callable.
        webView.addJavascriptInterface(new JsInterface(HtmlActivity2.this),
                "jstojava");
        webView.loadUrl(url);
        // The clients are attached after loadUrl; page callbacks arrive through the main thread's
        // message loop, so they come only after onCreate returns.
        initListener();
    }

    private void initListener() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every navigation, including redirects and followed links, updates pageUrl, so
                // the bridge judges the page that is loading now rather than the first one opened.
                pageUrl = url;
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
                // newProgress runs from 0 to 100 and drives the bar directly; onPageFinished hides
                // the bar.
                progressBar.setProgress(newProgress);
            }
        });
    }

    /**
     * Compares the current page with the launch url by scheme and host, both case-insensitive, and
     * by port; path and query are ignored. Uri.getPort gives -1 when no port is written, so the
     * same host with no port on both sides matches (-1 == -1), but a page that writes :443
     * explicitly fails against a launch url without one (-1 vs 443).
     */
    private boolean isSameOrigin(String currentUrl) {
        // A null on either side counts as a mismatch, so the bridge refuses the call.
        if (url == null || currentUrl == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(currentUrl);
        String baseScheme = base.getScheme();
        String baseHost = base.getHost();
        String pageHost = page.getHost();
        // Two null hosts count as equal; a null launch scheme always fails the check.
        return baseScheme != null && baseScheme.equalsIgnoreCase(page.getScheme())
                && (baseHost == null ? pageHost == null : baseHost.equalsIgnoreCase(pageHost))
                && base.getPort() == page.getPort();
    }

    /**
     * Launches with the itemised fee strings; no priceList is sent on this path.
     */
    public static void Start(Context context, String url, String orderNum, String orderType, String total,
                             String rent, String deposit, String earnest,
                             String service, String weiyue, CredentialsInfo credentialsInfo) {
        Intent intent = new Intent(context, HtmlActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("orderNumber", orderNum);
        intent.putExtra("orderType", orderType);
        intent.putExtra("total", total);
        intent.putExtra("rent", rent);
        intent.putExtra("deposit", deposit);
        intent.putExtra("earnest", earnest);
        intent.putExtra("service", service);
        intent.putExtra("weiyue", weiyue);
        intent.putExtra("credentialsInfo", credentialsInfo);
        context.startActivity(intent);
    }

    /**
     * Launches with a price list in place of separate fee strings; the list object must implement
     * Serializable, or the cast throws ClassCastException.
     */
    public static void StartV2(Context context, String url, String orderNum, String orderType,
                               CredentialsInfo credentialsInfo, List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList) {
        Intent intent = new Intent(context, HtmlActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("orderNumber", orderNum);
        intent.putExtra("orderType", orderType);
        intent.putExtra("credentialsInfo", credentialsInfo);
        intent.putExtra("priceList", (Serializable) priceList);
        context.startActivity(intent);
    }

    /**
     * Inner class, so the bridge reads and writes the activity's fields directly.
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Called from the page: "1" continues to payment, and any other value returns to the main
         * screen. Calls from a page whose scheme, host or port differ from the launch url are
         * ignored.
         */
        @JavascriptInterface
        public void completeContext(String form) {
            if (!isSameOrigin(pageUrl)) {
                return;
            }
            if (form.equals("1")) {
                // When the credentials mark offline payment as "1", the offline dialog is shown
                // instead of in-app payment. The dialog is built once and reused on later calls,
                // and its confirm button opens UploadCredentialsActivity with the credentials as
                // the Reserve extra. The bridge runs on its own thread, so the dialog is built and
                // shown on the UI thread.
                if ("1".equals(credentialsInfo.getOfflinepay())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(offlineDialog==null){
                                offlineDialog = new OfflineDialog(HtmlActivity2.this);
                                offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(HtmlActivity2.this,
                                                UploadCredentialsActivity.class).putExtra("Reserve", credentialsInfo));

                                    }
                                });
                            }
                            offlineDialog.show(credentialsInfo);
                        }
                    });
                } else {
                    // Online payment hands the order number, order type, total and price list to
                    // PayActivity, then closes this screen.
                    Intent intent = new Intent(HtmlActivity2.this, PayActivity.class);
                    intent.putExtra("orderNumber", orderNumber);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("total", total);
                    intent.putExtra("priceList", (Serializable) priceList);
                    startActivityForResult(intent, REQUEST_PAY);
                    finish();
                }
            } else {
                // Any value other than "1" leaves the flow for MainActivity and closes this page.
                Intent intent = new Intent(HtmlActivity2.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

}
