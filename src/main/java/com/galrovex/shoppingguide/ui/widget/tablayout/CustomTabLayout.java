/*
 * Builds one single-line text tab per page of a ViewPager inside a horizontally scrolling row and
 * keeps the tabs and pages in step. A tab click sets the pager's current item, and the pager's
 * page-selected callback calls selectTab. selectTab restyles every tab, scrolls the chosen one
 * near the left edge and requests a redraw. selectTab and onDraw share currentTab, and onDraw
 * paints the indicator bar under that tab. setViewPager needs the pager to have its adapter
 * already, because the tabs come from the adapter's count and titles at that moment.
 */
package com.galrovex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;

/**
 * 与ViewPager联动的横向滚动Tab：点击Tab翻页，翻页选中Tab，选中Tab下方画指示线。
 */
public class CustomTabLayout extends HorizontalScrollView {


    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Read once in the constructor from the layout attributes, with fallback colours when they are
     * unset; the indicator paint takes the selected colour.
     */
    private final int selectedColor, normalColor;
    private ViewPager viewPager;
    private int currentTab;
    private float selectedTextSize = 15, normalTextSize = 14;
    /**
     * Pixels to leave between this view's left edge and the selected tab after the automatic
     * scroll.
     */
    private int scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A scroll view skips onDraw unless this is cleared, and the indicator bar would then
        // never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        selectedColor = a.getColor(R.styleable.CustomTabLayout_tabSelectedColor, Color.parseColor("#FF3C3C"));
        normalColor = a.getColor(R.styleable.CustomTabLayout_tabNormalColor, Color.parseColor("#333333"));
        a.recycle();
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * 按ViewPager的适配器标题重建Tab
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing the listener before adding it keeps one callback per pager when setViewPager is
        // called again with the same pager.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs; selectTab below then finds no child and only
        // records the position.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the tabs for the page already showing, because no page-selected event fires for
        // that page.
        selectTab(pager.getCurrentItem());
    }

    public void setTextSizes(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        // Restyles the tabs at once, so the new sizes take effect without waiting for a page
        // change.
        selectTab(currentTab);
    }

    public void setScrollOffset(int scrollOffsetPx) {
        scrollOffset = scrollOffsetPx;
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Example: a tab whose left edge is at 400 px, with an offset of 100, scrolls to 300.
            // The max with 0 stops the first tabs from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // The bar is 3 dp high along the view's bottom edge and inset 12 dp on each side, the
            // same as the tab padding, so it spans the text width.
            float inset = 12 * density;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - 3 * density, tab.getRight() - inset, getHeight(),
                    indicatorPaint);
        }
    }
}
