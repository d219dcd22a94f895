/*
 * Builds a Retrofit ApiService with RxJava2 and Gson on one shared OkHttpClient, and caches it for
 * the last base URL used. It also assembles request parameter maps and offers a transformer that
 * moves network work off the main thread.
 */
package com.galrovex.shoppingguide.network;

import android.content.Context;

import com.dtk.lib_net.request.RequestParamsHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 商城接口客户端。系统属性 shop.api.url 设置时，取代代码中写的接口地址。
 */
public class ApiClient {

    public static final String BASE_URL = "http://mapi.shop.example/";
    /**
     * System property key. When the property is set, its value replaces any base URL passed to
     * create.
     */
    public static final String API_URL_PROPERTY = "shop.api.url";

    /**
     * One client for every service instance, so its connection pool and threads are shared.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private static String serviceUrl;
    private static ApiService service;

    /**
     * 同一地址复用已建好的接口服务
     */
    public static synchronized ApiService create(String baseUrl) {
        // Retrofit rejects a base URL that does not end with "/", so an override value must end
        // with one too.
        String url = System.getProperty(API_URL_PROPERTY, baseUrl);
        // Rebuilds only when the effective URL changes. Repeated api() calls reuse one service,
        // while switching URLs replaces the cached one for all later callers.
        if (!url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(HTTP_CLIENT)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    public static ApiService api() {
        return create(BASE_URL);
    }

    /**
     * 路由 r 加上成对的参数名和值，再补上公共参数
     */
    public static Map<String, String> params(Context context, String route, String... keyValues) {
        // The route goes in first under "r", so a "r" pair in keyValues would overwrite it.
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        // Stops before an unpaired last element: ("page", "1", "size") adds only page=1 and drops
        // "size".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return RequestParamsHelper.buildParams(params, context);
    }

    /**
     * 在IO线程请求，在主线程更新界面
     */
    public static <T> ObservableTransformer<T, T> schedulers() {
        // Only for Observable; the Flowable calls in ApiService need their own scheduling.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
