/*
 * A WebView with a thin horizontal ProgressBar at its top edge that shows while a page loads. init
 * adds the bar and installs an empty chrome client. setWebChromeClient always installs its own
 * wrapper, which drives the bar and then forwards to whatever client was given, so a caller
 * replacing the client keeps the bar working.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 顶部带加载进度条的WebView：进度条随页面加载前进，加载完成后隐藏
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        // The horizontal style gives a determinate line; with a max of 100, the progress values
        // from WebChromeClient map straight onto it.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        // WebView lays out its children with AbsoluteLayout params; x and y of 0 put the 3 dip
        // high bar at the top-left across the full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 3), 0, 0));
        // Passing null installs the wrapper with no client behind it, so the bar works even if no
        // client is ever set.
        setWebChromeClient(null);
    }

    /**
     * The given client is wrapped so the bar still follows the progress; the wrapper passes on
     * onProgressChanged and onReceivedTitle, the two callbacks the app's clients use.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is done and the bar hides; any lower value shows it again, so
                // each new load brings the bar back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                } else {
                    super.onReceivedTitle(view, title);
                }
            }
        });
    }
}
