/*
 * Order list adapter that PageLoader fills through setNewData and addData. When the list is empty,
 * it reports a single item of view type 1, inflated from the empty layout. Otherwise each order
 * uses view type 0.
 */
package com.galrovex.shoppingguide.page.point.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.network.PageLoader;
import com.galrovex.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表；没有订单时显示一行“暂无订单”
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PageLoader.Adapter<OrderBean> {

    private final List<OrderBean> data = new ArrayList<>();

    @Override
    public void setNewData(List<OrderBean> list) {
        // setNewData with an empty list clears everything, so the empty row comes back.
        data.clear();
        addData(list);
    }

    @Override
    public void addData(List<OrderBean> list) {
        data.addAll(list);
        // notifyDataSetChanged rebinds all rows, which also switches between the empty row and
        // real orders.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 0 orders, getItemCount is 1 and position 0 has type 1. With 3 orders, the count is
        // 3 and every type is 0.
        return data.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_my_order_empty : R.layout.item_my_order;
        // The plain anonymous holder keeps no view references, so onBindViewHolder looks up each
        // field with findViewById.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.isEmpty()) {
            // The empty row has nothing to bind, and data.get(0) would throw on an empty list.
            return;
        }
        OrderBean order = data.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_order_no)).setText("订单号：" + order.getOrder_no());
        ((TextView) item.findViewById(R.id.tv_order_status)).setText(order.getStatus_text());
        ((TextView) item.findViewById(R.id.tv_order_goods_title)).setText(order.getGoods_title());
        ((TextView) item.findViewById(R.id.tv_order_paid)).setText("实付 ¥" + order.getPaid());
        ((TextView) item.findViewById(R.id.tv_order_points)).setText("积分 +" + order.getPoints());
        Glide.with(item.getContext()).load(order.getGoods_image()).into((ImageView) item.findViewById(R.id.img_order_goods));
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() ? 1 : data.size();
    }
}
