/*
 * View side of the question page, which QuestionPresenter feeds with the question text.
 */
package com.galrovex.shoppingguide.page.detail.contract;

import com.dtk.lib_base.mvp.BaseView;

public interface QuestionContract {

    interface QuestionView extends BaseView {

        void showQuestion(String question);
    }
}
