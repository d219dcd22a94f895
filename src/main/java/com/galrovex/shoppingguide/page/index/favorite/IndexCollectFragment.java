/*
 * Favorites tab fragment that inflates its layout, pads the top bar below the status bar, binds
 * its views and passes them to a CollectPresenterImpl through the CollectView getters. initView
 * needs both the bound views and the presenter, so it depends on the ButterKnife bind in
 * onCreateView and on initPresenter having already run. It issues the first LOAD request. Each
 * later visibility and each pull-to-refresh issues a REFRESH request. The first visibility also
 * runs a one-time login check that opens the login screen when the user is not logged in.
 */
package com.galrovex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.common.LoadType;
import com.galrovex.shoppingguide.page.favorite.CollectView;
import com.galrovex.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.galrovex.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.galrovex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galrovex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galrovex.shoppingguide.util.common.DimenUtil;
import com.galrovex.shoppingguide.util.common.LogUtil;
import com.galrovex.shoppingguide.util.common.LoginUtil;
import com.galrovex.shoppingguide.util.router.ActivityRouter;

public class IndexCollectFragment extends BaseChildFragment 
    implements View.OnClickListener, OnRefreshListener, CollectView {


  /**
   * Created anew in createContentView, so it is null until the content view has been built.
   */
  protected io.reactivex.disposables.CompositeDisposable subscriptions;
  private LinearLayout topBaseLayout;

  @Bind(R.id.btn_net_error_reload)
  Button                btnErrorReload;
  @Bind(R.id.tv_goods_list_title)
  TextView              tvGoodsListTitle;
  @Bind(R.id.checkbox_collect_all)
  CheckBox              checkbox_collect_all;
  @Bind(R.id.checkbox_collect_invalid)
  CheckBox              checkbox_collect_invalid;
  @Bind(R.id.linear_float_btn_num)
  LinearLayout          linearFloatBtnNum;
  @Bind(R.id.linear_float_btn_to_top)
  LinearLayout          linearFloatBtnToTop;
  @Bind(R.id.linear_left_back)
  LinearLayout          linearLeftBack;
  @Bind(R.id.linear_collect_manage)
  LinearLayout          linear_collect_manage;
  @Bind(R.id.linear_invalid_base)
  LinearLayout          linear_invalid_base;
  @Bind(R.id.linear_all_base)
  LinearLayout          linear_all_base;
  @Bind(R.id.linear_all_cbx)
  LinearLayout          linear_all_cbx;
  @Bind(R.id.linear_collect_delete)
  LinearLayout          linear_collect_delete;
  @Bind(R.id.linear_invalid_cbx)
  LinearLayout          linear_invalid_cbx;
  @Bind(R.id.linear_net_error_reload)
  LinearLayout          linearErrorReload;
  @Bind(R.id.linear_loading)
  LinearLayout          linearLoading;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout     mSwipeToLoadLayout;
  @Bind(R.id.relative_float_btn)
  RelativeLayout        relativeFloatBtn;
  @Bind(R.id.tv_float_btn_num_current)
  TextView              tvFloatBtnNumCurrent;
  @Bind(R.id.tv_float_btn_num_total)
  TextView              tvFloatBtnNumTotal;
  @Bind(R.id.tv_net_error_go_net_setting)
  TextView              tvNetErrorGoNetSetting;
  @Bind(R.id.custom_dialog_progress_message)
  TextView              tvLoadingMessage;
  @Bind(R.id.tv_collect_manage)
  TextView              tv_collect_manage;
  @Bind(R.id.tv_collect_invalid_bracket1)
  TextView              tv_collect_invalid_bracket1;
  @Bind(R.id.tv_collect_invalid_bracket2)
  TextView              tv_collect_invalid_bracket2;
  @Bind(R.id.tv_collect_invalid_num)
  TextView              tv_collect_invalid_num;
  @Bind(R.id.tv_collect_invalid_remind)
  TextView              tv_collect_invalid_remind;
  @Bind(R.id.tv_collect_all_remind)
  TextView              tv_collect_all_remind;
  @Bind(R.id.tv_collect_all_bracket1)
  TextView              tv_collect_all_bracket1;
  @Bind(R.id.tv_collect_all_bracket2)
  TextView              tv_collect_all_bracket2;
  @Bind(R.id.tv_collect_all_num)
  TextView              tv_collect_all_num;
  @Bind(R.id.swipe_target)
  RecyclerView          recyclerGoodsList;
  @Bind(R.id.linear_not_login)
  LinearLayout          linear_not_login;
    @Bind(R.id.btn_to_login)
  TextView              btn_to_login;

  private CollectPresenter presenter;
  /**
   * Starts as "Title", but initView replaces it with an empty string before displaying it, so the
   * title view shows nothing.
   */
  private String           title          = "Title";


  /**
   * Stores text under the argument key "tag"; only a fragment built through this factory carries
   * that value in getArguments.
   */
  public static IndexCollectFragment newInstance(String text) {
    Bundle bundle = new Bundle();
    bundle.putString("tag", text);
    IndexCollectFragment fragment = new IndexCollectFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Passing false keeps the inflated view detached from container; the fragment framework
    // attaches the view that onCreateView returns.
    rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
    subscriptions = new io.reactivex.disposables.CompositeDisposable();

    topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
    int statusHeight = DimenUtil.getStatusBarHeight();
    // Top padding equal to the status bar height pushes the header below the status bar; a 72 px
    // status bar, for example, gives 72 px of top padding while the left, right and bottom padding
    // stay 0.
    topBaseLayout.setPadding(0, statusHeight, 0, 0);

  }


  @Override
  protected void initView() {
    // Set before lazyLoad is called below, so the check there can pass once the fragment is also
    // visible to the user.
    isPrepared = true;
    // 初始化下拉刷新
    mSwipeToLoadLayout.setOnRefreshListener(this);
    title = "";
    tvGoodsListTitle.setText(title); // 商品列表title

    // presenter must already be assigned by initPresenter, otherwise this line throws a
    // NullPointerException.
    presenter.init();
    presenter.request(LoadType.LOAD);
    lazyLoad();
  }

  @Override
  public void initPresenter() {
    // Passes this fragment as the CollectView, so the presenter reaches the host activity and
    // every exposed view through the getters below.
    presenter = new CollectPresenterImpl(this);
  }


  @Override
  public void onNewIntent(Intent intent) {}


  @Override
  protected void onVisible() {
    super.onVisible();
    // The isViewCreated guard keeps a visibility callback that arrives before the view exists from
    // requesting through an unset presenter or unbound views.
    if (isViewCreated) {
      presenter.request(LoadType.REFRESH);
      LogUtil.debug("IndexPersonalFragment-onVisible->");
        checkLogin();
        ActivityRouter.route(getContext(),"");
    }
  }

    private boolean loginChecked = false;//View可见多次调用

  /**
   * The body runs at most once per fragment instance because loginChecked becomes true on both
   * branches; a logged-out user sees the login screen on the first visibility only, and later
   * visibilities skip the check entirely.
   */
  private void checkLogin() {
      if (!loginChecked) {
          if (!LoginUtil.isLogin(getContext())) {
              //未登录，跳转登录
              Intent intent_login = new Intent(getActivity(), UserLoginActivity.class);
              // Calls a method on the result of getActivity(), so this relies on the fragment
              // being attached when onVisible fires.
              getActivity().startActivity(intent_login);
              loginChecked = true;
          } else {
              loginChecked = true;
          }
      }
  }


  @Override
  protected void onInvisible() {
    super.onInvisible();
    if (isViewCreated) {
      LogUtil.debug("IndexPersonalFragment-onInvisible->");
    }
  }



  @Override
  public void onResume() {
    super.onResume();
    if (isViewCreated) {
    }
    LogUtil.debug("IndexPersonalFragment-onResume->");
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.debug("IndexPersonalFragment-onPause->");
  }


  @Override
  protected void lazyLoad() {
    // Returns unless the fragment is both visible to the user and prepared by initView; the call
    // at the end of initView handles the case where visibility came first.
    if (!isVisibleToUser || !isPrepared) {
      return;
    }
    try {
      isVisibleToUser = true;

    } catch (Exception e) {
      LogUtil.error("IndexFragments-error-->" + e.toString());
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class builds the content view, and binding happens only after that, so the @Bind
    // fields are set from this point until onDestroyView.
    View contentView = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, contentView);

    return contentView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the bind in onCreateView; when the view is recreated, onCreateView binds the new
    // views again.
    ButterKnife.unbind(this);
  }


  @Override
  public void onClick(View view) {
    int vId = view.getId();
    switch (vId) {
      default:
        break;
    }
  }


  @Override
  public Activity getHostActivity() {
    // Returns null while the fragment is detached, as Fragment.getActivity does.
    return getActivity();
  }


  @Override
  public void onRefresh() {
    // Pull-to-refresh sends the same REFRESH request as becoming visible does.
    presenter.request(LoadType.REFRESH);
  }


  /**
   * These getters expose the bound views to the presenter one at a time; each returns the
   * ButterKnife-set field, so the views are valid only between onCreateView and onDestroyView.
   */
  @Override
  public LinearLayout getCollectManageLayout() {
    return linear_collect_manage;
  }

  @Override
  public TextView getCollectManageText() {
    return tv_collect_manage;
  }

  @Override
  public LinearLayout getInvalidBaseLayout() {
    return linear_invalid_base;
  }

  @Override
  public LinearLayout getInvalidCbxLayout() {
    return linear_invalid_cbx;
  }

  @Override
  public CheckBox getInvalidCheckBox() {
    return checkbox_collect_invalid;
  }

  @Override
  public TextView getInvalidRemindText() {
    return tv_collect_invalid_remind;
  }

  @Override
  public TextView getInvalidBracket1() {
    return tv_collect_invalid_bracket1;
  }

  @Override
  public TextView getInvalidNumText() {
    return tv_collect_invalid_num;
  }

  @Override
  public TextView getInvalidBracket2() {
    return tv_collect_invalid_bracket2;
  }

  @Override
  public LinearLayout getAllBaseLayout() {
    return linear_all_base;
  }

  @Override
  public LinearLayout getAllCbxLayout() {
    return linear_all_cbx;
  }

  @Override
  public CheckBox getAllCheckBox() {
    return checkbox_collect_all;
  }

  @Override
  public TextView getAllRemindText() {
    return tv_collect_all_remind;
  }

  @Override
  public TextView getAllBracket1() {
    return tv_collect_all_bracket1;
  }

  @Override
  public TextView getAllNumText() {
    return tv_collect_all_num;
  }

  @Override
  public TextView getAllBracket2() {
    return tv_collect_all_bracket2;
  }

  @Override
  public LinearLayout getDeleteLayout() {
    return linear_collect_delete;
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override
  public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override
  public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public TextView getLoadingMessage() {
    return tvLoadingMessage;
  }

    /**
     * Returns the panel for the logged-out state; like the other getters it returns null before
     * bind and after unbind.
     */
    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }


}
