/*
 * Widget accessors the brand page presenter drives: it toggles the loading layout, hands the error
 * layout to the retry helper, sets the title and banner, and binds the category pager to the tab
 * layout.
 */
package com.galrovex.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;
import com.galrovex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IBrandView {

    BaseFgActivity getBaseActivity();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
