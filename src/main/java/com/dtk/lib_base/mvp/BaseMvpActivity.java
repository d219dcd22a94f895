/*
 * Base activity that wires layout, view binding and presenter in a fixed order in onCreate and
 * undoes them in onDestroy. Subclasses supply the presenter, the layout id and the view setup.
 * Subscriptions added through addDisposable live only until the activity is destroyed.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {

    protected Context context;
    private BasePresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this check runs before
        // super.onCreate and setContentView.
        if (isTitleBarHidden()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        context = this;
        // Views must exist before ButterKnife binds fields, and the presenter is attached before
        // initView, so initView can use both bound views and the presenter.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops pending subscriptions first, so no result reaches views of a destroyed activity.
        disposables.clear();
        presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Must not return null: onCreate attaches and onDestroy detaches this presenter with no null
     * check.
     */
    protected abstract BasePresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isTitleBarHidden() {
        return true;
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
