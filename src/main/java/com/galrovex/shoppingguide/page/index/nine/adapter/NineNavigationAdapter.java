/*
 * Shows the 9.9 page's navigation entries as icon-and-title items in a RecyclerView. Tapping an
 * item opens NineGatherGoodsListActivity with the entry's title and tag as extras. The adapter
 * reads the list it was given directly, so its count and items follow whatever that list currently
 * holds.
 */
package com.galrovex.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.galrovex.shoppingguide.page.index.nine.bean.NineEntryBean;

import java.util.List;

/**
 * 9.9页顶部导航：点击打开该标签的商品列表
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.ViewHolder> {

    private final Activity activity;
    private final List<NineEntryBean> entries;

    public NineNavigationAdapter(Activity activity, List<NineEntryBean> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NineEntryBean entry = entries.get(position);
        holder.title.setText(entry.getTitle());
        // Glide.with(activity) ties the image request to the activity's lifecycle.
        Glide.with(activity).load(entry.getImage()).into(holder.icon);
        // The listener is set again on every bind, so a recycled holder opens the tag of the entry
        // it now shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NineGatherGoodsListActivity.class);
                intent.putExtra("intent_title", entry.getTitle());
                // intent_tag is the key that NineGatherPresenterImpl reads to choose which tag's
                // goods to load.
                intent.putExtra("intent_tag", entry.getTag());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_nine_navigation);
            title = (TextView) itemView.findViewById(R.id.tv_nine_navigation);
        }
    }
}
