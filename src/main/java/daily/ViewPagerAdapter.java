package daily;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorridex.horoscope.ui.DailyHoroscopeActivity;

/**
 * Pages of the daily horoscope: the activity's fragments, titled by its tab titles.
 */
public final class ViewPagerAdapter extends FragmentPagerAdapter {
    public final DailyHoroscopeActivity activity;

    public ViewPagerAdapter(DailyHoroscopeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    /**
     * Each setupTabs makes new fragments: their own ids keep the pager from handing back the
     * fragments of an earlier load, kept under the same positions.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
