// Stand-in for Youth Banner's OnBannerListener: told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(Object data, int position);
}
