// Replacement of the outside library MagicIndicator (net.lucode.hackware.magicindicator), written for this app.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binds an indicator to a pager: the pager's page titles become the tabs, a tap on a tab pages the
 * pager, and paging marks the tab.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        CharSequence[] titles = new CharSequence[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        indicator.setTitles(titles, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem((Integer) v.getTag());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
