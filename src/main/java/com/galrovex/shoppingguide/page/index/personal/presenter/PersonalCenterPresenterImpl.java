/*
 * Runs the personal center screen. init attaches the click handlers. refresh shows either the
 * logged-out state or the server's user state, points and sign-in status. loadData fetches the
 * configuration that fills the activity banner and the three icon grids. Login state is read from
 * LoginUtil each time it is needed, so a handler decides at click time. Requests join one
 * CompositeDisposable; a failed request is ignored, and the screen keeps what it showed before.
 */
package com.galrovex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galrovex.shoppingguide.model.UserStateBean;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galrovex.shoppingguide.page.index.aindex.IndexActivity;
import com.galrovex.shoppingguide.page.index.personal.PersonalCenterView;
import com.galrovex.shoppingguide.page.index.personal.bean.PersonalConfigBean;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.page.point.MyOrderActivity;
import com.galrovex.shoppingguide.page.point.SignInActivity;
import com.galrovex.shoppingguide.ui.adapter.IconGridAdapter;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 个人中心：登录用户的信息与积分、各入口、服务端配置的活动图和入口网格
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    private void open(Class<? extends Activity> page) {
        activity().startActivity(new Intent(activity(), page));
    }

    private boolean isLogin() {
        return LoginUtil.isLogin(activity());
    }

    @Override
    public void init() {
        // Shared by the name text and the avatar; when the user is logged in, tapping them does
        // nothing.
        View.OnClickListener toLogin = v -> {
            if (!isLogin()) {
                open(UserLoginActivity.class);
            }
        };
        view.getLoginRegisterView().setOnClickListener(toLogin);
        view.getUserLogo().setOnClickListener(toLogin);
        view.getMyOrderLayout().setOnClickListener(v -> open(MyOrderActivity.class));
        // Precondition: the host activity must be IndexActivity, or this cast throws
        // ClassCastException on click.
        view.getCollectLayout().setOnClickListener(v -> ((IndexActivity) activity()).selectTab(IndexActivity.TAB_COLLECT));
        view.getFootprintLayout().setOnClickListener(v -> open(BrowseGoodsActivity.class));
        // Login is checked at click time, so logging in changes the target page without calling
        // init again.
        view.getSignBase().setOnClickListener(v -> open(isLogin() ? SignInActivity.class : UserLoginActivity.class));
    }

    /**
     * 未登录：显示“登录/注册”，隐藏积分；已登录：显示服务端的用户信息、签到与积分
     */
    @Override
    public void refresh() {
        if (!isLogin()) {
            view.getLoginRegisterView().setText("登录/注册");
            view.getPointInfoBase().setVisibility(View.GONE);
            // Shows the not-signed reminder in place of the sign-in layout.
            showSigned(false);
            return;
        }
        // Logged in: the user id goes into the request, and the name, avatar and points change
        // only once the response arrives.
        disposables.add(ApiClient.api().getUserState(ApiClient.params(activity(), "user/state",
                "user_id", LoginUtil.getUserId(activity())))
                .compose(ApiClient.schedulers())
                .subscribe(result -> showUser(result.getData()), e -> {
                }));
    }

    private void showUser(UserStateBean user) {
        view.getLoginRegisterView().setText(user.getName());
        Glide.with(activity()).load(user.getAvatar()).into(view.getUserLogo());
        showSigned(user.isSigned());
        view.getPointInfoBase().setVisibility(View.VISIBLE);
        // String.valueOf is needed because TextView.setText(int) would treat the points as a
        // string resource id.
        view.getPointNumView().setText(String.valueOf(user.getPoint()));
        view.getEstimateThisMonthView().setText(user.getEstimate_this_month());
        view.getEstimateLastMonthView().setText(user.getEstimate_last_month());
    }

    private void showSigned(boolean signed) {
        // The two layouts are exclusive: signed shows the sign-in layout, and not signed shows the
        // reminder.
        view.getSignInLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadData() {
        disposables.add(ApiClient.api().getPersonalConfig(ApiClient.params(activity(), "personal/config"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    // The skeleton is hidden only on success; after a failure it stays on screen.
                    view.getSkeletonRoot().setVisibility(View.GONE);
                    PersonalConfigBean config = result.getData();
                    view.getConfigActBase().setVisibility(TextUtils.isEmpty(config.getAct_image()) ? View.GONE : View.VISIBLE);
                    Glide.with(activity()).load(config.getAct_image()).into(view.getConfigActImage());
                    showGrid(view.getTkToolsBase(), view.getTkToolsGrid(), config.getTk_tools());
                    showGrid(view.getActivityBase(), view.getActivityGrid(), config.getActivities());
                    showGrid(view.getToolsBase(), view.getToolsGrid(), config.getTools());
                }, e -> {
                }));
    }

    private static void showGrid(LinearLayout base, MyGridView grid, List<PersonalConfigBean.GridItem> items) {
        // Null and empty lists are treated alike: the section's base layout is hidden, and the
        // grid keeps its former adapter.
        boolean empty = items == null || items.isEmpty();
        base.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            List<String> titles = new ArrayList<>();
            // titles and icons are parallel lists, so entry i of each belongs to items.get(i).
            List<String> icons = new ArrayList<>();
            for (PersonalConfigBean.GridItem item : items) {
                titles.add(item.getTitle());
                icons.add(item.getIcon());
            }
            grid.setAdapter(new IconGridAdapter(titles, icons));
        }
    }
}
