/*
 * Lets the user pick up to five of a shared item's pictures and shows a poster fragment whose
 * layout matches how many are picked. The path runs intent to showPics to refreshIndicator to
 * showPoster to submitPosters. Each selection change sends the chosen picture URLs to the
 * presenter, which answers through showQrCode or onPosterSubmitFailed. posterIndex records which
 * of the five fragment fields is on screen, and the checkbox toggles extra content in that
 * fragment. Saving checks the QR state, asks for storage permission, then captures the poster
 * container as a bitmap and writes it to a file.
 */
package com.galrovex.shoppingguide.page.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.detail.contract.SharePosterContract;
import com.galrovex.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.galrovex.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.page.detail.presenter.SharePosterPresenter;
import com.galrovex.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.galrovex.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.galrovex.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galrovex.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.galrovex.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.galrovex.shoppingguide.page.detail.util.BitmapSaver;
import com.galrovex.shoppingguide.ui.widget.toast.ToastUtil;
import com.galrovex.shoppingguide.util.origin.OriginParser;
import com.galrovex.shoppingguide.util.statusbar.StatusBarHelper;
import com.galrovex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.utinity.PriceFormatUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享或拼图 -- 制作海报
 */

public class GoodsSharePosterMakeActivity extends BaseMvpActivity implements SharePosterContract.SharePosterView {

    /**
     * The generated ViewBinder fills these fields and nulls them again on unbind.
     */
    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator;
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm;
    @Bind(com.alibaba.alibclinkpartner.R.id.checkbox)
    CheckBox checkbox;
    /**
     * Holds at most five picture items; its current selection decides which poster layout is
     * shown.
     */
    private GoodsSharePosterMakeTopAdapter topAdapter;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    /**
     * Stays null until an intent carrying the share extra arrives; submitPosters sends nothing
     * while it is null.
     */
    private GoodsShareBean shareBean;
    /**
     * originType and hasCoupon are derived once per intent and sent as strings with every submit.
     */
    private int originType;
    private boolean hasCoupon = false;
    /**
     * Rebuilt from scratch on each refreshIndicator, in the order the adapter's getSelectedList
     * returns.
     */
    private ArrayList<String> selectedPicUrls = new ArrayList<>();

    /**
     * Only the field matching posterIndex refers to the fragment on screen. The others may still
     * point to fragments that a later replace removed.
     */
    private PosterOneFragment posterOneFragment;
    private PosterTwoFragment posterTwoFragment;
    private PosterThreeFragment posterThreeFragment;
    private PosterFourFragment posterFourFragment;
    private PosterFiveFragment posterFiveFragment;
    /**
     * Holds the picture count at the last non-empty showPoster, 1 to 5. It keeps its old value
     * when the selection becomes empty.
     */
    private int posterIndex = 1;
    /**
     * Set to true only in showQrCode. It is cleared on every submit and in onPosterSubmitFailed.
     */
    private boolean qrCodeReceived = false;

    @Override
    protected BasePresenter createPresenter() {
        // Callers cast getPresenter() to SharePosterPresenter, so a subclass overriding
        // newPresenter must still return that type.
        return newPresenter();
    }

    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    protected SharePosterPresenter newPresenter() {
        return new SharePosterPresenter();
    }

