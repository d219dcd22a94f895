/*
 * Loads the header content shared by both home versions: the hot search words and the float ad.
 * Both requests run through ApiClient with its schedulers and are added to disposables, so a
 * subclass that clears disposables also cancels them. The hot-word load picks recommendWord, which
 * sets the search hint and is passed to the search page by openSearch. The float ad load shows or
 * hides the ad and wires its close and tap actions.
 */
package com.galrovex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.page.index.home.HomeHeaderView;
import com.galrovex.shoppingguide.page.index.home.bean.FloatAdBean;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;
import com.galrovex.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页顶部（两个版本的首页共用）：搜索栏的热搜词、悬浮广告
 */
public class HomeHeaderPresenter<V extends HomeHeaderView> {

    /**
     * Static, so every instance and any other reader share one list; each successful load replaces
     * it wholesale.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    protected static final String FROM_STAT = "首页";

    protected final V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as an empty bean, so openSearch always passes a non-null word, even before or without
     * a successful load.
     */
    private Goods_Search_Hot_New recommendWord = new Goods_Search_Hot_New();

    public HomeHeaderPresenter(V view) {
        this.view = view;
    }

    protected Activity activity() {
        return view.getHostActivity();
    }

    public void loadSearchInfo() {
        disposables.add(ApiClient.api().getHotSearch(ApiClient.params(activity(), "search/hot"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> {
                    hotSearchList = result.getData();
                    // The last word with assign == 1 wins; for example, assign values [0, 1, 1]
                    // pick the third word. If none is marked, the previous recommendWord is kept.
                    for (Goods_Search_Hot_New word : hotSearchList) {
                        if (word.getAssign() == 1) {
                            recommendWord = word;
                        }
                    }
                    // An empty name leaves the hint text as it was; the empty error handler
                    // likewise leaves the hint and hotSearchList unchanged.
                    if (!TextUtils.isEmpty(recommendWord.getName())) {
                        view.getSearchRecommendView().setText(recommendWord.getName());
                    }
                }, e -> {
                }));
    }

    public void loadFloatAd() {
        disposables.add(ApiClient.api().getFloatAd(ApiClient.params(activity(), "index/float_ad"))
                .compose(ApiClient.schedulers())
                .subscribe(result -> showFloatAd(result.getData()), e -> view.getFloatBase().setVisibility(View.GONE)));
    }

    private void showFloatAd(final FloatAdBean floatAd) {
        // A null ad or an empty image URL means there is no ad, so the container is hidden and no
        // listeners are set.
        if (floatAd == null || TextUtils.isEmpty(floatAd.getImage())) {
            view.getFloatBase().setVisibility(View.GONE);
            return;
        }
        view.getFloatBase().setVisibility(View.VISIBLE);
        Glide.with(activity()).load(floatAd.getImage()).into(view.getFloatImage());
        // Closing only hides the container; a later loadFloatAd with an image shows it again.
        view.getFloatCloseBase().setOnClickListener(v -> view.getFloatBase().setVisibility(View.GONE));
        view.getFloatImage().setOnClickListener(v -> {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            // The ad's goods id is the only field set on the detail bean.
            bean.setId(floatAd.getGoods_id());
            GoodsDetailNavigator.openGoodsDetail(activity(), bean);
        });
    }

    public void openSearch() {
        SearchNavigator.startSearch(activity(), "intent_search_from_normal_start",
                StatKeyBuilder.buildRoute(false, FROM_STAT, "搜索"), recommendWord);
    }
}
