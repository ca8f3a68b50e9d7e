package daily;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the daily horoscope pager need no handling; the tabs follow the pager.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
