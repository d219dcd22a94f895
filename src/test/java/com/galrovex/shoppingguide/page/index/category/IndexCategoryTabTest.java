/*
 * Tests the category tab of IndexActivity. openCategoryTab selects TAB_CATEGORY and stores the
 * fragment tagged "index_tab_1". currentPageTexts reads the texts of that fragment's visible pager
 * page, so openCategoryTab must run before it. The tests cover level-1 tabs and their level-2
 * pages, the error view with reload, and the search bar passing the served hot word to
 * SearchActivity.
 */
package com.galrovex.shoppingguide.page.index.category;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galrovex.shoppingguide.page.search.SearchActivity;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryTabTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexCategoryPro2Fg category;

    private List<String> currentPageTexts() {
        // Null from currentPage becomes an empty list, so wait conditions stay false until a page
        // is in view.
        View page = TestViews.currentPage(category.viewPager);
        return page == null ? Arrays.<String>asList() : TestViews.texts(page);
    }

    private IndexActivity openCategoryTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_CATEGORY);
        // The category field is set here and only here; currentPageTexts depends on it.
        category = (IndexCategoryPro2Fg) activity.getSupportFragmentManager().findFragmentByTag("index_tab_1");
        return activity;
    }

    @Test
    public void servedCategoriesFillTabsAndSecondTabShowsItsLevel2Page() {
        IndexActivity activity = openCategoryTab();
        waitFor(() -> currentPageTexts().contains("连衣裙"));
        // The first child of the level-1 tab layout holds one view per tab, giving the titles in
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        assertEquals(Arrays.asList("女装", "美食", "数码", "家居"), TestViews.texts(tabs));

        tabs.getChildAt(1).performClick();
        waitFor(() -> currentPageTexts().contains("坚果"));
        // The page's first text is expected to be the selected level-1 name, so the second page
        // belongs to the second tab.
        assertEquals("美食", currentPageTexts().get(0));
        // The first page's item is gone, so the page changed rather than gained texts.
        assertFalse(currentPageTexts().contains("连衣裙"));
    }

    @Test
    public void errorViewShowsWithServerStoppedAndReloadRecovers() throws Exception {
        shop.server.stop();
        IndexActivity activity = openCategoryTab();
        // The error view is looked up inside the category fragment so it cannot match a view from
        // another tab.
        View categoryRoot = activity.getSupportFragmentManager().findFragmentByTag("index_tab_1").getView();
        View error = categoryRoot.findViewById(R.id.linear_net_error_reload);
        waitFor(error::isShown);

        shop.restart();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> currentPageTexts().contains("连衣裙"));
        // After the reload the level-1 tabs show again and the error view is hidden.
        assertTrue(categoryRoot.findViewById(R.id.tab_layout_category_level1).isShown());
        assertFalse(error.isShown());
    }

    @Test
    public void searchBarOpensSearchWithTheHotWord() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits until HomePresenter.hotSearchList is filled by the start-up load before switching
        // tabs, so the bar has a hot word to show.
        waitFor(() -> !HomePresenter.hotSearchList.isEmpty());
        activity.selectTab(IndexActivity.TAB_CATEGORY);
        View categoryRoot = activity.getSupportFragmentManager().findFragmentByTag("index_tab_1").getView();
        assertEquals("蓝牙耳机", TestViews.texts(categoryRoot.findViewById(R.id.linear_title_search_bac)).get(0));
        categoryRoot.findViewById(R.id.linear_title_search_bac).performClick();
        // Robolectric records the started intent instead of launching SearchActivity, so its
        // target and extras can be checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The hot word travels as a serializable Goods_Search_Hot_New under
        // SearchNavigator.EXTRA_HOT_WORD.
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) intent.getSerializableExtra(SearchNavigator.EXTRA_HOT_WORD)).getName());
    }
}
