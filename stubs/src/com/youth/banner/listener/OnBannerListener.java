/*
 * Stand-in for the banner library (com.youth.banner, 1.4 API), not the library itself:
 * told the position of the page that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
