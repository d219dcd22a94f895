/*
 * Starts the search screen and passes the source, the statistics key and the hot word as intent
 * extras. The receiving screen has to read them back with these same key constants.
 */
package com.galrovex.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.page.search.SearchActivity;

public class SearchNavigator {

    public static final String EXTRA_FROM = "intent_search_from";
    public static final String EXTRA_STAT_KEY = "intent_search_stat_key";
    public static final String EXTRA_HOT_WORD = "intent_search_hot_word";

    public static void startSearch(Activity activity, String from, String statKey, Goods_Search_Hot_New hotWord) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_STAT_KEY, statKey);
        // The hot word goes in as an object extra, so this overload compiles only while its class
        // is Serializable or Parcelable.
        intent.putExtra(EXTRA_HOT_WORD, hotWord);
        activity.startActivity(intent);
    }
}
