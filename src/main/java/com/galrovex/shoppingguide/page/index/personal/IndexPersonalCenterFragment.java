/*
 * Runs a personal-center page: it inflates the layout, sizes two top spacers to the status bar
 * height, passes scroll changes to ScrollEffectUtils for the title area, and opens the settings
 * screen from one row. ButterKnife fills the widget fields in onCreateView and releases them in
 * onDestroyView. All other page content is left to a PersonalCenterPresenterImpl built in
 * initPresenter. That presenter receives this fragment as a PersonalCenterView and reads widgets
 * through the getters. initView calls presenter.init(), and each onVisible calls refresh() and
 * then loadData().
 */
package com.galrovex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.galrovex.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.galrovex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.ui.widget.MyGridView;
import com.galrovex.shoppingguide.ui.widget.NotifyingScrollView;
import com.galrovex.shoppingguide.util.router.ActivityRouter;
import com.galrovex.shoppingguide.util.ScrollEffectUtils;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class IndexPersonalCenterFragment extends BaseChildFragment
		implements View.OnClickListener, PersonalCenterView {

	/**
	 * Returns false for KEYCODE_BACK and true for every other key code.
	 */
	public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				return false;
			}
		}
		return true;
	}

	/**
	 * This field is set in initPresenter. initView calls init() on it without a null check, so
	 * initPresenter must have run before initView; onVisible, by contrast, checks for null.
	 */
	private PersonalCenterPresenter presenter;

	// scroll
	@Bind(R.id.scroll_personal) NotifyingScrollView scrollPersonal;
	// top title base
	View topSpacer;
	View topSpacer1;
	@Bind(R.id.linear_personal_title_base) LinearLayout linear_personal_title_base;
	@Bind(R.id.linear_personal_to_setting) LinearLayout linear_personal_to_setting;
	// user info
	@Bind(R.id.img_personal_user_logo) ImageView img_personal_user_logo;
	@Bind(R.id.tv_personal_login_register) TextView tv_personal_login_register;
	// sign
	@Bind(R.id.relative_sign_base) RelativeLayout relative_sign_base;
	@Bind(R.id.linear_personal_sign_in) LinearLayout linear_personal_sign_in;
	@Bind(R.id.tv_sign_remind) TextView tv_sign_remind;
	@Bind(R.id.linear_not_sign_remind) LinearLayout linear_not_sign_remind;
	@Bind(R.id.tv_not_sign_remind) TextView tv_not_sign_remind;
	// point info
	@Bind(R.id.linear_personal_point_info) LinearLayout linear_personal_point_info;
	@Bind(R.id.linear_personal_module_point_info_rules) LinearLayout linear_personal_module_point_info_rules;
	@Bind(R.id.tv_personal_module_point_info_num) TextView tv_personal_module_point_info_num;
	@Bind(R.id.linear_personal_module_point_info_withdraw) LinearLayout linear_personal_module_point_info_withdraw;
	@Bind(R.id.linear_personal_module_point_info_store) LinearLayout linear_personal_module_point_info_store;
	@Bind(R.id.tv_personal_module_point_info_estimate_this_month) TextView tv_personal_module_point_info_estimate_this_month;
	@Bind(R.id.tv_personal_module_point_info_estimate_last_month) TextView tv_personal_module_point_info_estimate_last_month;
	// goods status
	@Bind(R.id.linear_personal_goods_status) LinearLayout linear_personal_goods_status;
	@Bind(R.id.linear_to_my_order) LinearLayout linear_to_my_order;
	@Bind(R.id.linear_to_collect) LinearLayout linear_to_collect;
	@Bind(R.id.linear_to_footprint) LinearLayout linear_to_footprint;
	// config act
	@Bind(R.id.linear_personal_center_config_act_base) LinearLayout linear_personal_center_config_act_base;
	@Bind(R.id.img_personal_center_config_act) SuperDraweeView img_personal_center_config_act;

	@Bind(R.id.skeleton_root) LinearLayout skeleton_root;
	// tk tools
	@Bind(R.id.linear_personal_center_tk_tools_base) LinearLayout linear_personal_center_tk_tools_base;
	@Bind(R.id.grid_personal_center_tk_tools) MyGridView grid_personal_center_tk_tools;
	// activity
	@Bind(R.id.linear_personal_center_activity_base) LinearLayout linear_personal_center_activity_base;
	@Bind(R.id.grid_personal_center_activity) MyGridView grid_personal_center_activity;
	// other tools
	@Bind(R.id.linear_personal_center_tools_base) LinearLayout linear_personal_center_tools_base;
	@Bind(R.id.grid_personal_center_tools) MyGridView grid_personal_center_tools;

	/**
	 * Stores the tag under the key "tag" in the argument bundle; nothing in this class reads it
	 * back.
	 */
	public static IndexPersonalCenterFragment newInstance(String tag) {
		final Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		final IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the container adds the returned view itself. The result
		// goes into rootView, a field of the base class.
		rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
		// top title base
		int statusBarHeight = DimenUtil.getStatusBarHeight();
		// Both spacers are found before setTopBaseHeight runs, because that method calls
		// setLayoutParams on them without a null check. A layout missing either ID fails there.
		topSpacer = rootView.findViewById(R.id.index_personal_top_base);
		topSpacer1 = rootView.findViewById(R.id.index_personal_top_base1);
		setTopBaseHeight(statusBarHeight);
	}

	private void setTopBaseHeight(int height) {
		// A single LayoutParams instance, with width MATCH_PARENT and height equal to the given
		// value, is set on both spacers. Because both share the same object, a later change to it
		// through either spacer's getLayoutParams also alters the other.
		RelativeLayout.LayoutParams topSpacerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		topSpacerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		topSpacerLayoutParams.height = height;
		topSpacer.setLayoutParams(topSpacerLayoutParams);
		topSpacer1.setLayoutParams(topSpacerLayoutParams);
	}

	@Override
	protected void initView() {
		// top
		linear_personal_to_setting.setOnClickListener(this);

		// This call depends on initPresenter having already assigned the presenter; a null here
		// throws.
		presenter.init();

		setupScrollListener();

		// isPrepared is set before lazyLoad is called, because lazyLoad only proceeds when both
		// isVisibleToUser and isPrepared are true.
		isPrepared = true;
		lazyLoad();
	}

	private void setupScrollListener() {
		// scrollView滚动改变顶部效果
		scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
				// Each scroll change passes the new and old vertical offsets twice, once for
				// topSpacer and once for the title bar. topSpacer1 is not passed.
				ScrollEffectUtils.applyScrollEffect(getContext(), y, oldY, topSpacer);
				ScrollEffectUtils.applyScrollEffect(getContext(), y, oldY, linear_personal_title_base);
			}
		});
	}

	@Override
	public void initPresenter() {
		presenter = new PersonalCenterPresenterImpl(this);
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Widgets are only reached after the view exists, so a visibility change that arrives
		// earlier does nothing here. Once the view exists, refresh runs before loadData.
		if (isViewCreated) {
			if (presenter != null) {
				presenter.refresh();
				presenter.loadData();
			}
			// This route call runs on every visible event after view creation, whether or not the
			// presenter exists.
			ActivityRouter.route(getContext(), "");
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		if (isViewCreated) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isViewCreated) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void lazyLoad() {
		if (isVisibleToUser && isPrepared) {
			try {
				isVisibleToUser = true;
			} catch (Exception e) {
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife.bind fills every @Bind field through this class's ViewBinder and throws if
		// any bound ID is missing from the view. The fields are only usable after this line.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding runs after the base class's own teardown and nulls every @Bind field.
		// topSpacer, topSpacer1 and presenter keep their values.
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		// Only the settings row is registered as a listener in this class, and only its ID is
		// handled. Clicks from any other view fall through the switch and do nothing.
		switch (v.getId()) {
			// 设置
			case R.id.linear_personal_to_setting:
				navigateToSetting();
				break;
		}
	}

	private void navigateToSetting() {
		// getActivity() returns null once the fragment is detached, so this navigation must run
		// only while the fragment is attached.
		Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
		getActivity().startActivity(intent);
	}

	@Override
	public Activity getHostActivity() {
		// Returns the base class's activity field instead of calling getActivity(), so the result
		// depends on when the base class assigns that field.
		return activity;
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public ImageView getUserLogo() {
		// Each getter returns its field as it currently stands. Before ButterKnife.bind and after
		// unbind that value is null, and a reference kept past onDestroyView points into the
		// destroyed view tree.
		return img_personal_user_logo;
	}

	@Override
	public TextView getLoginRegisterView() {
		return tv_personal_login_register;
	}

	@Override
	public RelativeLayout getSignBase() {
		return relative_sign_base;
	}

	@Override
	public TextView getSignRemindView() {
		return tv_sign_remind;
	}

	@Override
	public LinearLayout getSignInLayout() {
		return linear_personal_sign_in;
	}

	@Override
	public LinearLayout getNotSignRemindLayout() {
		return linear_not_sign_remind;
	}

	@Override
	public TextView getNotSignRemindView() {
		return tv_not_sign_remind;
	}

	@Override
	public LinearLayout getPointInfoBase() {
		return linear_personal_point_info;
	}

	@Override
	public LinearLayout getPointRulesLayout() {
		return linear_personal_module_point_info_rules;
	}

	@Override
	public TextView getPointNumView() {
		return tv_personal_module_point_info_num;
	}

	@Override
	public LinearLayout getPointWithdrawLayout() {
		return linear_personal_module_point_info_withdraw;
	}

	@Override
	public LinearLayout getPointStoreBase() {
		return linear_personal_module_point_info_store;
	}

	@Override
	public TextView getEstimateLastMonthView() {
		return tv_personal_module_point_info_estimate_last_month;
	}

	@Override
	public TextView getEstimateThisMonthView() {
		return tv_personal_module_point_info_estimate_this_month;
	}

	@Override
	public LinearLayout getGoodsStatusLayout() {
		return linear_personal_goods_status;
	}

	@Override
	public LinearLayout getMyOrderLayout() {
		return linear_to_my_order;
	}

	@Override
	public LinearLayout getCollectLayout() {
		return linear_to_collect;
	}

	@Override
	public LinearLayout getFootprintLayout() {
		return linear_to_footprint;
	}

	@Override
	public LinearLayout getConfigActBase() {
		return linear_personal_center_config_act_base;
	}

	@Override
	public SuperDraweeView getConfigActImage() {
		return img_personal_center_config_act;
	}

	@Override
	public LinearLayout getSkeletonRoot() {
		// This class never changes the skeleton's visibility; it only hands the view out.
		return skeleton_root;
	}

	@Override
	public LinearLayout getTkToolsBase() {
		return linear_personal_center_tk_tools_base;
	}

	@Override
	public MyGridView getTkToolsGrid() {
		// The three grid getters return MyGridView rather than a plain GridView, so callers can
		// use that class's methods without a cast.
		return grid_personal_center_tk_tools;
	}

	@Override
	public LinearLayout getActivityBase() {
		return linear_personal_center_activity_base;
	}

	@Override
	public MyGridView getActivityGrid() {
		return grid_personal_center_activity;
	}

	@Override
	public LinearLayout getToolsBase() {
		return linear_personal_center_tools_base;
	}

	@Override
	public MyGridView getToolsGrid() {
		return grid_personal_center_tools;
	}
}
