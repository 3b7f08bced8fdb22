// Stand-in for Banner 1.4.x's com.youth.banner.listener.OnBannerListener (not served here):
// told the position (0-based, in the order of setImages) of the page that was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
