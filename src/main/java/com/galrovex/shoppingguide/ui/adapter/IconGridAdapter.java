/*
 * Backs a grid in which each cell shows one title and one icon loaded by Glide, taking both from
 * parallel lists by position.
 */
package com.galrovex.shoppingguide.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;

import java.util.List;

/**
 * 网格：每格一个图标和标题
 */
public class IconGridAdapter extends BaseAdapter {

    private final List<String> titles;
    private final List<String> icons;

    public IconGridAdapter(List<String> titles, List<String> icons) {
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The cell count comes from titles, so icons needs at least as many entries.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change if the lists are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. Title and icon are both set again on every
        // call, so no cell keeps old content.
        View item = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_grid, parent, false);
        ((TextView) item.findViewById(R.id.tv_grid_title)).setText(titles.get(position));
        Glide.with(parent.getContext()).load(icons.get(position)).placeholder(R.color.skeleton_shimmer_color)
                .into((ImageView) item.findViewById(R.id.img_grid_icon));
        return item;
    }
}
