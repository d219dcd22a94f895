/*
 * Tests for the personal tab (IndexActivity.TAB_PERSONAL, fragment tag "index_tab_5"): the
 * logged-out header, the point figures for a stored user, the served grids and the settings entry.
 * openPersonalTab builds a fresh activity and keeps it and the tab's view in fields. It must
 * therefore run before text or any lookup on personal, and text reads a TextView under that view
 * by id.
 */
package com.galrovex.shoppingguide.page.index.personal;

import static com.galrovex.shoppingguide.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.ShopServerRule;
import com.galrovex.shoppingguide.TestViews;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.galrovex.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalTabTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private IndexActivity activity;
    private View personal;

    private void openPersonalTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(IndexActivity.TAB_PERSONAL);
        personal = activity.getSupportFragmentManager().findFragmentByTag("index_tab_5").getView();
    }

    private String text(int id) {
        return ((TextView) personal.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginTextThatOpensLogin() {
        openPersonalTab();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        // Logged out, the points block stays hidden, and the login text must open
        // UserLoginActivity.
        assertFalse(personal.findViewById(R.id.linear_personal_point_info).isShown());
        personal.findViewById(R.id.tv_personal_login_register).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserSeesServedPointFigures() {
        // The user id is committed before the activity is built, so the tab starts with user
        // "u100". commit writes synchronously, unlike apply.
        LoginUtil.getUser(RuntimeEnvironment.getApplication()).edit().putString(LoginUtil.KEY_USER_ID, "u100").commit();
        openPersonalTab();
        // The points number comes from the server, so it is the wait condition. The name and both
        // monthly estimates are checked once it shows.
        waitFor(() -> "1280".equals(text(R.id.tv_personal_module_point_info_num)));
        assertEquals("小明", text(R.id.tv_personal_login_register));
        assertEquals("36.50", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("120.80", text(R.id.tv_personal_module_point_info_estimate_last_month));
        assertTrue(personal.findViewById(R.id.linear_personal_sign_in).isShown());
    }

    @Test
    public void servedGridsShowTheirItemsAndAnEmptyBlockIsHidden() {
        openPersonalTab();
        // The skeleton hides once the served layout is bound. The two grids must then list their
        // served names in order, while the tools block, the empty one in this test, must be
        // hidden.
        waitFor(() -> !personal.findViewById(R.id.skeleton_root).isShown());
        assertEquals(Arrays.asList("高佣转链", "商品采集", "文案生成"),
                TestViews.texts(personal.findViewById(R.id.grid_personal_center_tk_tools)));
        assertEquals(Arrays.asList("签到有礼", "新人专享"),
                TestViews.texts(personal.findViewById(R.id.grid_personal_center_activity)));
        assertFalse(personal.findViewById(R.id.linear_personal_center_tools_base).isShown());
    }

    @Test
    public void settingsEntryOpensSettings() {
        openPersonalTab();
        personal.findViewById(R.id.linear_personal_to_setting).performClick();
        assertEquals(UserSettingNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
