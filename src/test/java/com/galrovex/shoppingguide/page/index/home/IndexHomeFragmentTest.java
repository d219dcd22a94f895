/*
 * Tests IndexHomeFragment with its "today" argument, which showFragment places into
 * IndexActivity's frame_index_content. showFragment then waits until the first category's page
 * shows goods. The pager is read from the static IndexHomeFragment.viewPager.
 * currentPageFirstGoods returns the first text in the shown page's list, whose prefix names the
 * category. The tests cover the category tabs and grid, the hot word bar, scrolling to a pushed
 * category and the footprint entry.
 */
package com.galrovex.shoppingguide.page.index.home;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.common.tab.TabStateHelper;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The other version's home screen, shown by the test (the host's part) in IndexActivity's tab container.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexActivity activity;
    private View home;
    private ViewPager pager;

    @Before
    public void showFragment() {
        // As on a fresh start: no categories of an earlier test, so the pages come from this test's answer only.
        TodayClassifyPresenter.todayClassifyList = new ArrayList<>();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // commitNow attaches the fragment and creates its views synchronously, so the lookups on
        // the next lines find them.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_index_content, IndexHomeFragment.newInstance("today")).commitNow();
        // The window's root view lets later lookups reach every view in the activity, including
        // the category grid pop.
        home = activity.findViewById(R.id.linear_title_today_new).getRootView();
        pager = IndexHomeFragment.viewPager;
        waitFor(() -> pager.getAdapter() != null && TestViews.currentPage(pager) != null
                && TestViews.texts(TestViews.currentPage(pager)).contains("女装·连衣裙"));
    }

    private String currentPageFirstGoods() {
        View page = TestViews.currentPage(pager);
        // Only swipe_target's texts are read, so the first text is a goods name such as "数码·…" and
        // not a page header.
        java.util.List<String> texts = page == null ? Arrays.<String>asList() : TestViews.texts(page.findViewById(R.id.swipe_target));
        // An empty string while nothing has loaded makes startsWith false, so the waits keep
        // going.
        return texts.isEmpty() ? "" : texts.get(0);
    }

    @Test
    public void servedCategoriesFillTabsAndGridAndPickingOneShowsItsPage() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("女装", "美食", "数码", "家居"), TestViews.texts(tabs));

        home.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = home.findViewById(R.id.grid_today_deploy_pop);
        waitFor(() -> TestViews.texts(grid).equals(Arrays.asList("女装", "美食", "数码", "家居")));
        // Position 2 is the third grid entry, "数码", so pager item 2 must show goods starting with
        // "数码·".
        grid.performItemClick(null, 2, 2);
        waitFor(() -> pager.getCurrentItem() == 2 && currentPageFirstGoods().startsWith("数码·"));
    }

    @Test
    public void servedHotWordShowsInTheBarAndGoesToTheSearch() {
        TextView bar = home.findViewById(R.id.tv_search_keyword);
        waitFor(() -> bar.getText().toString().equals("蓝牙耳机"));
        home.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) search.getSerializableExtra(SearchNavigator.EXTRA_HOT_WORD)).getName());
    }

    @Test
    public void pushFlagScrollsToTheStoredCategory() {
        // Stored tab "4" is expected to select pager item 3, whose goods start with "家居·".
        TabStateHelper.setCurrentTab("4");
        IndexActivity.isFromPush = true;
        IndexHomeFragment.scrollToPushedPage();
        waitFor(() -> pager.getCurrentItem() == 3 && currentPageFirstGoods().startsWith("家居·"));
        // Handling the push clears isFromPush, so the flag acts only once.
        assertEquals(false, IndexActivity.isFromPush);
    }

    @Test
    public void footprintEntryOpensBrowseGoods() {
        // The footprint entry opens BrowseGoodsActivity, which Robolectric records instead of
        // starting.
        home.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
