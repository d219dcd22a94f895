/*
 * Fetches the question page in one call and hands its data string to the view's showQuestion, or
 * passes the error to onError. The subscription is registered through addDisposable.
 */
package com.galrovex.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.detail.contract.QuestionContract;

/**
 * 常见问题：服务端的问题页（URL编码的HTML）
 */
public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> {

    public void loadQuestion(Context context) {
        addDisposable(ApiClient.api().getQuestion(ApiClient.params(context, "share/question"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> getView().showQuestion(result.getData()), e -> getView().onError(e)));
    }
}
