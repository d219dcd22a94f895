/*
 * Host contract for order search. OrderSearchPresenterImpl reads the order number, starts a search
 * from the search layout, and shows the loading layout with a progress message.
 */
package com.galrovex.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovex.shoppingguide.ui.activity.base.BaseActivity;
import com.galrovex.shoppingguide.ui.widget.CleanableEditText;

public interface OrderSearchView {

    BaseActivity getBaseActivity();

    CleanableEditText getOrderNoEditText();

    LinearLayout getDoSearchLayout();

    LinearLayout getLoadingLayout();

    TextView getProgressMessageView();
}
