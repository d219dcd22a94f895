/*
 * Extends the shared header view with the widgets HomePresenter controls: the signed and
 * not-signed entry states, the message dot, and the column pager and tabs. It also covers the
 * category grid built from the column names and the error layout shown when loading the columns
 * fails.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView extends HomeHeaderView {
    RelativeLayout getSignEntryBase();

    LinearLayout getNotSignedBase();

    LinearLayout getSignedBase();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyContainer();

    LinearLayout getStrategyBtn();

    /**
     * Its child fragment manager owns the column pages, so the pages are nested inside this
     * fragment.
     */
    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    /**
     * Shown with a retry bound to loadIndexData when the column request fails, and hidden after
     * the request succeeds.
     */
    LinearLayout getErrorReloadBase();
}
