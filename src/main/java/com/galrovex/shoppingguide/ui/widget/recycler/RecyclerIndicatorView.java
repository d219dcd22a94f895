/*
 * Shows a horizontal strip of two-line items, a title over a subtitle, built from two parallel
 * string lists. The item at index selected gets a highlight background and white text, and the
 * others get a paler text colour on a transparent background. setIndicators replaces both lists
 * and rebinds, and setSelected moves the highlight and scrolls it into view. A click on an item
 * reports its adapter position to the registered listener. The adapter is an inner class, so it
 * reads the view's lists, selection and listener directly.
 */
package com.galrovex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向指示器：每项一个标题和副标题，选中项高亮，点击通知监听
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }

    /**
     * onBindViewHolder reads both lists by the same index, but only titles sets the item count, so
     * subTitles needs at least as many entries as titles.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> subTitles = new ArrayList<>();
    private OnIndicatorClickListener listener;
    /**
     * Adapter position of the highlighted item. It starts at 0, and a value outside the list
     * highlights no item.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new IndicatorAdapter());
    }

    public void setIndicators(List<String> titles, List<String> subTitles) {
        // The caller's lists are copied into this view's own lists, so later changes to the
        // caller's lists only show after another call.
        this.titles.clear();
        this.titles.addAll(titles);
        this.subTitles.clear();
        this.subTitles.addAll(subTitles);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every row so that both the old and the new selection repaint, then scrolls so
        // the chosen item is on screen.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class IndicatorAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // Each item is one fifth of the parent's current width, so five items fill the strip;
            // for example, a 1080 px parent gives 216 px items.
            item.setLayoutParams(new LayoutParams(parent.getWidth() / 5, LayoutParams.MATCH_PARENT));
            for (int i = 0; i < 2; i++) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                item.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            // Child 0 is the title and child 1 the subtitle, in the order onCreateViewHolder added
            // them.
            TextView title = (TextView) item.getChildAt(0);
            TextView subTitle = (TextView) item.getChildAt(1);
            title.setText(titles.get(position));
            title.setTextSize(16);
            subTitle.setText(subTitles.get(position));
            subTitle.setTextSize(11);
            int color = position == selected ? Color.WHITE : Color.parseColor("#FFCDD2");
            title.setTextColor(color);
            subTitle.setTextColor(color);
            item.setBackgroundColor(position == selected ? Color.parseColor("#D32F2F") : Color.TRANSPARENT);
            // The listener field is read when the click happens, so a listener set after binding
            // still receives clicks.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIndicatorClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
