/*
 * Sort bar with three equal-width tabs: default, sales and price. A tap sets the sort key,
 * recolors the tabs, updates the price label arrow and reports the key to the listener. The sort
 * key string is the only state, and updateItems derives every label and color from it.
 */
package com.galrovex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品列表排序栏：综合、销量、价格（再点切换升降序）
 */
public class GoodsListOrderByView extends LinearLayout implements View.OnClickListener {

    public static final String SORT_DEFAULT = "default";
    public static final String SORT_SALES = "sales";
    public static final String SORT_PRICE_ASC = "price_asc";
    public static final String SORT_PRICE_DESC = "price_desc";

    public interface OnOrderChangeListener {
        void onOrderChanged(String sort);
    }

    /**
     * Tabs in the order default, sales, price; onClick and updateItems both rely on this order.
     */
    private final TextView[] items = new TextView[3];
    private OnOrderChangeListener listener;
    private String sort = SORT_DEFAULT;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"综合", "销量", "价格"};
        for (int i = 0; i < items.length; i++) {
            items[i] = new TextView(context);
            items[i].setText(names[i]);
            items[i].setGravity(Gravity.CENTER);
            items[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            items[i].setOnClickListener(this);
            addView(items[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateItems();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == items[0]) {
            sort = SORT_DEFAULT;
        } else if (v == items[1]) {
            sort = SORT_SALES;
        } else {
            // Price toggles: from any other sort it goes ascending first, then each tap flips it.
            // From default, one price tap gives price_asc and another gives price_desc.
            sort = SORT_PRICE_ASC.equals(sort) ? SORT_PRICE_DESC : SORT_PRICE_ASC;
        }
        updateItems();
        // The listener hears every tap, including a tap on the sort already selected.
        if (listener != null) {
            listener.onOrderChanged(sort);
        }
    }

    private void updateItems() {
        // Both price sorts map to tab 2.
        int selected = SORT_DEFAULT.equals(sort) ? 0 : SORT_SALES.equals(sort) ? 1 : 2;
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == selected ? Color.parseColor("#FF3C3C") : Color.parseColor("#333333"));
        }
        // The arrow shows only while a price sort is active, and other sorts show the bare label.
        items[2].setText(SORT_PRICE_DESC.equals(sort) ? "价格↓" : SORT_PRICE_ASC.equals(sort) ? "价格↑" : "价格");
    }
}
