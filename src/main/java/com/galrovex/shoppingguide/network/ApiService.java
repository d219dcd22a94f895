/*
 * Retrofit interface where every call goes to the same relative path "api" and the route is chosen
 * by the r parameter in the map. Reads are GET with query parameters. Deleting favorites,
 * searching orders and submitting posters are form-encoded POSTs. Each call emits one parsed body
 * and, as usual for the RxJava2 adapter, signals an error on a non-2xx HTTP status.
 */
package com.galrovex.shoppingguide.network;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galrovex.shoppingguide.model.PageBean;
import com.galrovex.shoppingguide.page.brand.bean.BrandBean;
import com.galrovex.shoppingguide.page.brand.bean.BrandIndexBean;
import com.galrovex.shoppingguide.model.UserStateBean;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.model.db.Today_Classify;
import com.galrovex.shoppingguide.page.favorite.bean.CollectListBean;
import com.galrovex.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.galrovex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galrovex.shoppingguide.page.index.home.bean.FloatAdBean;
import com.galrovex.shoppingguide.page.index.home.bean.HomeColumnBean;
import com.galrovex.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.galrovex.shoppingguide.page.index.personal.bean.PersonalConfigBean;
import com.galrovex.shoppingguide.page.point.bean.OrderBean;
import com.galrovex.shoppingguide.page.point.bean.OrderTabsBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 商城接口，路由由参数 r 指定
 */
public interface ApiService {

    /**
     * Parsed straight into ResponseCategoryProNew without the BaseResult wrapper, unlike every
     * other call here.
     */
    @GET("api")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<List<HomeColumnBean>>> getHomeColumns(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<FloatAdBean>> getFloatAd(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<UserStateBean>> getUserState(@QueryMap Map<String, String> params);

    /**
     * Paged goods query. GoodsPageLoader supplies the page, page_size and filter parameters.
     */
    @GET("api")
    Observable<BaseResult<PageBean<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<DdqNewDataBean>> getDdqRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<CollectListBean>> getFavorites(@QueryMap Map<String, String> params);

    /**
     * FieldMap requires FormUrlEncoded, so the parameters travel in the POST body rather than the
     * query string.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<Integer>> deleteFavorites(@FieldMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<PersonalConfigBean>> getPersonalConfig(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<OrderTabsBean>> getOrderTabs(@QueryMap Map<String, String> params);

    /**
     * Paged orders use the same PageBean shape, so a PageLoader subclass could drive them.
     */
    @GET("api")
    Observable<BaseResult<PageBean<OrderBean>>> getOrders(@QueryMap Map<String, String> params);

    /**
     * Posts the search fields as a form and gets back a single order.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<OrderBean>> searchOrder(@FieldMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<BrandIndexBean>> getBrandIndex(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<PageBean<BrandBean>>> getBrands(@QueryMap Map<String, String> params);

    /**
     * This call and getSnapUpList return Flowable, so ApiClient.schedulers cannot be composed on
     * them.
     */
    @GET("api")
    Flowable<BaseResult<List<SnapUpCategoryEntityPhp>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Flowable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    /**
     * Posts form fields; the payload is a plain string.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<String>> submitPoster(@FieldMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<String>> getQuestion(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<List<Today_Classify>>> getTodayClassify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<NineIndexBean>> getNineIndex(@QueryMap Map<String, String> params);
}
