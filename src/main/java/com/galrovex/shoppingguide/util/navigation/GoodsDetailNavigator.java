/*
 * Opens the goods detail screen and passes the bean under EXTRA_GOODS.
 */
package com.galrovex.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrovex.shoppingguide.model.IntentGoodsDetailBean;
import com.galrovex.shoppingguide.page.detail.GoodsDetailActivity;

public class GoodsDetailNavigator {

    public static final String EXTRA_GOODS = "intent_goods_detail";

    public static void openGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, bean);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK; started from an Activity, the new screen joins that
        // activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
