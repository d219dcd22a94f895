/*
 * Tests the timed-round tab of IndexActivity. openDdqTab selects TAB_DDQ and keeps the fragment's
 * pager and round indicator in fields for the tests. The current round is worked out from the
 * timestamp the app sent to ddq/rounds and compared with the selected page. Other tests cover
 * tapping rounds, an empty round, rounds left while they load, and error recovery. Two tests use
 * settle, then expect shop.crashes to be empty.
 */
package com.galrovex.shoppingguide.page.index.ddq;

import static com.galrovex.shoppingguide.ShopServerRule.settle;
import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqTabTest {

    /**
     * The start hours of the six served rounds, in ascending order, one per indicator item.
     */
    private static final int[] ROUND_HOURS = {8, 10, 12, 15, 20, 22};

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private View ddq;
    private ViewPager pager;
    private RecyclerView indicator;

    private void openDdqTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_DDQ);
        ddq = activity.getSupportFragmentManager().findFragmentByTag("index_tab_3").getView();
        pager = ddq.findViewById(R.id.viewpager);
        indicator = ddq.findViewById(R.id.recycler_indicator);
    }

    private List<String> currentPageTexts() {
        // Without an adapter there are no pages, so the list is empty and the wait keeps going.
        View page = pager.getAdapter() == null ? null : TestViews.currentPage(pager);
        return page == null ? java.util.Collections.<String>emptyList() : TestViews.texts(page);
    }

    @Test
    public void servedRoundsFillIndicatorWithCurrentSelectedAndItsGoods() {
        openDdqTab();
        waitFor(() -> indicator.getAdapter().getItemCount() == 6 && currentPageTexts().size() > 1);
        // The hour comes from the timestamp in the request itself, in epoch seconds, so a clock
        // change between request and check cannot move the expected round.
        long requested = Long.parseLong(shop.server.lastQuery("ddq/rounds").get("timestamp"));
        int hour = LocalDateTime.ofInstant(Instant.ofEpochSecond(requested), ZoneId.systemDefault()).getHour();
        int current = 0;
        // The current round is the last one that has started. At hour 13 the rounds at 8, 10 and
        // 12 qualify, giving index 2. Before 8 none qualifies and index 0 stays.
        for (int i = 0; i < ROUND_HOURS.length; i++) {
            if (ROUND_HOURS[i] <= hour) {
                current = i;
            }
        }
        assertEquals(current, pager.getCurrentItem());
        // "%02d:00" pads single digits, so round 0 appears as "08:00".
        assertTrue(TestViews.texts(indicator).contains(String.format("%02d:00", ROUND_HOURS[current])));
    }

    @Test
    public void tappingAnotherRoundShowsItsGoodsAndAnEmptyRoundShowsEmptyState() {
        openDdqTab();
        waitFor(() -> indicator.getChildCount() > 1 && !currentPageTexts().isEmpty());
        // The target round is always different from the selected one, and each has its own served
        // first goods name.
        int target = pager.getCurrentItem() == 0 ? 1 : 0;
        String expected = target == 0 ? "女装·卫衣" : "女装·连衣裙";
        indicator.getChildAt(target).performClick();
        waitFor(() -> currentPageTexts().contains(expected));
        assertEquals(target, pager.getCurrentItem());

        // Round 5 is served with no goods, so its page must show the empty-state text and not the
        // previous round's goods.
        pager.setCurrentItem(5, false);
        waitFor(() -> currentPageTexts().contains("本场暂无商品，去看看其他场次吧"));
        assertFalse(currentPageTexts().contains(expected));
    }

    @Test
    public void aRoundLeftWhileItLoadsAndTheTabLeftWhileRoundsLoadTakeNoAnswer() {
        openDdqTab();
        waitFor(() -> indicator.getChildCount() > 1 && !currentPageTexts().isEmpty());
        // Round 2 or 3 is picked so that it differs from the current page, and the pager leaves it
        // at once, before its answer arrives.
        int loading = pager.getCurrentItem() == 2 ? 3 : 2;
        pager.setCurrentItem(loading, false);
        // A loading round of 2 jumps to 5, otherwise to 0, so the jump always lands on another
        // page.
        pager.setCurrentItem(loading == 2 ? 5 : 0, false);
        waitFor(() -> !currentPageTexts().isEmpty());
        // Pending work runs out, so a late answer for the abandoned round has had its chance to
        // fail.
        settle();
        assertEquals(Collections.emptyList(), shop.crashes);

        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().selectTab(IndexActivity.TAB_DDQ);
        // The activity is destroyed right after the tab is chosen, while the rounds request is
        // still out.
        controller.pause().stop().destroy();
        settle();
        assertEquals(Collections.emptyList(), shop.crashes);
    }

    @Test
    public void errorViewShowsWithServerStoppedAndReloadRecovers() throws Exception {
        shop.server.stop();
        openDdqTab();
        View error = ddq.findViewById(R.id.linear_net_error_reload);
        waitFor(error::isShown);

        shop.restart();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        // Six indicator items show that the rounds loaded again after the reload.
        waitFor(() -> indicator.getAdapter().getItemCount() == 6);
        assertFalse(error.isShown());
    }
}
