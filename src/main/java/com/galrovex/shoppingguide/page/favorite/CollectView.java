/*
 * Widgets of the favorites page that CollectPresenterImpl drives: the manage toggle and its label,
 * the invalid-only and select-all checkboxes with their count texts, the delete bar, the list and
 * its swipe layout, and the loading, error and not-logged-in layouts.
 */
package com.galrovex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {
    Activity getHostActivity();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getAllCheckBox();

    TextView getAllRemindText();

    TextView getAllBracket1();

    TextView getAllNumText();

    TextView getAllBracket2();

    LinearLayout getDeleteLayout();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    /**
     * Must contain the btn_to_login view, because init looks it up here to start the login screen.
     */
    LinearLayout getNotLoginLayout();
}
