/*
 * Connects the six @Bind fields of IndexCategoryPro2Fg to their views and later releases them.
 * bind looks up each view by its resource id in the given source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. bind must run before
 * the fragment touches any of these fields.
 */
package com.galrovex.shoppingguide.page.index.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

/**
 * Generic over any IndexCategoryPro2Fg subtype, so one binder serves subclasses that inherit these
 * fields.
 */
public class IndexCategoryPro2Fg$$ViewBinder<T extends IndexCategoryPro2Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls does a lookup and then a cast. findRequiredView fails with the quoted
    // field description when the id is absent, so a layout lacking any of these ids stops binding
    // at that view.
    view = finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = finder.castView(view, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.linear_category_base, "field 'linearCategoryBase'");
    target.linearCategoryBase = finder.castView(view, R.id.linear_category_base, "field 'linearCategoryBase'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
  }

  /**
   * Nulls only the six bound fields. The other views and activity are untouched. The null checks
   * on tvSearch and linearErrorReload depend on this.
   */
  @Override
  public void unbind(T target) {
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
    target.linearCategoryBase = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
