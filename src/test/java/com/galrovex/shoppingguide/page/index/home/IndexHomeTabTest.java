/*
 * Robolectric tests for the home tab of IndexActivity, run against the fake shop server that the
 * ShopServerRule field starts for each test. Each test builds the activity and waits with waitFor
 * until served data reaches the views. It then drives the UI by clicks, pager moves or a server
 * stop, and checks texts, visibility or started intents. The helpers read the pager through the
 * static IndexHomeNewFragment.viewPager field, so they see whichever home fragment last set it.
 */
package com.galrovex.shoppingguide.page.index.home;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeTabTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Collects every text under the current page by asking the adapter for the fragment at
     * getCurrentItem. Both null checks return an empty list, so a condition polled before the
     * columns arrive reads false instead of throwing.
     */
    private static List<String> currentPageTexts() {
        if (IndexHomeNewFragment.viewPager.getAdapter() == null) {
            return java.util.Collections.emptyList();
        }
        int current = IndexHomeNewFragment.viewPager.getCurrentItem();
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(current);
        return page.getView() == null ? java.util.Collections.emptyList() : TestViews.texts(page.getView());
    }

    /**
     * Unlike currentPageTexts this has no null checks; it is only called after a wait has seen the
     * adapter, and it returns null if that page's view is not built.
     */
    private static View pageView(int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void homeShowsServedColumnsAndPickGoods() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // "女装·连衣裙" is a goods name served for the first column, so seeing it on the current page
        // marks the home data as loaded.
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        List<String> texts = TestViews.texts(activity.findViewById(R.id.frame_index_home_tab_base));
        // Order matters here: the other tests rely on index 2 being "美食" and index 5 being "攻略",
        // the column that holds a WebView.
        assertEquals(java.util.Arrays.asList("精选", "女装", "美食", "数码", "家居", "攻略"), texts);
        assertEquals("蓝牙耳机", ((android.widget.TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
    }

    @Test
    public void floatAdHiddenOnTheWebColumnShowsAgainOnThePickColumn() {
        Robolectric.buildActivity(IndexActivity.class).setup();
        // The float ad must first be shown on the pick column, so that its hiding on column 5 is a
        // real change.
        waitFor(() -> currentPageTexts().contains("女装·连衣裙") && IndexHomeNewFragment.floatBase.isShown());
        IndexHomeNewFragment.viewPager.setCurrentItem(5, false);
        waitFor(() -> !IndexHomeNewFragment.floatBase.isShown());
        IndexHomeNewFragment.viewPager.setCurrentItem(0, false);
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        assertTrue(IndexHomeNewFragment.floatBase.isShown());
    }

    @Test
    public void webColumnLoadsItsPageAgainWhenItsViewIsRebuilt() {
        Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        // Going 5, 0, 5 with no smooth scroll is what the test counts on to drop and rebuild
        // column 5's view. The rebuilt WebView must have loaded the guide page again.
        IndexHomeNewFragment.viewPager.setCurrentItem(5, false);
        IndexHomeNewFragment.viewPager.setCurrentItem(0, false);
        IndexHomeNewFragment.viewPager.setCurrentItem(5, false);
        WebView web = pageView(5).findViewById(R.id.swipe_target);
        assertEquals(shop.server.baseUrl() + "page/guide", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pickColumnRefreshesItsOwnListAfterAnotherPickPageIsGone() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        // A second pick fragment for the same "精选" column is added to frame_index_content and
        // removed again, each synchronously through commitNow. Page 0 must afterwards still
        // refresh and keep showing its own goods.
        HomePickNewFragment other = HomePickNewFragment.newInstance("精选", "1", 0, "");
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, other).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(other).commitNow();
        // The count is taken before the refresh and kept in an effectively final local for the
        // lambda. The stub SwipeToLoadLayout calls onRefresh directly from setRefreshing(true), so
        // the pull needs no touch events.
        int requests = shop.server.requestCount("goods/list");
        ((SwipeToLoadLayout) pageView(0).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> shop.server.requestCount("goods/list") > requests);
        assertTrue(currentPageTexts().contains("女装·连衣裙"));
    }

    @Test
    public void pickingAColumnFromThePopGridShowsItsGoods() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        // Opens the category pop grid, whose position 2 is "美食". That is also the pager index that
        // the test expects after the item click.
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertTrue(activity.findViewById(R.id.index_home_category_pop_base).isShown());
        assertEquals("美食", ((android.widget.TextView) grid.getAdapter().getView(2, null, grid)
                .findViewById(R.id.tv_item_category_name)).getText().toString());
        grid.performItemClick(null, 2, 2);
        waitFor(() -> currentPageTexts().contains("美食·坚果礼盒"));
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertFalse(currentPageTexts().contains("女装·连衣裙"));
        assertFalse(activity.findViewById(R.id.index_home_category_pop_base).isShown());
    }

    @Test
    public void netErrorShowsWhenServerIsDownAndReloadRecovers() throws Exception {
        // Stopping the server before the activity is built makes the first load fail, so the error
        // view inside frame_index_content appears.
        shop.server.stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View errorView = activity.findViewById(R.id.frame_index_content).findViewById(R.id.linear_net_error_reload);
        waitFor(errorView::isShown);

        // The server is back before the reload click, so the retried request succeeds and the
        // error view must hide.
        shop.restart();
        errorView.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> currentPageTexts().contains("女装·连衣裙"));
        assertFalse(errorView.isShown());
    }

    @Test
    public void loggedOutSignInAndMessagesOpenLogin() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // No user is stored here, so both the sign-in block and the messages block lead to login.
        // getNextStartedActivity takes intents off Robolectric's queue in order, so the second
        // call sees the messages intent.
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        Intent signIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), signIntent.getComponent().getClassName());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        Intent msgIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), msgIntent.getComponent().getClassName());
    }
}
