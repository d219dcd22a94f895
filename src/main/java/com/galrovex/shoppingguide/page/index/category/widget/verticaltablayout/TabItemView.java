/*
 * Abstract tab view that joins a FrameLayout container with the Checkable contract, so each
 * subclass must supply the check-state methods.
 */
package com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 每个tab的布局, 为了支持checkable接口，所以用frameLayout
 */
public abstract class TabItemView extends FrameLayout implements Checkable {
    public TabItemView(Context context) {
        super(context);
    }

}
