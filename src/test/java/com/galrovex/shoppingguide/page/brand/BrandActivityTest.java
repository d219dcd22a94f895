/*
 * Runs BrandActivity under Robolectric against the shop server of ShopServerRule. start opens the
 * activity with a title extra. currentPageTexts reads the texts of the ViewPager page that is
 * scrolled into view, so the assertions only see what a user would see. One test checks that the
 * served categories become tabs and that a tab click swaps the brand page. The other stops the
 * server before start, expects the error view, then restarts the server and reloads.
 */
package com.galrovex.shoppingguide.page.brand;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private BrandActivity start() {
        // The "intent_title" extra is the text the first test later expects in tv_title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class).putExtra("intent_title", "品牌特卖");
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private static List<String> currentPageTexts(ViewPager pager) {
        // Without an adapter the pager has no pages, so an empty list keeps the wait condition
        // false instead of throwing.
        View page = pager.getAdapter() == null ? null : TestViews.currentPage(pager);
        return page == null ? Arrays.<String>asList() : TestViews.texts(page);
    }

    @Test
    public void servedCategoriesAsTabsAndEachCategorysBrands() {
        BrandActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> currentPageTexts(pager).contains("优衣"));
        assertEquals("品牌特卖", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The tab strip's first child holds one view per tab, so its texts are the tab titles in
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("服饰", "食品", "数码"), TestViews.texts(tabs));

        tabs.getChildAt(1).performClick();
        // Checking both the selected index and a brand of the second category ties the click to
        // page 1 and its own content.
        waitFor(() -> pager.getCurrentItem() == 1 && currentPageTexts(pager).contains("三只松鼠"));
        // The first category's brand must be gone, which shows that the page shown changed rather
        // than gained extra texts.
        assertFalse(currentPageTexts(pager).contains("优衣"));
    }

    @Test
    public void errorViewShowsWithServerStoppedAndReloadRecovers() throws Exception {
        // Stopping the server before start makes the very first load fail.
        shop.server.stop();
        BrandActivity activity = start();
        View error = activity.findViewById(R.id.linear_net_error_reload);
        waitFor(error::isShown);

        shop.restart();
        // The reload button is pressed only after the restart, so the second request can succeed.
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> currentPageTexts(pager).contains("优衣"));
        assertFalse(error.isShown());
    }
}
