/*
 * Shows pages of brands fed in by the page loader, one row per brand with its logo, its name and a
 * run of goods views inflated on each bind. setNewData replaces the rows and addData appends the
 * next page; both end in a full rebind. Tapping a goods view hands its bean to the shared goods
 * detail opener.
 */
package com.galrovex.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.network.PageLoader;
import com.galrovex.shoppingguide.page.brand.bean.BrandBean;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表：每行一个品牌（logo、名称）和它的几件商品，点击商品打开商品详情
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PageLoader.Adapter<BrandBean> {

    private final Activity activity;
    private final List<BrandBean> data = new ArrayList<>();

    public BrandListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setNewData(List<BrandBean> list) {
        // Clearing first and then reusing addData means a refresh costs one notify, not two.
        data.clear();
        addData(list);
    }

    @Override
    public void addData(List<BrandBean> list) {
        data.addAll(list);
        // A full notify rebinds every row, including those already shown from earlier pages.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandBean brand = data.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_brand_name)).setText(brand.getName());
        Glide.with(activity).load(brand.getLogo()).into((ImageView) item.findViewById(R.id.img_brand_logo));
        LinearLayout goodsBase = (LinearLayout) item.findViewById(R.id.linear_brand_goods);
        // Rows are recycled, so the goods views of the brand last bound to this row must be
        // removed before this brand's are added; otherwise a reused row would show both sets.
        goodsBase.removeAllViews();
        for (final NormGoodsBean goods : brand.getGoods()) {
            View goodsView = LayoutInflater.from(activity).inflate(R.layout.item_brand_goods, goodsBase, false);
            ((TextView) goodsView.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
            Glide.with(activity).load(goods.getImage()).into((ImageView) goodsView.findViewById(R.id.img_goods_pic));
            // Each goods view captures its own bean, so a tap opens the item that view shows.
            goodsView.setOnClickListener(v -> GoodsListAdapter.openGoodsDetail(activity, goods));
            goodsBase.addView(goodsView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
