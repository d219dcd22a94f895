/*
 * Five-picture share poster page built from its argument bundle, which holds up to five picture
 * links, the goods bean for the name and price, and whether the tip and QR code start visible. The
 * owning screen later calls loadQrCode once a QR link arrives, or calls showQrError and attaches a
 * retry to the returned view. Every public method touches views assigned in initViews, so each may
 * only be called after initViews has run.
 */
package com.galrovex.shoppingguide.page.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.PriceFormatUtil;
import com.dtk.lib_view.imageview.RoundImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.util.picload.QrCodeEncoder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 五张图片
 */
public class PosterFiveFragment extends BaseMvpFragment {

    /**
     * Slot i of the layout takes picture i, and the array length caps how many links are used.
     */
    private static final int[] PIC_IDS = {R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4,
            R.id.poster_pic_5};

    private ImageView imgQrShare;
    private TextView tvTip;

    public static PosterFiveFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_GOODS, goodsShareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", show);
        PosterFiveFragment fragment = new PosterFiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected void initViews(View convertView) {
        imgQrShare = (ImageView) convertView.findViewById(R.id.img_qr_share);
        tvTip = (TextView) convertView.findViewById(R.id.tv_tip1);
        Bundle bundle = getArguments();
        ArrayList<String> picUrls = bundle.getStringArrayList("pics");
        // Math.min handles short and long lists: 3 links fill slots 1 to 3 and leave 4 and 5
        // empty, and 7 links fill all five and drop the rest. A missing list loads nothing.
        for (int i = 0; picUrls != null && i < Math.min(picUrls.size(), PIC_IDS.length); i++) {
            RoundImageLoader.load(picUrls.get(i), (SuperDraweeView) convertView.findViewById(PIC_IDS[i]), 5.0F);
        }
        setShowContent(bundle.getBoolean("show", false));
        GoodsShareBean goods = (GoodsShareBean) bundle.getSerializable(Constants.KEY_GOODS);
        if (goods != null) {
            ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.format(Locale.CHINESE, "¥%s",
                    PriceFormatUtil.formatPrice(goods.getPrice())));
        }
    }

    public void setShowContent(boolean show) {
        // INVISIBLE rather than GONE keeps the space reserved, so the poster's layout does not
        // shift when the tip and code appear.
        tvTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadQrCode(String qrUrl, boolean show) {
        // An empty link only makes the code view visible, and the view keeps whatever image it
        // already holds.
        if (TextUtils.isEmpty(qrUrl)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // The bitmap is generated on the calling thread from the link text.
            imgQrShare.setImageBitmap(QrCodeEncoder.encode(qrUrl));
        }
    }

    /**
     * 显示二维码错误图，返回它以便点击重试
     */
    public View showQrError() {
        imgQrShare.setImageResource(R.drawable.view_error_qr);
        return imgQrShare;
    }

    public ImageView getImgQrShare() {
        return imgQrShare;
    }
}
