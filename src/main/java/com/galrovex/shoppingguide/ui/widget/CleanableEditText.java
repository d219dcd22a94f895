/*
 * Edit text that shows a clear icon on the right whenever it has text and empties itself when that
 * icon is tapped. A text watcher keeps the icon in step with the length, and onTouchEvent checks
 * whether a finished tap landed on the icon area.
 */
package com.galrovex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dataoke.shoppingguide.app1831.R;

/**
 * 有内容时右侧显示清除图标，点击图标清空
 */
public class CleanableEditText extends AppCompatEditText {

    private final Drawable clearIcon;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.icon_edit_clear);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to the intrinsic
        // size first.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Text from XML is set by the super constructor before the watcher exists, so the icon
        // state is set once here.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        setCompoundDrawables(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap clears only on ACTION_UP, with text present, within the icon's width left of the
        // right padding. With width 600, padding 20 and an icon 40 wide, x must be above 540.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // setText fires the watcher, which then removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
