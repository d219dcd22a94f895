/*
 * Supplies only the page title for a page built on PlainPageActivity and adds nothing else.
 */
package com.galrovex.shoppingguide.page.footprint;

import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 足迹：浏览过的商品
 */
public class BrowseGoodsActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "足迹";
    }
}
