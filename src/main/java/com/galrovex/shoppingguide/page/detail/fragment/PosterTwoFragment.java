/*
 * Two-picture poster that reuses the one-picture poster's arguments and setup. It then sizes both
 * picture slots as squares and loads the second link into the second slot.
 */
package com.galrovex.shoppingguide.page.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_view.imageview.RoundImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galrovex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galrovex.shoppingguide.util.common.DimenUtil;

import java.util.ArrayList;

/**
 * 两张图片：单图海报的内容，两张图并排
 */
public class PosterTwoFragment extends PosterOneFragment {

    public static PosterTwoFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {
        PosterTwoFragment fragment = new PosterTwoFragment();
        // Borrowing the bundle from PosterOneFragment.newInstance keeps both fragments on the same
        // argument keys.
        fragment.setArguments(PosterOneFragment.newInstance(goodsShareBean, picUrls, show).getArguments());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected void initViews(View convertView) {
        super.initViews(convertView);
        // Half of 260dp less 5dp, in pixels: if dp2px gives 520 and 10, each side is 260 - 10 =
        // 250.
        int side = DimenUtil.dp2px(260.0) / 2 - DimenUtil.dp2px(5.0);
        SuperDraweeView[] pics = {(SuperDraweeView) convertView.findViewById(R.id.poster_pic_1),
                (SuperDraweeView) convertView.findViewById(R.id.poster_pic_2)};
        Bundle bundle = getArguments();
        ArrayList<String> picUrls = bundle == null ? null : bundle.getStringArrayList("pics");
        for (int i = 0; i < pics.length; i++) {
            ViewGroup.LayoutParams layoutParams = pics[i].getLayoutParams();
            layoutParams.width = side;
            layoutParams.height = side;
            pics[i].setLayoutParams(layoutParams);
        }
        // With fewer than two links, the second slot is sized but gets no picture from here. The
        // corner arguments are 5 for the first two and 0 for the rest.
        if (picUrls != null && picUrls.size() > 1) {
            RoundImageLoader.load(picUrls.get(1), pics[1], 5.0F, 5.0F, 0.0F, 0.0F);
        }
    }
}
