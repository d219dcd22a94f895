/*
 * View side of poster sharing: SharePosterPresenter calls showQrCode with the submitted poster's
 * link, or calls onPosterSubmitFailed.
 */
package com.galrovex.shoppingguide.page.detail.contract;

import com.dtk.lib_base.mvp.BaseView;

public interface SharePosterContract {

    interface SharePosterView extends BaseView {

        /**
         * 提交海报失败，没有二维码
         */
        void onPosterSubmitFailed();

        void showQrCode(String qrCodeUrl);
    }
}
