/*
 * A plain page with a fixed search title whose body text is the name of the hot search word passed
 * in the intent.
 */
package com.galrovex.shoppingguide.page.search;

import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;

/**
 * 搜索页，显示传入的搜索词
 */
public class SearchActivity extends PlainPageActivity {

    @Override
    protected void initData() {
        // BaseActivity calls initData before initViews, so pageTag is set before the page text is
        // built.
        pageTag = intent.getStringExtra(SearchNavigator.EXTRA_FROM);
    }

    @Override
    protected String getPageTitle() {
        return "搜索";
    }

    @Override
    protected String getPageContent() {
        Goods_Search_Hot_New hotWord = (Goods_Search_Hot_New) intent.getSerializableExtra(SearchNavigator.EXTRA_HOT_WORD);
        // A missing extra or a null name both give an empty body.
        return hotWord == null || hotWord.getName() == null ? "" : hotWord.getName();
    }
}
