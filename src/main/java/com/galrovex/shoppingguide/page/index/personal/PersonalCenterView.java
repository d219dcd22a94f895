/*
 * Lists the widgets and host objects that a presenter needs from the personal center page, grouped
 * by section: user info, sign-in, points, goods links, a configured activity, a loading skeleton
 * and three tool grids. IndexPersonalCenterFragment implements it by returning its bound fields,
 * so every widget getter returns null outside the ButterKnife binding window.
 */
package com.galrovex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface PersonalCenterView {

    // 获取宿主Activity
    Activity getHostActivity();

    /**
     * The fragment implementation meets this by returning itself.
     */
    Fragment getFragment();

    // 头像
    ImageView getUserLogo();

    // 登录注册
    TextView getLoginRegisterView();

    // 签到状态
    RelativeLayout getSignBase();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindView();

    // 积分信息

    LinearLayout getPointInfoBase();

    LinearLayout getPointRulesLayout();

    TextView getPointNumView();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreBase();

    TextView getEstimateThisMonthView();

    TextView getEstimateLastMonthView();

    // 商品状态
    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    // 活动
    LinearLayout getConfigActBase();

    SuperDraweeView getConfigActImage();

    // loading
    LinearLayout getSkeletonRoot();

    // TK小工具
    LinearLayout getTkToolsBase();

    MyGridView getTkToolsGrid();

    // 活动
    LinearLayout getActivityBase();

    MyGridView getActivityGrid();

    // 工具
    LinearLayout getToolsBase();

    MyGridView getToolsGrid();
}
