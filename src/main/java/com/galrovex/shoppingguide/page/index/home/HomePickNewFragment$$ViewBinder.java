/*
 * Fills the view fields of a HomePickNewFragment from its inflated layout and clears them again.
 * bind runs one lookup per field through the ButterKnife Finder, and unbind sets the same thirteen
 * fields back to null. findRequiredView fails with the quoted field name in its message when an id
 * is absent, so a layout missing any of these ids stops binding. castView converts each found view
 * to the type of its target field.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields declared as plain View take the found view directly, with no castView step,
        // because no narrower type is needed.
        view = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
        target.vHomePickBac = view;
        view = finder.findRequiredView(source, R.id.tab_bar, "field 'tab_bar'");
        target.tab_bar = finder.castView(view, R.id.tab_bar, "field 'tab_bar'");
        // The field name and the id differ here. The list is bound from swipe_target, the same id
        // the web column binder uses for its web view, so each layout can have only one view with
        // that id.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relative_home_title_find'");
        target.relative_home_title_find = finder.castView(view, R.id.relative_home_title_find, "field 'relative_home_title_find'");
        view = finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tv_home_title_find'");
        target.tv_home_title_find = finder.castView(view, R.id.tv_home_title_find, "field 'tv_home_title_find'");
        view = finder.findRequiredView(source, R.id.v_home_title_find, "field 'v_home_title_find'");
        target.v_home_title_find = view;
        view = finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        target.relative_home_title_picked = finder.castView(view, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        view = finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
        target.tv_home_title_picked = finder.castView(view, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
        view = finder.findRequiredView(source, R.id.v_home_title_picked, "field 'v_home_title_picked'");
        target.v_home_title_picked = view;
    }

    @Override
    public void unbind(T target) {
        target.vHomePickBac = null;
        target.tab_bar = null;
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.relative_home_title_find = null;
        target.tv_home_title_find = null;
        target.v_home_title_find = null;
        target.relative_home_title_picked = null;
        target.tv_home_title_picked = null;
        target.v_home_title_picked = null;
    }
}
