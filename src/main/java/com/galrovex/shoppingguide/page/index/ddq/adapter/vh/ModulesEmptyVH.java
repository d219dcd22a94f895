/*
 * Recycler view holder for an empty module row; the constructor binds frame_empty_base through
 * ButterKnife and keeps the activity along with its application context.
 */
package com.galrovex.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;

public class ModulesEmptyVH extends RecyclerView.ViewHolder {

  @Bind(R.id.frame_empty_base)
  FrameLayout frame_empty_base;
  private Context             appContext;
  private Activity            activity;

  public ModulesEmptyVH(View itemView, Activity activity) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.activity = activity;
    // Calls getApplicationContext on the passed activity, so a null activity throws a
    // NullPointerException here.
    this.appContext = activity.getApplicationContext();
  }


}
