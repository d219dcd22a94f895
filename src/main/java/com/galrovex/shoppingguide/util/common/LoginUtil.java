/*
 * Reads the signed-in user from a private shared-preferences file. A user counts as signed in only
 * when the stored id is non-empty.
 */
package com.galrovex.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 读取本地保存的登录用户。登录由外部服务完成，应用本身不写入用户。
 */
public class LoginUtil {

    public static final String PREFS_USER = "user_info";
    public static final String KEY_USER_ID = "user_id";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        // A missing id reads as the empty string, so isLogin stays false until an id is stored.
        return getUser(context).getString(KEY_USER_ID, "");
    }

    public static SharedPreferences getUser(Context context) {
        return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }
}
