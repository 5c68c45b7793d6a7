package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener (com.youth.banner 1.4.x API, not served by any
 * registry here): told the position of the page that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
