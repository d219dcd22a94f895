/*
 * Binds the question page's top bar and web view to the activity's fields by id, failing if either
 * is missing from the layout. Unbind nulls both fields, and no click handlers are attached.
 */
package com.galrovex.shoppingguide.page.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class GoodsShareQuestionActivity$$ViewBinder<T extends com.galrovex.shoppingguide.page.detail.GoodsShareQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    // The field name differs from the layout id it is bound to.
    view = finder.findRequiredView(source, R.id.ad_webview_qs, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.ad_webview_qs, "field 'webContent'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.webContent = null;
  }
}
