/*
 * Returns the index of the origin in ORIGINS, ignoring case. Null or unmatched text gives -1,
 * because equalsIgnoreCase returns false for null.
 */
package com.galrovex.shoppingguide.util.origin;

/**
 * 商品来源平台转平台代码：淘宝 0，天猫 1，京东 2，拼多多 3，未知 -1
 */
public class OriginParser {

    private static final String[] ORIGINS = {"taobao", "tmall", "jd", "pdd"};

    public static int parse(String origin) {
        for (int i = 0; i < ORIGINS.length; i++) {
            if (ORIGINS[i].equalsIgnoreCase(origin)) {
                return i;
            }
        }
        return -1;
    }
}
