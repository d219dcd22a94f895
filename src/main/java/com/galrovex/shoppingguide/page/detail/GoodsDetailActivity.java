/*
 * Text-only goods detail screen that reads the goods bean from its intent and shows the name and
 * id.
 */
package com.galrovex.shoppingguide.page.detail;

import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "商品详情";
    }

    @Override
    protected String getPageContent() {
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        // No bean gives empty text, and a null name gives just the id. Name Tea with id 42 gives
        // Tea, a line break, then 42.
        return bean == null ? "" : (bean.getGoodsName() == null ? "" : bean.getGoodsName() + "\n") + bean.getId();
    }
}
