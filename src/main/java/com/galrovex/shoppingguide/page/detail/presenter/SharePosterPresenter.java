/*
 * Submits the chosen poster pictures to get a QR link for the view, and renders any view into a
 * bitmap for saving.
 */
package com.galrovex.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dtk.lib_base.mvp.BasePresenter;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.detail.contract.SharePosterContract;

/**
 * 海报：提交所选图片取得二维码链接；把海报区域画成图片
 */
public class SharePosterPresenter extends BasePresenter<SharePosterContract.SharePosterView> {

    public void submitPosters(Context context, String id, String goodsId, String pictures, String hasCoupon,
                              String originType) {
        addDisposable(ApiClient.api().submitPoster(ApiClient.params(context, "poster/submit", "id", id,
                "goods_id", goodsId, "pic_list", pictures, "has_coupon", hasCoupon, "origin_type", originType))
                .compose(ApiClient.schedulers())
                .subscribe(result -> getView().showQrCode(result.getData()), e -> getView().onPosterSubmitFailed()));
    }

    public Bitmap captureView(View view) {
        // Needs a view that has been laid out, because a zero width or height makes createBitmap
        // throw. ARGB_8888 takes 4 bytes per pixel, so 750 by 1334 pixels is about 4 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
