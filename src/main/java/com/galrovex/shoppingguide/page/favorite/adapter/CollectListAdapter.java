/*
 * Binds the favorites the presenter shows into shared goods view holders, adding an expired marker
 * and a checkbox to each row. checkedIds holds the ids picked in manage mode. It is cleared
 * whenever the rows or the mode change, so it only names rows that are currently listed. The
 * presenter reads it for deletion and checks or unchecks every row through setAllChecked.
 */
package com.galrovex.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.galrovex.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表。管理模式下每行带勾选框，点击行勾选；否则点击打开商品详情。
 */
public class CollectListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    private final Activity activity;
    private final List<CollectGoodsBean> data = new ArrayList<>();
    /**
     * A LinkedHashSet ignores a second add of the same id and keeps the ids in the order they were
     * checked.
     */
    private final Set<String> checkedIds = new LinkedHashSet<>();
    private boolean manageMode;

    public CollectListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewData(List<CollectGoodsBean> list) {
        data.clear();
        data.addAll(list);
        checkedIds.clear();
        notifyDataSetChanged();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Entering or leaving manage mode always starts with nothing checked.
        checkedIds.clear();
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        checkedIds.clear();
        if (checked) {
            for (CollectGoodsBean goods : data) {
                checkedIds.add(goods.getId());
            }
        }
        notifyDataSetChanged();
    }

    public Set<String> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public GoodsListAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListAdapter.GoodsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsListAdapter.GoodsViewHolder holder, int position) {
        final CollectGoodsBean goods = data.get(position);
        holder.bind(activity, goods);
        holder.itemView.findViewById(R.id.tv_collect_item_expired).setVisibility(goods.isExpired() ? View.VISIBLE : View.GONE);
        final CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.cb_collect_item);
        checkBox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // The checkbox state is recomputed from checkedIds on every bind, since a recycled row
        // still holds the previous row's state.
        checkBox.setChecked(checkedIds.contains(goods.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!manageMode) {
                    GoodsListAdapter.openGoodsDetail(activity, goods);
                } else if (!checkedIds.remove(goods.getId())) {
                    checkedIds.add(goods.getId());
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
