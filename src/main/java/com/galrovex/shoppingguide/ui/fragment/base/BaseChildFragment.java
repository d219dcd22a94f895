/*
 * Base for the home tab fragments. It binds views with ButterKnife after BaseFragment has built
 * rootView. It also keeps the attached activity in a static field shared by every instance and
 * subclass.
 */
package com.galrovex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页底部Tab的Fragment基类。宿主Activity是静态的，供子类的静态方法使用。
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // BaseFragment.onAttach has already set its instance field. Here the static field hides
        // that field, and the activity of the last fragment attached wins.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView returns rootView from createContentView, so binding happens on the
        // built content.
        ButterKnife.bind(this, view);
        return view;
    }
}
