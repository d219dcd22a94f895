/*
 * Renders a share poster for one item: one large and three small rounded pictures, price and
 * coupon text, a channel tag, the title, an expiry line and a QR code. newInstance stores the
 * share bean, the picture URL list and the tip flag in the fragment arguments. initViews sizes the
 * four image views, reads those arguments back, loads the pictures, applies the tip flag and fills
 * the text through bindGoods. The QR image is set only through the public loadQrCode and
 * showQrError, and getQrShareView exposes that view.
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
import com.galrovex.shoppingguide.util.picload.QrCodeEncoder;
import com.galrovex.shoppingguide.util.time.TimeUtil;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.PriceFormatUtil;
import com.dtk.lib_base.display.ViewUtil;
import com.dtk.lib_view.imageview.RoundImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 商品详情分享图海报制作 四图海报 Fragment
 */
public class PosterFourFragment extends BaseMvpFragment {

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    /**
     * 创建实例，show 为是否显示提示文字
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {

        // The values travel in the arguments Bundle rather than in fields, so they are read back
        // in initViews under the same keys.
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(Constants.KEY_GOODS, goodsShareBean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", show);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaced in initViews by the list from the arguments, which may be null when the "pics" key
     * is absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    @Override
    protected void initViews(View view) {
        // All sizes derive from a 260 dp width and stay square. Example with dp2px giving 520 for
        // 260 and 40 for 20: the large picture is 520 - 40 = 480 px, and each small one is 520 / 3
        // = 173 (integer division) - 40 = 133 px.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DimenUtil.dp2px(260.0) - DimenUtil.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        layoutParams2.width = DimenUtil.dp2px(260.0) / 3 - DimenUtil.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DimenUtil.dp2px(260.0) / 3 - DimenUtil.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = DimenUtil.dp2px(260.0) / 3 - DimenUtil.dp2px(20.0);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        // Everything below depends on the @Bind fields being set already; without arguments, only
        // the sizing above happens.
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsBean = (GoodsShareBean) arguments.getSerializable(Constants.KEY_GOODS);
            picUrls = arguments.getStringArrayList("pics");
            // At least four URLs are needed. With three or fewer, none is loaded, and only the
            // first four of a longer list are used.
            if (picUrls != null && picUrls.size() > 3) {
                RoundImageLoader.load(picUrls.get(0), posterPic1, 5.0F);
                RoundImageLoader.load(picUrls.get(1), posterPic2, 5.0F);
                RoundImageLoader.load(picUrls.get(2), posterPic3, 5.0F);
                RoundImageLoader.load(picUrls.get(3), posterPic4, 5.0F);
            }
            setTipVisible(arguments.getBoolean("show", false));
            bindGoods(goodsBean);
        }
    }

    /**
     * Filled by PosterFourFragment$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;

    private GoodsShareBean goodsBean;

    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;//原价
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


    //====== 绑定商品数据
    private void bindGoods(GoodsShareBean bean) {
        // A null bean leaves every text view as the layout defines it.
        if (bean == null) {
            return;
        }
        // A positive parsed coupon amount, e.g. "5", selects the coupon branch; "0" selects the
        // plain branch.
        boolean hasCoupon = PriceFormatUtil.parsePrice(bean.getQuan_price()) > 0.0;
        if (hasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String priceOriginStr = "¥" + PriceFormatUtil.formatPrice(bean.getOriginal_price());
            tvPriceOrigin.setText(priceOriginStr);//原价
            // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing,
            // drawing a line through the original price.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(bean.getPrice());
            tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", bean.getGoods_price_text()));
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceFormatUtil.formatPrice(bean.getQuan_price())));
        } else {
            // INVISIBLE keeps the coupon block's space, so the surrounding layout stays in place.
            // The price prefix here comes from getGoods_price_type rather than
            // getGoods_price_text.
            layoutCoupon.setVisibility(View.INVISIBLE);
            tvPricePre.setText(bean.getGoods_price_type() + "¥");
            tvPrice.setText(bean.getPrice());
        }
        boolean isTmall = bean.getIs_tmall() == 1;
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }
        String title = bean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            SpannableString spannableString = new SpannableString(title);
            // LeadingMarginSpan.Standard(first, rest) indents only the first line of the title by
            // 23 dp, and later lines start flush. An empty or null title leaves the layout text
            // unchanged.
            spannableString.setSpan(new LeadingMarginSpan.Standard(ViewUtil.dip2px(tvGoodsName.getContext(), 23), 0), 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }
        // The end time is converted from seconds to milliseconds; 1000L makes the product long
        // arithmetic so it cannot overflow int. For example, 1,700,000,000 becomes
        // 1,700,000,000,000.
        long endTime = goodsBean.getGoods_end_time() * 1000L;
        String limitText = TimeUtil.getMonth(endTime) + "月" + TimeUtil.getDay(endTime) + "日前有效";
        tvLimitDate.setText(limitText);
    }

    //====== 二维码
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * The tip text and the QR image are toggled together. INVISIBLE keeps their space, so hiding
     * them does not shift the poster.
     */
    public void setTipVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadQrCode(String url, boolean show) {
        // An empty or null url makes the view visible regardless of show, and its current drawable
        // is left as it is.
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // The QR bitmap is encoded synchronously on the calling thread, and its cost grows
            // with the url length.
            final Bitmap bitmap = QrCodeEncoder.encode(url);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    public AppCompatImageView getQrShareView() {
        return imgQrShare;
    }

}
