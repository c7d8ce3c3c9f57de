// Stand-in for the banner library's OnBannerListener (com.youth.banner.listener), written from the app's callers.
package com.youth.banner.listener;

/** Called with the 0-based index of the image that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
