/*
 * Shows tabs from a TabAdapter stacked in a scrolling column, keeps one selected, and tells the
 * registered listeners when a tab is clicked. setTabAdapter rebuilds all tabs and selects the
 * first one without notifying listeners. Only clicks reach listeners. A click on the tab already
 * selected is reported as a reselect.
 */
package com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向Tab栏：由适配器生成Tab，点击选中并通知监听
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        TabItemView getTabView(int position);
    }

    private final LinearLayout tabContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while setTabAdapter adds the tabs, so setTabHeight must be called before it to
     * have any effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabContainer.removeAllViews();
        // Resets the selection so the first click after a rebuild is never taken for a reselect.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TabItemView tab = adapter.getTabView(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is worked out before setTabSelected changes selected; otherwise every
                    // click would count as a reselect.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With zero tabs nothing is selected and selected stays -1.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // No duplicate check is made, so the same listener added twice is called twice.
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        selected = position;
        // A position outside the tab range unchecks every tab, and getChildAt then returns null so
        // no scroll happens.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((TabItemView) tabContainer.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's top sits near the middle, clamped at 0. For example, a tab top
            // of 600 in an 800-pixel view scrolls to 200.
            smoothScrollTo(0, Math.max(0, tab.getTop() - getHeight() / 2));
        }
    }
}
