/*
 * Tests the favourites tab of IndexActivity. openCollectTab can store a user id first, then builds
 * the activity, selects TAB_COLLECT and keeps the fragment tagged "index_tab_4" and its list. text
 * reads a TextView of that fragment. The tests check the served totals, deleting in manage mode,
 * filtering to expired items, and the logged-out panel with its login launches.
 */
package com.galrovex.shoppingguide.page.index.favorite;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectTabTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexActivity activity;
    private View collect;
    private RecyclerView list;

    private void openCollectTab(boolean withUser) {
        if (withUser) {
            // The id must be stored before the activity is built; commit writes synchronously, so
            // the tab sees it on first show.
            LoginUtil.getUser(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, "u100").commit();
        }
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_COLLECT);
        collect = activity.getSupportFragmentManager().findFragmentByTag("index_tab_4").getView();
        list = collect.findViewById(R.id.swipe_target);
    }

    private String text(int id) {
        return ((TextView) collect.findViewById(id)).getText().toString();
    }

    @Test
    public void servedFavouritesAndCountsShow() {
        openCollectTab(true);
        waitFor(() -> list.getChildCount() > 0);
        // The served answer gives 7 favourites, 3 of them invalid, and the adapter holds all 7.
        assertEquals("7", text(R.id.tv_collect_all_num));
        assertEquals("3", text(R.id.tv_collect_invalid_num));
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(TestViews.texts(list).contains("女装·半身裙"));
    }

    @Test
    public void manageTickDeleteRemovesItAfterReload() {
        openCollectTab(true);
        waitFor(() -> list.getChildCount() > 0);
        // Manage mode relabels the button, shows the delete bar and gives each row a checkbox.
        collect.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(collect.findViewById(R.id.linear_collect_delete).isShown());
        waitFor(() -> list.getChildAt(0).findViewById(R.id.cb_collect_item).isShown());
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString();
        // In manage mode a row click ticks that row's item instead of opening it.
        list.getChildAt(0).performClick();
        collect.findViewById(R.id.linear_collect_delete).performClick();
        // The total drops from 7 to 6 only after the delete request and reload, and the deleted
        // name must be gone.
        waitFor(() -> "6".equals(text(R.id.tv_collect_all_num)));
        waitFor(() -> list.getAdapter().getItemCount() == 6 && !TestViews.texts(list).contains(first));
        // After the delete, manage mode ends and the label returns to its starting text.
        assertEquals("管理", text(R.id.tv_collect_manage));
    }

    @Test
    public void tickingInvalidListsOnlyExpired() {
        openCollectTab(true);
        waitFor(() -> list.getChildCount() > 0);
        collect.findViewById(R.id.checkbox_collect_invalid).performClick();
        // Ticking "invalid" leaves the 3 rows matching the served invalid count, and each must
        // show its expired marker.
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).findViewById(R.id.tv_collect_item_expired).isShown());
        }
    }

    @Test
    public void loggedOutShowsPanelAndOpensLoginOnce() {
        openCollectTab(false);
        // Without a user the not-logged-in panel shows and login starts at once on the first show.
        assertTrue(collect.findViewById(R.id.linear_not_login).isShown());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        activity.selectTab(IndexActivity.TAB_HOME);
        activity.selectTab(IndexActivity.TAB_COLLECT);
        // getNextStartedActivity consumes each intent, so null here means reselecting the tab
        // started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(list.isShown());
        // The panel's button still opens login explicitly.
        collect.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
