/*
 * Tests for the order screens with a stored user. They cover MyOrderActivity's served status tabs
 * and the orders on each tab page, and MyOrderSearchActivity's answers to an empty, a known and an
 * unknown order number. storeUser runs before each test, so both activities start with user id
 * "u100".
 */
package com.galrovex.shoppingguide.page.point;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.util.common.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void storeUser() {
        LoginUtil.getUser(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, "u100").commit();
    }

    /**
     * Returns an empty list until the pager has an adapter and a current page, so waits polled
     * before the orders arrive read false.
     */
    private static List<String> currentPageTexts(ViewPager pager) {
        View page = pager.getAdapter() == null ? null : TestViews.currentPage(pager);
        return page == null ? Arrays.<String>asList() : TestViews.texts(page);
    }

    @Test
    public void servedTabsAndEachTabsOrdersShow() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_my_order);
        // Order 202612010001 on the first page marks it as loaded. That page must show both a paid
        // and a settled status.
        waitFor(() -> currentPageTexts(pager).contains("订单号：202612010001"));
        ViewGroup indicator = activity.findViewById(R.id.magic_indicator_my_order);
        assertEquals(Arrays.asList("全部", "已付款", "已结算", "已失效"), TestViews.texts(indicator));
        assertTrue(currentPageTexts(pager).containsAll(Arrays.asList("已付款", "已结算", "女装·连衣裙", "实付 ¥19.90", "积分 +10")));
        assertTrue(activity.findViewById(R.id.linear_point_order_remind).isShown());

        // Clicking the second indicator child moves the pager to tab 1, "已付款". Its page must show
        // order 0003 but neither a settled order nor order 0002.
        indicator.getChildAt(1).performClick();
        waitFor(() -> pager.getCurrentItem() == 1 && currentPageTexts(pager).contains("订单号：202612010003"));
        assertFalse(currentPageTexts(pager).contains("已结算"));
        assertFalse(currentPageTexts(pager).contains("订单号：202612010002"));
    }

    @Test
    public void orderSearchAnswersEmptyKnownAndUnknownNumbers() {
        MyOrderSearchActivity activity = Robolectric.buildActivity(MyOrderSearchActivity.class).setup().get();
        EditText orderNo = activity.findViewById(R.id.edt_order_search_order_no);
        View search = activity.findViewById(R.id.linear_order_search_do_search);

        // An empty number is refused before any request: the toast shows and the server's
        // order/search count stays 0.
        search.performClick();
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.server.requestCount("order/search"));

        orderNo.setText("88880001");
        search.performClick();
        // The loading view is checked right after the click, before the answer can arrive. It must
        // be gone once the success toast shows.
        assertTrue(activity.findViewById(R.id.linear_loading).isShown());
        waitFor(() -> "订单已找到，已加入我的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.linear_loading).isShown());

        orderNo.setText("12345");
        search.performClick();
        waitFor(() -> "未找到该订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
