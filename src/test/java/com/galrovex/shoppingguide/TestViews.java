/*
 * Gathers what a user would read on screen. texts walks a view tree depth-first and keeps the
 * non-empty strings of visible TextViews, in layout order. currentPage picks the ViewPager child
 * whose left edge equals the pager's scroll offset.
 */
package com.galrovex.shoppingguide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees: the texts of the shown views.
 */
public class TestViews {

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The page a ViewPager shows now (scrolled there as a drawn frame would). */
    public static View currentPage(ViewPager pager) {
        // computeScroll applies a pending smooth scroll at once, so getScrollX already matches the
        // selected page without a drawn frame.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Null when no child lines up with the scroll offset, for example before the pager has any
        // pages.
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its children too, so the whole subtree is skipped
        // rather than only its own text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
