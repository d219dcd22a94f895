/*
 * ButterKnife binder for the empty-row holder: bind finds frame_empty_base in the item view, casts
 * it to the field's type and stores it, and unbind sets the field back to null.
 */
package com.galrovex.shoppingguide.page.index.ddq.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
    target.frame_empty_base = finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
