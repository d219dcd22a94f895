/*
 * Lists one round's goods as goods rows; an empty list instead shows exactly one empty-state row.
 * Each goods row binds its goods and opens that goods' detail page when tapped.
 */
package com.galrovex.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个场次的商品；没有商品时显示一个空行
 */
public class DdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GOODS = 0;
    private static final int TYPE_EMPTY = 1;

    private final Activity activity;
    private final List<NormGoodsBean> data = new ArrayList<>();

    public DdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewData(List<NormGoodsBean> list) {
        data.clear();
        // The rows come from the adapter's own list, so later changes to the caller's list do not
        // change them until setNewData is called again.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, because the only case with an empty row is an empty
        // list, where the single row is position 0.
        return data.isEmpty() ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_EMPTY) {
            // ModulesEmptyVH receives the activity as well as the inflated view.
            return new ModulesEmptyVH(inflater.inflate(R.layout.item_modules_empty, parent, false), activity);
        }
        return new GoodsListAdapter.GoodsViewHolder(inflater.inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row is not a GoodsViewHolder, so binding skips it and never reads the empty
        // list.
        if (holder instanceof GoodsListAdapter.GoodsViewHolder) {
            final NormGoodsBean goods = data.get(position);
            ((GoodsListAdapter.GoodsViewHolder) holder).bind(activity, goods);
            // The listener is reset on every bind because holders are recycled; it captures the
            // goods for this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsListAdapter.openGoodsDetail(activity, goods);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the empty row is shown; otherwise it returns one row per
        // goods.
        return data.isEmpty() ? 1 : data.size();
    }
}
