/*
 * Tests for SnapUpActivity's ranked goods: the served category tabs, the top-three header with its
 * countdown, opening a detail from rank 2, an empty category, and the error and retry path. start
 * builds the activity and keeps its pager. currentPage and currentList return null until the
 * adapter, the page and its swipe_target list exist, so waits can poll them from the start.
 */
package com.galrovex.shoppingguide.page.rank;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private SnapUpActivity activity;
    private ViewPager pager;

    private void start() {
        activity = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager);
    }

    private View currentPage() {
        return pager.getAdapter() == null ? null : TestViews.currentPage(pager);
    }

    private RecyclerView currentList() {
        return currentPage() == null ? null : (RecyclerView) currentPage().findViewById(R.id.swipe_target);
    }

    @Test
    public void servedCategoriesAndRankingWithTopThreeHeader() {
        start();
        waitFor(() -> currentList() != null && currentList().getChildCount() > 1);
        // The tab strip's first child is the ViewGroup that holds the tab views.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "女装", "美食", "数码", "家居", "母婴"), TestViews.texts(tabs));
        // The server's deadline is the next midnight (UTC) after the request's time, which it serves as its time
        long now = Long.parseLong(shop.server.lastQuery("rank/list").get("timestamp"));
        // For example, a timestamp of 90000 gives 90000 % 86400 = 3600, leaving 82800 s, which
        // shows as 23:00:00.
        long left = 86400 - now % 86400;
        String timeLeft = String.format("距榜单更新 %02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
        // Child 0 of the list is the header, holding the countdown and then ranks 1 to 3. Child 1
        // is the first plain row, rank 4.
        List<String> header = TestViews.texts(currentList().getChildAt(0));
        assertTrue(currentList().getChildAt(0).findViewById(R.id.img_snap_up_banner).isShown());
        assertEquals(Arrays.asList(timeLeft, "1", "家居·台灯", "¥34.8", "已抢3284", "2", "家居·毛巾", "¥26.9", "已抢3247",
                "3", "家居·香薰", "¥20.8", "已抢3210"), header);
        assertEquals(Arrays.asList("4", "家居·保温杯", "¥12.9", "已抢3173"), TestViews.texts(currentList().getChildAt(1)));
    }

    @Test
    public void tappingRankTwoOpensItsGoodsDetail() {
        start();
        waitFor(() -> currentList() != null && currentList().getChildCount() > 0);
        // Rank 2's block sits in the header. Its click must put an IntentGoodsDetailBean for goods
        // 1031 into the started intent under EXTRA_GOODS.
        currentList().getChildAt(0).findViewById(R.id.relative_rank_2_base).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        assertEquals("家居·毛巾", goods.getGoodsName());
        assertEquals("1031", goods.getId());
    }

    @Test
    public void categoryWithNoGoodsShowsEmptyState() {
        start();
        waitFor(() -> pager.getAdapter() != null);
        // Page 5 is "母婴", the last served category, which this test expects to have no goods.
        pager.setCurrentItem(5, false);
        waitFor(() -> currentPage() != null && TestViews.texts(currentPage()).contains("暂无商品"));
    }

    @Test
    public void errorStateWithServerStoppedAndRetryRecovers() throws Exception {
        start();
        waitFor(() -> currentList() != null && currentList().getChildCount() > 0);
        // The server stops only after the first page has loaded, so only the newly opened page 2,
        // "美食", fails.
        shop.server.stop();
        pager.setCurrentItem(2, false);
        waitFor(() -> currentPage() != null && TestViews.texts(currentPage()).contains("加载失败，点击重试"));

        shop.restart();
        View page = currentPage();
        ViewGroup status = page.findViewById(R.id.load_status_view);
        // The retry control is found by its text among load_status_view's children, and every
        // child holding that text is clicked.
        for (int i = 0; i < status.getChildCount(); i++) {
            if (TestViews.texts(status.getChildAt(i)).contains("加载失败，点击重试")) {
                status.getChildAt(i).performClick();
            }
        }
        waitFor(() -> TestViews.texts(page).contains("美食·红枣"));
        assertFalse(TestViews.texts(page).contains("加载失败，点击重试"));
        assertTrue(page.findViewById(R.id.swipe_target).isShown());
    }
}
