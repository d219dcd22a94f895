/*
 * Base fragment that inflates its layout, binds views and attaches a presenter in onCreateView,
 * and detaches and unbinds in onDestroyView. Subclasses supply the presenter, the layout id and
 * initViews. A new presenter is created each time the view is recreated.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseMvpFragment extends Fragment implements BaseView {

    private BasePresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attach because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Bound views exist before the presenter is attached, and initViews runs last, so it can
        // use both.
        presenter = createPresenter();
        presenter.attachView(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    protected abstract BasePresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews(View contentView);

    public BasePresenter getPresenter() {
        return presenter;
    }
}
