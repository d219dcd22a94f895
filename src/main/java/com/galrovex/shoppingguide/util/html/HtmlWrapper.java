/*
 * Wraps a body fragment in a full UTF-8 page whose viewport matches the device width and whose
 * images shrink to fit. The body is inserted as it is, without escaping.
 */
package com.galrovex.shoppingguide.util.html;

/**
 * 把一段HTML内容包成适配手机屏幕的完整页面
 */
public class HtmlWrapper {

    public static String wrap(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:12px;font-size:15px;color:#333;}img{max-width:100%;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
