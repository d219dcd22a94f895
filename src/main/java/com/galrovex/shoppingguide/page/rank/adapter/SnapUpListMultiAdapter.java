/*
 * Feeds a RecyclerView with the snap-up ranking: a top row built from one SnapUpListItemEntityPhp
 * (banner, countdown, first three goods), one row per further goods item, and an optional footer
 * row. The footer exists only while endText is non-null. getItemCount, getItemViewType and
 * onBindViewHolder all treat position data.size() as the footer, and the scroll listener stops
 * asking for more pages once the footer is set. setNewData clears endText, so a fresh list drops
 * the footer and loading more is possible again. Taps on goods blocks go to
 * OnItemChildClickListener and taps on the footer go to OnReloadListener.
 */
package com.galrovex.shoppingguide.page.rank.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.SnapUpListMultiItemPhp;

import java.util.List;

/**
 * 疯抢榜：头部一行是横幅、距榜单更新的时间和前三名，之后每行一件商品（第4名起），最后一行是结束语
 */
public class SnapUpListMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemChildClickListener {
        void onItemChildClick(SnapUpListMultiAdapter adapter, View view, int position);
    }

    public interface OnReloadListener {
        void onReload();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_FOOTER = 0;
    /**
     * Views that hold ranks one to three in the top row, in rank order.
     */
    private static final int[] TOP_IDS = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};

    private List<SnapUpListMultiItemPhp> data;
    private final int pageId;
    private OnItemChildClickListener childClickListener;
    private OnReloadListener reloadListener;
    /**
     * Footer text. Null means there is no footer and more pages may still be requested.
     */
    private String endText;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        this.data = data;
        this.pageId = pageId;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /**
     * 滑到最后一行且还没结束时请求加载更多
     */
    public void setOnLoadMoreListener(final RequestLoadMoreListener listener, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The layout manager must be a LinearLayoutManager. A request fires only when
                // scrolling down with no footer and the last row visible. For example, with 20
                // rows and no footer, a last visible position of 19 triggers it.
                if (endText == null && dy > 0 && layoutManager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                    listener.onLoadMoreRequested();
                }
            }
        });
    }

    public List<SnapUpListMultiItemPhp> getData() {
        return data;
    }

    public void setNewData(List<SnapUpListMultiItemPhp> data) {
        this.data = data;
        // Dropping endText removes the footer and lets the scroll listener request pages again.
        endText = null;
        notifyDataSetChanged();
    }

    public void loadMoreEnd(String endText) {
        // Non-null text adds the footer row and stops load-more requests, while null removes the
        // footer.
        this.endText = endText;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() exists only when endText is set, because getItemCount adds exactly
        // one row for it.
        return position == data.size() ? TYPE_FOOTER : data.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_TOP and TYPE_GOODS, including the footer, uses the empty-order
        // layout. Its root must be a TextView because the footer bind casts it.
        int layout = viewType == SnapUpListMultiItemPhp.TYPE_TOP ? R.layout.item_snap_up_top
                : viewType == SnapUpListMultiItemPhp.TYPE_GOODS ? R.layout.item_snap_up_goods : R.layout.item_my_order_empty;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        // The footer row shows the end text, and a tap on it asks the reload listener to reload.
        if (position == data.size()) {
            ((TextView) item).setText(endText);
            item.setOnClickListener(v -> {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            });
            return;
        }
        SnapUpListMultiItemPhp entry = data.get(position);
        if (entry.getItemType() == SnapUpListMultiItemPhp.TYPE_TOP) {
            SnapUpListItemEntityPhp header = entry.getRankTopSnap();
            Glide.with(item.getContext()).load(header.getBanner()).into((ImageView) item.findViewById(R.id.img_snap_up_banner));
            // 距榜单更新：截止时间减服务器时间（秒）
            long left = header.getDeadline() - header.getServer_time();
            ((TextView) item.findViewById(R.id.tv_snap_up_time_left)).setText(
                    String.format("距榜单更新 %02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            // The countdown above splits the remaining seconds into hours, minutes and seconds, so
            // 3725 shows as 01:02:05.
            List<NormGoodsBean> top = header.getData();
            for (int i = 0; i < TOP_IDS.length; i++) {
                View block = item.findViewById(TOP_IDS[i]);
                // Rank blocks past the size of the top list are INVISIBLE rather than GONE, so
                // they keep their space and the other blocks do not shift.
                block.setVisibility(i < top.size() ? View.VISIBLE : View.INVISIBLE);
                if (i < top.size()) {
                    bindGoods(block, top.get(i), String.valueOf(i + 1));
                    // All three blocks report the same adapter position, which is the top row's,
                    // so the listener has to tell them apart by the clicked view.
                    bindChildClick(block, holder);
                }
            }
        } else {
            View base = item.findViewById(R.id.linear_snap_up_item_base);
            // Rank is position + 3. With the top row at position 0, position 1 shows rank 4, which
            // continues after the three top goods.
            bindGoods(base, entry.getRankListSnap(), String.valueOf(position + 3));
            bindChildClick(base, holder);
        }
    }

    private void bindGoods(View view, NormGoodsBean goods, String rank) {
        ((TextView) view.findViewById(R.id.tv_snap_up_rank)).setText(rank);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
        ((TextView) view.findViewById(R.id.tv_goods_sales)).setText("已抢" + goods.getSales());
        Glide.with(view.getContext()).load(goods.getImage()).into((ImageView) view.findViewById(R.id.img_goods_pic));
    }

    private void bindChildClick(View view, final RecyclerView.ViewHolder holder) {
        // The position is read with getAdapterPosition when the tap happens, not captured at bind
        // time, so it follows later inserts or removals.
        view.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra footer row is counted only after loadMoreEnd was given non-null text.
        return data.size() + (endText == null ? 0 : 1);
    }
}
