// Stand-in for the Banner 1.4 library's click listener, which no registry here serves. Written from
// its only caller, HomeFragment.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * Called when the page at position (an index into the images given to the banner) is tapped.
     */
    void OnBannerClick(int position);
}
