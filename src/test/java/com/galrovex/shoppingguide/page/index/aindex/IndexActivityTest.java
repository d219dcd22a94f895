/*
 * Checks the rules IndexActivity keeps across its tabs. back sends a full key press, down then up.
 * The push test delivers a second intent through the controller's newIntent, which reaches the
 * running activity's onNewIntent. The tests read static fields, IndexHomeNewFragment.viewPager and
 * IndexActivity.isFromPush, and count requests on the rule's server to tell when a page or tab
 * loads.
 */
package com.galrovex.shoppingguide.page.index.aindex;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1831.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules the tabs rest on: the back key, push intents, and loading a page or tab only when it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static void back(IndexActivity activity) {
        // Both halves of the press are dispatched because the activity may act on either the down
        // or the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesTheHomeCategoryPopFirstThenLeavesTheAppAsOnTheNineTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits for the home pager's adapter, so the first load has finished before the category
        // pop is opened.
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        assertTrue(pop.isShown());

        // The first back only closes the pop: the activity must still be running afterwards.
        back(activity);
        waitFor(() -> !pop.isShown());
        assertFalse(activity.isFinishing());

        // With nothing left open, the second back finishes the activity.
        back(activity);
        assertTrue(activity.isFinishing());

        // A fresh activity on TAB_NINE has nothing to close first, so a single back finishes it.
        IndexActivity nine = Robolectric.buildActivity(IndexActivity.class).setup().get();
        nine.selectTab(IndexActivity.TAB_NINE);
        back(nine);
        assertTrue(nine.isFinishing());
    }

    @Test
    public void pushIntentOpensTheColumnItNamesOnTheHomeTab() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        // A push of type 6 whose url is "4" is expected to select home pager item 3, as asserted
        // below.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new Gson().fromJson("{type:6,url:'4'}", IntentDataBean.class));
        controller.newIntent(push);
        assertTrue(IndexActivity.isFromPush);
        assertEquals(3, IndexHomeNewFragment.viewPager.getCurrentItem());
    }

    @Test
    public void pagesAndTabsLoadWhenShownAndTabsRefreshWhenShownAgain() {
        // A stored user id lets the favourites tab request its list; commit writes synchronously,
        // so the id is in place before the activity starts.
        LoginUtil.getUser(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, "u100").commit();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // After start there is exactly one goods/list request even though the pager already holds
        // two pages, and favorite/list is never called because that tab is hidden.
        waitFor(() -> shop.server.requestCount("goods/list") == 1 && IndexHomeNewFragment.viewPager.getChildCount() == 2);
        assertEquals(1, shop.server.requestCount("goods/list"));
        assertEquals(0, shop.server.requestCount("favorite/list"));

        // Showing item 1 without animation is what makes its page load, bringing the count to 2.
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        waitFor(() -> shop.server.requestCount("goods/list") == 2);

        activity.selectTab(IndexActivity.TAB_COLLECT);
        android.support.v7.widget.RecyclerView favourites = activity.getSupportFragmentManager()
                .findFragmentByTag("index_tab_4").getView().findViewById(R.id.swipe_target);
        waitFor(() -> favourites.getChildCount() > 0);
        // The count is saved before leaving and coming back, so any request beyond it proves the
        // tab refreshed when shown again.
        int loaded = shop.server.requestCount("favorite/list");
        activity.selectTab(IndexActivity.TAB_HOME);
        activity.selectTab(IndexActivity.TAB_COLLECT);
        waitFor(() -> shop.server.requestCount("favorite/list") > loaded);
    }
}
