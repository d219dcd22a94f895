/*
 * Row model for the snap-up list. Which payload is set depends on itemType, which is fixed at
 * construction: TYPE_TOP rows carry a whole SnapUpListItemEntityPhp and TYPE_GOODS rows carry one
 * NormGoodsBean. The other payload stays null, so readers should pick the getter by getItemType.
 */
package com.galrovex.shoppingguide.model;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * 疯抢榜列表的一项：1 为前三名的头部，2 为之后的一行商品
 */
public class SnapUpListMultiItemPhp {

    public static final int TYPE_TOP = 1;
    public static final int TYPE_GOODS = 2;

    private final int itemType;
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
