/*
 * Parses price text that may be missing or malformed, and renders a price without trailing zeros.
 */
package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

public class PriceFormatUtil {

    /**
     * 价格文字转数字，不是数字时为 0
     */
    public static double parsePrice(String price) {
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // text like "abc"; both cases give 0.
            return Double.parseDouble(price);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 去掉小数末尾的 0，如 "10.50" 为 "10.5"，"20.00" 为 "20"
     */
    public static String formatPrice(String price) {
        // Going through the double means "abc" gives "0". toPlainString avoids exponent form:
        // "100" strips to 1E+2 but prints as "100".
        return new BigDecimal(String.valueOf(parsePrice(price))).stripTrailingZeros().toPlainString();
    }
}
