/*
 * Shows goods in a RecyclerView as a grid or as rows, chosen once in the constructor, and opens
 * the goods detail page on a tap. As a PageLoader.Adapter, setNewData replaces the content and
 * addData appends the next page. Both copy elements into the adapter's own list and refresh the
 * whole list. Each row's views are looked up once in GoodsViewHolder and then filled in bind.
 */
package com.galrovex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.network.PageLoader;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表（网格或行），点击打开商品详情
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder>
        implements PageLoader.Adapter<NormGoodsBean> {

    private final Activity activity;
    private final int itemLayout;
    /**
     * The adapter's own list. Callers' lists are copied in with addAll, so changing them later
     * does not change what is shown.
     */
    private final List<NormGoodsBean> data = new ArrayList<>();

    public GoodsListAdapter(Activity activity, boolean grid) {
        this.activity = activity;
        this.itemLayout = grid ? R.layout.item_goods_grid : R.layout.item_goods_list;
    }

    @Override
    public void setNewData(List<NormGoodsBean> list) {
        // Clearing first and then reusing addData gives a single notifyDataSetChanged for a full
        // replacement.
        data.clear();
        addData(list);
    }

    @Override
    public void addData(List<NormGoodsBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = data.get(position);
        holder.bind(activity, goods);
        // The listener captures the goods bound to this row. A recycled holder gets a new listener
        // with its new goods on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoodsDetail(activity, goods);
            }
        });
    }

    /**
     * Only id, image and title go to the detail page; other goods fields are not carried over.
     */
    public static void openGoodsDetail(Activity activity, NormGoodsBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        GoodsDetailNavigator.openGoodsDetail(activity, bean);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name, price, coupon, sales;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }

        public void bind(Activity activity, NormGoodsBean goods) {
            name.setText(goods.getTitle());
            price.setText("¥" + goods.getPrice());
            // A null or empty coupon price hides the coupon label. A value such as "10" shows it
            // as 10元券.
            coupon.setVisibility(TextUtils.isEmpty(goods.getQuan_price()) ? View.GONE : View.VISIBLE);
            coupon.setText(goods.getQuan_price() + "元券");
            sales.setText("已售" + goods.getSales());
            // The shimmer color fills the image until Glide loads the picture, so a recycled row
            // does not keep its old image meanwhile.
            Glide.with(activity).load(goods.getImage()).placeholder(R.color.skeleton_shimmer_color).into(pic);
        }
    }
}
