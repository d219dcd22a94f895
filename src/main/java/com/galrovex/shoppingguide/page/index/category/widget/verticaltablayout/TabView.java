/*
 * Shows one vertical tab: an optional icon loaded with Glide, then the title. setChecked toggles
 * the checked look, with a different background, text colour and bold title.
 */
package com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 竖向Tab：图标（有时）和标题，选中时白底红字
 */
public class TabView extends TabItemView {

    private final TextView titleView;
    private boolean checked;

    public TabView(Context context, String title, String icon) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The icon view is only added when an icon string is present; otherwise the row holds just
        // the title.
        if (!TextUtils.isEmpty(icon)) {
            ImageView iconView = new ImageView(context);
            // 18 is in dp and is converted to pixels by screen density; for example, density 3
            // gives a 54-pixel square.
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            content.addView(iconView, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(icon).into(iconView);
        }
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(14);
        // This is a raw pixel value, so the gap between icon and text does not scale with density.
        titleView.setPadding(8, 0, 0, 0);
        content.addView(titleView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Called last so the title view already exists; this gives every new tab the unchecked
        // look.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F5F5F5"));
        titleView.setTextColor(checked ? Color.parseColor("#FF3C3C") : Color.parseColor("#333333"));
        titleView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
