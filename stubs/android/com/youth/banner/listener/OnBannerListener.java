// Stand-in for banner 1.4 (not served): told the position of the banner item tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
