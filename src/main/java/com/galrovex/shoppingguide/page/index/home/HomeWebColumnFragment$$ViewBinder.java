/*
 * Fills the view fields of a HomeWebColumnFragment from its layout and clears them again. bind
 * looks up each of the seven ids through the ButterKnife Finder, casts each view to its field's
 * type, and fails with the quoted field name if an id is missing. unbind sets the same seven
 * fields back to null.
 */
package com.galrovex.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class HomeWebColumnFragment$$ViewBinder<T extends HomeWebColumnFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The web view is found under swipe_target, the id that the swipe layout's child carries.
        // castView must succeed as ExtendedWebView, so the layout has to declare that class under
        // this id.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewColumn'");
        target.webviewColumn = finder.castView(view, R.id.swipe_target, "field 'webviewColumn'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeToLoadLayout = null;
        target.webviewColumn = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.linear_left_back = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
    }
}