    /**
     * The bean travels as a Serializable extra, and handleIntent reads it back under the same key.
     */
    public static Intent newIntent(Context context, GoodsShareBean shareBean) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        intent.putExtra(Constants.EXTRA_SHARE_BEAN, shareBean);
        return intent;
    }

    /**
     * An intent without the extra, or with a null bean, changes nothing and keeps the earlier
     * pictures and poster.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra(Constants.EXTRA_SHARE_BEAN)) {
                shareBean = (GoodsShareBean) intent.getSerializableExtra(Constants.EXTRA_SHARE_BEAN);
                if (shareBean != null) {
                    // A coupon price that parses to zero or less counts as no coupon, and
                    // submitPosters then sends "0".
                    hasCoupon = PriceFormatUtil.parsePrice(shareBean.getQuan_price()) > 0;
                    originType = OriginParser.parse(shareBean.getOrigin());
                    // showPics uses topAdapter, which only initView assigns, so initView must
                    // already have run here.
                    showPics(shareBean);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the picture list, which rebuilds the poster and sends a fresh
        // submit.
        handleIntent(intent);
    }

    @Override
    protected void initView() {
        imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        imageLeftBack.setOnClickListener(v -> finish());
        tvGoodsListTitle.setText("制作拼图海报");
        tvGoodsListTitle.setTextColor(Color.WHITE);
        StatusBarHelper.adjustTitleBar(this, llTitleBar, true);

        // Starts with no data; showPics supplies the items once a bean arrives.
        topAdapter = new GoodsSharePosterMakeTopAdapter(null);
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsPics.setAdapter(topAdapter);
        // Every tap on a picture reruns refreshIndicator, which swaps the poster fragment and
        // requests a new QR code.
        topAdapter.setOnSelectChangeListener(() -> refreshIndicator());
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.TYPE_HORIZONTAL, 7);
        // Keeps the 7-unit spacing from being added a second time if initView runs again on the
        // same RecyclerView.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(spaceItemDecoration);
        }
        // Only the fragment for the current posterIndex is updated, and the fourth layout toggles
        // its tip rather than its content. A fragment created later gets the checkbox state
        // through newInstance in showPoster.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (posterIndex) {
                    case 1:
                        if (posterOneFragment != null) {
                            posterOneFragment.setShowContent(isChecked);
                        }
                        break;
                    case 2:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setShowContent(isChecked);
                        }
                        break;
                    case 3:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.setShowContent(isChecked);
                        }
                        break;
                    case 4:
                        if (posterFourFragment != null) {
                            posterFourFragment.setTipVisible(isChecked);
                        }
                        break;
                    case 5:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.setShowContent(isChecked);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Takes at most the first five pictures and preselects only the first. For example, eight URLs
     * give five items with item 0 selected, so the indicator reads "1/5" and a one-picture poster
     * is shown. A null or empty list leaves the adapter as it was.
     */
    private void showPics(GoodsShareBean shareBean) {
        if (shareBean != null && shareBean.getPic_list() != null && shareBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> goodsSelectedBeans = new ArrayList<>();
            int size = shareBean.getPic_list().size();
            if (size >= 5) {
                size = 5;
            }
            for (int i = 0; i < size; i++) {
                GoodsSelectedBean goodsSelectedBean = new GoodsSelectedBean();
                goodsSelectedBean.setPicUrl(shareBean.getPic_list().get(i));
                goodsSelectedBean.setSelected(i == 0);
                goodsSelectedBeans.add(goodsSelectedBean);
            }
            topAdapter.setNewData(goodsSelectedBeans);
            topAdapter.notifyDataSetChanged();
            refreshIndicator();
        }
    }

    /**
     * Copies the selected URLs and shows "selected/total". Three of five selected gives "3/5",
     * after which the three-picture poster is built.
     */
    private void refreshIndicator() {
        ArrayList<GoodsSelectedBean> selecteds = topAdapter.getSelectedList();
        selectedPicUrls.clear();
        if (null != selecteds && selecteds.size() > 0) {
            for (GoodsSelectedBean bean : selecteds) {
                selectedPicUrls.add(bean.getPicUrl());
            }
        }
        // A fixed locale keeps the digits in the same form whatever the device language is.
        String textShow = String.format(Locale.CHINESE, "%d/%d", selectedPicUrls.size(), topAdapter.getData().size());
        tvIndicator.setText(textShow);
        showPoster(selectedPicUrls, shareBean);
    }


    /**
     * With nothing selected, the container is hidden and the method returns before any transaction
     * or submit. The user then cannot save a blank poster with a stale QR request pending.
     */
    private void showPoster(ArrayList<String> selectedPics, GoodsShareBean shareBean) {
        if (selectedPics == null || selectedPics.size() < 1) {
            layoutGoodsContent.setVisibility(View.GONE);
            return;
        } else {
            layoutGoodsContent.setVisibility(View.VISIBLE);
        }
        int picSize = selectedPics.size();
        // Each case replaces whatever fragment is in the container with a newly built one, so the
        // previous layout and its loaded QR code are discarded.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (picSize) {
            case 1:
                posterIndex = 1;
                posterOneFragment = PosterOneFragment.newInstance(shareBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterOneFragment, "PosterOneFragment");
                break;
            case 2:
                posterIndex = 2;
                posterTwoFragment = PosterTwoFragment.newInstance(shareBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterTwoFragment, "PosterTwoFragment");
                break;
            case 3:
                posterIndex = 3;
                posterThreeFragment = PosterThreeFragment.newInstance(shareBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterThreeFragment, "PosterThreeFragment");
                break;
            case 4:
                posterIndex = 4;
                posterFourFragment = PosterFourFragment.newInstance(shareBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterFourFragment, "PosterFourFragment");
                break;
            case 5:
                posterIndex = 5;
                posterFiveFragment = PosterFiveFragment.newInstance(shareBean, selectedPics, checkbox.isChecked());
                transaction.replace(R.id.layout_goods_content, posterFiveFragment, "PosterFiveFragment");
                break;
        }
        transaction.commit();
        // Runs after every rebuild so the QR code requested matches the picture set now on screen.
        submitPosters();
    }

    /**
     * Joins the URLs with commas and no trailing separator, so [a, b, c] becomes "a,b,c". The
     * coupon flag goes as "1" or "0", and originType as its decimal string.
     */
    private void submitPosters() {
        if (shareBean != null && (selectedPicUrls != null && selectedPicUrls.size() > 0)) {
            StringBuilder picListStr = new StringBuilder();
            for (int i = 0; i < selectedPicUrls.size(); i++) {
                picListStr.append(selectedPicUrls.get(i));
                if (i != selectedPicUrls.size() - 1) {
                    picListStr.append(",");
                }
            }
            // Cleared before the request so savePictures waits for the answer to this submit
            // rather than an earlier one.
            qrCodeReceived = false;
            ((SharePosterPresenter) getPresenter()).submitPosters(getApplicationContext(), shareBean.getId(), shareBean.getGoods_id(), picListStr.toString(), hasCoupon ? "1" : "0", originType + "");
        }
    }

    /**
     * Marks the current fragment's QR area as failed and makes it clickable to resend the same
     * selection. The fourth layout exposes its QR view through getQrShareView. The fifth returns
     * the view to click from showQrError itself.
     */
    @Override
    public void onPosterSubmitFailed() {
        qrCodeReceived = false;
        switch (posterIndex) {
            case 1:
                if (posterOneFragment != null) {
                    posterOneFragment.showQrError();
                    posterOneFragment.getImgQrShare().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击重新提交数据
                            submitPosters();
                        }
                    });
                }
                break;
            case 2:
                if (posterTwoFragment != null) {
                    posterTwoFragment.showQrError();
                    posterTwoFragment.getImgQrShare().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击重新提交数据
                            submitPosters();
                        }
                    });
                }
                break;
            case 3:
                if (posterThreeFragment != null) {
                    posterThreeFragment.showQrError();
                    posterThreeFragment.getImgQrShare().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击重新提交数据
                            submitPosters();
                        }
                    });
                }
                break;
            case 4:
                if (posterFourFragment != null) {
                    posterFourFragment.showQrError();
                    posterFourFragment.getQrShareView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击重新提交数据
                            submitPosters();
                        }
                    });
                }
                break;
            case 5:
                if (posterFiveFragment != null) {
                    posterFiveFragment.showQrError().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击重新提交数据
                            submitPosters();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showQrCode(String qrCodeUrl) {
        // The flag is set even for an empty URL, but only a non-empty URL is passed to the current
        // fragment.
        qrCodeReceived = true;
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterIndex) {
                case 1:
                    if (posterOneFragment != null) {
                        posterOneFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 2:
                    if (posterTwoFragment != null) {
                        posterTwoFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 3:
                    if (posterThreeFragment != null) {
                        posterThreeFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 4:
                    if (posterFourFragment != null) {
                        posterFourFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 5:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.loadQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
            }
        }
    }

    /**
     * With the checkbox checked, saving waits for a QR answer; unchecked, it goes straight to the
     * permission request. For example, checked with no reply yet shows the toast, and unchecked
     * saves at once.
     */
    @OnClick(R.id.layout_bottom_confirm)
    void savePictures() {
        if (qrCodeReceived && checkbox.isChecked()) {
            requestStoragePermission();
        } else if (checkbox.isChecked()) {
            ToastUtil.show("请先获取到二维码后再保存!");
        } else {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        // RxPermissions emits true only when both read and write access are granted; a single
        // denial gives false.
        addDisposable(new RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //已获取权限
                    savePoster();
                } else {
                    ToastUtil.show("请授权存储权限");
                }
            }
        }));
    }

    /**
     * The view is captured off the main thread, then written on the main thread at quality 100.
     * The millisecond timestamp gives each file a distinct name. A capture error tells the user
     * that saving failed.
     */
    private void savePoster() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(((SharePosterPresenter) getPresenter()).captureView(layoutGoodsContent));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // The millisecond timestamp yields names like dtk_share_<millis>.jpg.
                        BitmapSaver.save(GoodsSharePosterMakeActivity.this, bitmap, 100, "dtk_share_" + System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached if BitmapSaver.save throws, because RxJava passes an
                        // exception from the success consumer to this error consumer.
                        ToastUtil.show("保存失败");
                    }
                }));
    }
}
