/*
 * Builds a share poster for one product with a single picture, a price block, a shop tag, a title,
 * an expiry line and a QR code. newInstance packs the product, the picture URLs and a show flag
 * into the arguments. initViews sizes the picture, reads those arguments, loads the first URL,
 * applies the show flag and fills the text through bindGoods. The caller then supplies the QR code
 * through loadQrCode or showQrError, and may reach the QR view through getImgQrShare. All of these
 * use the bound view fields, so they need the views bound first.
 */
package com.galrovex.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.time.TimeUtil;
import com.galrovex.shoppingguide.util.picload.QrCodeEncoder;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.display.ViewUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.PriceFormatUtil;
import com.dtk.lib_view.imageview.RoundImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 单张图片
 */


public class PosterOneFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    private GoodsShareBean goodsShareBean;
    /**
     * Replaced in initViews by the "pics" argument, which may be null. Only the first entry is
     * ever shown.
     */
    ArrayList<String> picUrls = new ArrayList<>();


    /**
     * The three keys written here are the ones initViews reads back. Nothing else passes data into
     * the fragment.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(Constants.KEY_GOODS, goodsShareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View convertView) {
        // Makes the picture a 260dp square, whatever the layout gives it. For example, at a
        // density of 2 both sides become 520px.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DimenUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(Constants.KEY_GOODS);
            picUrls = bundle.getStringArrayList("pics");
            // With an empty or null list no picture is loaded. Two of the four radius values
            // passed are 5 and two are 0, so only some corners are rounded.
            if (picUrls != null && picUrls.size() > 0) {
                RoundImageLoader.load(picUrls.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }
            // The flag defaults to false, so the tip and QR code start invisible if it is missing.
            // It is applied before the goods are bound.
            setShowContent(bundle.getBoolean("show", false));
            bindGoods(goodsShareBean);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }


    /**
     * Does nothing if the product is null, so the price, tag, title and expiry views keep their
     * layout defaults.
     */
    private void bindGoods(GoodsShareBean goodsShareBean) {
        if (goodsShareBean != null) {
            //如果有券 显示价格块
            boolean showPrice = PriceFormatUtil.parsePrice(goodsShareBean.getQuan_price()) > 0;
            // A coupon counts only when its parsed value is above zero. A coupon of 0, or one that
            // parses to 0 or less, takes the no-coupon path.
            if (showPrice) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("¥" + PriceFormatUtil.formatPrice(goodsShareBean.getOriginal_price()));
                // setFlags replaces all paint flags, so anti-alias has to be set again together
                // with strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShareBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShareBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceFormatUtil.formatPrice(goodsShareBean.getQuan_price())));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space, so the rest of the
                // poster does not shift. The label shows the price type followed by ¥.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShareBean.getPrice());
            }

            // Only the value 1 selects the Tmall tag; every other value shows the Taobao tag.
            boolean isTmall = goodsShareBean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString span = new SpannableString(title);
                // LeadingMarginSpan.Standard(first, rest) indents only the first line of the title
                // by 23dp and leaves later lines at 0. If the title is empty, the view keeps its
                // layout text.
                span.setSpan(new LeadingMarginSpan.Standard(ViewUtil.dip2px(tvGoodsName.getContext(), 23), 0), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(span);
            }
            //设置有效期
            long endTime = this.goodsShareBean.getGoods_end_time() * 1000L;
            // The end time is in seconds and is multiplied by 1000 to get milliseconds; the long
            // literal keeps an int value from overflowing. For example, 1,000,000 seconds becomes
            // 1,000,000,000 ms. It reads the field, which initViews set to the same object passed
            // in.
            String endDate = TimeUtil.getMonth(endTime) + "月" + TimeUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(endDate);
        }

    }

    /**
     * The tip and QR image always share one visibility. INVISIBLE keeps their space on the poster.
     */
    public void setShowContent(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载海报二维码
     */
    public void loadQrCode(String qrUrl, boolean show) {
        // An empty or null URL makes the QR view visible and leaves its image unchanged, ignoring
        // the flag. Otherwise the flag sets its visibility and the URL is encoded into a fresh
        // bitmap.
        if (TextUtils.isEmpty(qrUrl)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

            Bitmap qrBitmap = QrCodeEncoder.encode(qrUrl);
            imgQrShare.setImageBitmap(qrBitmap);
        }

    }

    /**
     * Shows the error image in the QR view and leaves its visibility as it was.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


    /**
     * Returns the bound QR view, which is null once unbind has run.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
