package com.galrovex.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.personal.bean.PersonalConfigBean;

import java.util.List;

/**
 * 个人中心入口网格：图标和标题
 */
public class PersonalGridAdapter extends BaseAdapter {

    private final List<PersonalConfigBean.GridItem> items;

    public PersonalGridAdapter(List<PersonalConfigBean.GridItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_grid, parent, false);
        ((TextView) item.findViewById(R.id.tv_personal_grid_title)).setText(items.get(position).getTitle());
        Glide.with(parent.getContext()).load(items.get(position).getIcon())
                .into((ImageView) item.findViewById(R.id.img_personal_grid_icon));
        return item;
    }
}
