/*
 * Shared keys for passing a goods item through Intent extras and Fragment arguments.
 */
package com.dtk.lib_base;

public class Constants {

    /** 分享的商品（Intent extra） */
    public static final String EXTRA_SHARE_BEAN = "extra_share_bean";
    /** 商品（Fragment 参数） */
    public static final String KEY_GOODS = "key_goods";
}
