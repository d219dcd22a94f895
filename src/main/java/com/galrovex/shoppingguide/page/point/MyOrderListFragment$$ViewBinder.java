/*
 * Binds six views of MyOrderListFragment by resource id and nulls the same six fields on unbind.
 * Each lookup throws an error naming the field if the id is missing, and each cast throws if the
 * view's type does not fit the field. The list field recyclerOrderList is found under the id
 * swipe_target, not under an id that matches its own name.
 */
package com.galrovex.shoppingguide.page.point;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class MyOrderListFragment$$ViewBinder<T extends com.galrovex.shoppingguide.page.point.MyOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fragment's layout must contain every id below, because findRequiredView does not accept
    // a missing view.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerOrderList'");
    target.recyclerOrderList = finder.castView(view, R.id.swipe_target, "field 'recyclerOrderList'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    // unbind runs when the fragment's view is torn down, and after it every bound field is null
    // again.
    target.mSwipeToLoadLayout = null;
    target.recyclerOrderList = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
  }
}
