/*
 * Tests for the tab that IndexActivity.selectTab(TAB_NINE) shows, against the fake shop server.
 * They cover its top navigation and column tabs, each column's goods, a pull-to-refresh, the tag
 * goods list opened from the navigation, the error and reload path, and leaving the tab mid-load.
 * openNineTab selects the tab and returns the view of the fragment tagged "index_tab_2", and all
 * later lookups search within that view.
 */
package com.galrovex.shoppingguide.page.index.nine;

import static com.galrovex.shoppingguide.ShopServerRule.settle;
import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IndexNineTabTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private View openNineTab(IndexActivity activity) {
        activity.selectTab(IndexActivity.TAB_NINE);
        return activity.getSupportFragmentManager().findFragmentByTag("index_tab_2").getView();
    }

    @Test
    public void servedNavigationAndFirstColumnGoodsShow() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = openNineTab(activity);
        android.support.v4.view.ViewPager pager = nine.findViewById(R.id.viewpager);
        // The adapter and the current page both start null, so each is checked before texts are
        // read. "女装·连衣裙" marks the first column's goods as loaded.
        waitFor(() -> pager.getAdapter() != null && TestViews.currentPage(pager) != null
                && TestViews.texts(TestViews.currentPage(pager)).contains("女装·连衣裙"));
        assertEquals(Arrays.asList("9.9包邮", "19.9特惠"),
                TestViews.texts(nine.findViewById(R.id.recycler_nine_new_top_navigation)));
        // The tab strip puts "全部" ahead of the two navigation entries, so tab index 1 is "9.9包邮".
        assertEquals(Arrays.asList("全部", "9.9包邮", "19.9特惠"), TestViews.texts(nine.findViewById(R.id.tab)));
    }

    @Test
    public void tabLeftWhileItsColumnsLoadTakesNoAnswer() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        openNineTab(controller.get());
        // The activity is paused, stopped and destroyed right after the tab opens, while its
        // column requests may still be pending. The test passes only if shop.crashes is still
        // empty after settle.
        controller.pause().stop().destroy();
        settle();
        assertEquals(Collections.emptyList(), shop.crashes);
    }

    @Test
    public void pullOnTheSecondColumnKeepsItShownWithItsGoods() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = openNineTab(activity);
        android.support.v4.view.ViewPager pager = nine.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        waitFor(() -> TestViews.currentPage(pager) != null
                && TestViews.texts(TestViews.currentPage(pager)).contains("女装·牛仔裤"));

        // The adapter is kept so that the wait below can tell a refreshed pager, which has a new
        // adapter, from the one already shown.
        Object served = pager.getAdapter();
        // The pull starts on the goods, below the navigation and the tabs
        View swipe = nine.findViewById(R.id.swipeToLoadLayout);
        int top = nine.findViewById(R.id.app_bar_layout).getBottom() + 10;
        // The events share one down time and move 200 px down. The stub's trigger is 64 px times
        // density, which is 64 at Robolectric's default density of 1. That pull is past both the
        // touch slop and the trigger, so ACTION_UP starts a refresh.
        long time = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, top, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, top + 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, top + 200, 0));
        // After the refresh the pager must carry a new adapter, stay on column 1 and show that
        // column's goods again.
        waitFor(() -> pager.getAdapter() != served && TestViews.currentPage(pager) != null
                && TestViews.texts(TestViews.currentPage(pager)).contains("女装·牛仔裤"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void navigationEntryOpensItsTagGoodsListWhichPagesAtItsEnd() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = openNineTab(activity);
        RecyclerView navigation = nine.findViewById(R.id.recycler_nine_new_top_navigation);
        // Two children means both served navigation entries are bound; child 0 is "9.9包邮".
        waitFor(() -> navigation.getChildCount() == 2);
        navigation.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent is replayed into a new NineGatherGoodsListActivity, so the list
        // screen is checked with the extras the tab put in.
        NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        assertEquals("9.9包邮", ((TextView) list.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView goods = list.findViewById(R.id.swipe_target);
        waitFor(() -> TestViews.texts(goods).contains("女装·牛仔裤"));
        // The first page holds 10 goods of that tag and no first-column dress. Scrolling far past
        // the end must load 3 more, giving 13.
        assertEquals(10, goods.getAdapter().getItemCount());
        assertFalse(TestViews.texts(goods).contains("女装·连衣裙"));

        goods.scrollBy(0, 100000);
        waitFor(() -> goods.getAdapter().getItemCount() == 13);
    }

    @Test
    public void errorViewShowsWithServerStoppedAndReloadRecovers() throws Exception {
        // With the server stopped before start, the tab's first request fails and the error view
        // shows. After restart, the reload click must refill the navigation with its 2 entries and
        // hide the error.
        shop.server.stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View nine = openNineTab(activity);
        View error = nine.findViewById(R.id.linear_net_error_reload);
        waitFor(error::isShown);

        shop.restart();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerView navigation = nine.findViewById(R.id.recycler_nine_new_top_navigation);
        waitFor(() -> navigation.getAdapter() != null && navigation.getAdapter().getItemCount() == 2);
        assertFalse(error.isShown());
    }
}
