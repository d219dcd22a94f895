/*
 * Contract through which IndexDdqPresenterImpl reaches IndexDdqNewFragment: the loading and error
 * panels with their reload button, the host activity, a child fragment manager, and the tab
 * background, indicator and view pager.
 */
package com.galrovex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecyclerIndicator();

    HackyViewPager getViewPager();
}
