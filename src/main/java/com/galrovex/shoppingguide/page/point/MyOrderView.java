/*
 * Host contract for the my-order screen. MyOrderPresenterImpl attaches the search, remind-close
 * and question clicks to these layouts, and fills the pager, indicator and remind text from the
 * order tabs request.
 */
package com.galrovex.shoppingguide.page.point;

import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.dtk.lib_view.MarqueeTextView;
import com.galrovex.shoppingguide.ui.activity.base.BaseFgActivity;
import com.galrovex.shoppingguide.ui.widget.HackyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public interface MyOrderView {

    BaseFgActivity getBaseActivity();

    LinearLayout getRightBtnLayout();

    LinearLayout getRightHolderLayout();

    LinearLayout getRemindLayout();

    MarqueeTextView getRemindTextView();

    LinearLayout getRemindCloseLayout();

    MagicIndicator getMagicIndicator();

    LinearLayout getQsLayout();

    HackyViewPager getViewPager();

    FragmentManager getSupportFragmentManager();
}
