/*
 * Thumbnail grid for picking poster pictures: each row shows a picture and, when it is selected, a
 * badge with its place in the selection. selectedList holds the selected beans in the order they
 * were picked, seeded from the beans already marked selected when data is set. Each tap flips the
 * bean's flag, moves the bean in or out of that list, and then tells the listener.
 */
package com.galrovex.shoppingguide.page.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.detail.bean.GoodsSelectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报可选图片的缩略图；点击切换选中，选中的图标出选中顺序
 */
public class GoodsSharePosterMakeTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectChangeListener {
        void onSelectChange();
    }

    /**
     * Starts empty, so a null constructor argument still yields an adapter with no rows.
     */
    private List<GoodsSelectedBean> data = new ArrayList<>();
    private final ArrayList<GoodsSelectedBean> selectedList = new ArrayList<>();
    private OnSelectChangeListener listener;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
        if (data != null) {
            setNewData(data);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<GoodsSelectedBean> data) {
        // Keeps the caller's list itself, so toggles flip the flags on the caller's beans.
        this.data = data;
        selectedList.clear();
        for (GoodsSelectedBean bean : data) {
            if (bean.isSelected()) {
                selectedList.add(bean);
            }
        }
    }

    public List<GoodsSelectedBean> getData() {
        return data;
    }

    /**
     * 选中的图片，按选中的先后
     */
    public ArrayList<GoodsSelectedBean> getSelectedList() {
        // Returns the adapter's own list, so later toggles show up in it.
        return selectedList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poster_make_pic, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsSelectedBean bean = data.get(position);
        View item = holder.itemView;
        Glide.with(item.getContext()).load(bean.getPicUrl()).into((ImageView) item.findViewById(R.id.img_poster_pic));
        TextView order = (TextView) item.findViewById(R.id.tv_poster_pic_order);
        order.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
        // The badge is the 1-based index in selectedList: picking C then A gives C the badge 1 and
        // A the badge 2. Unselected beans get 0, but their badge is hidden.
        order.setText(String.valueOf(selectedList.indexOf(bean) + 1));
        item.setOnClickListener(v -> {
            bean.setSelected(!bean.isSelected());
            if (bean.isSelected()) {
                selectedList.add(bean);
            } else {
                selectedList.remove(bean);
            }
            // Removing one bean renumbers every later pick (unpick C and A becomes 1), so all rows
            // are rebound, not just this one.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
