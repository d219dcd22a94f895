/*
 * User state from the API, read-only. Monthly estimates are strings, so the server's formatting is
 * kept as is.
 */
package com.galrovex.shoppingguide.model;

/**
 * 用户状态：昵称头像、签到、未读消息、积分与预估收益
 */
public class UserStateBean {

    private String name;
    private String avatar;
    private int signed;
    private int unread;
    private int point;
    private String estimate_this_month;
    private String estimate_last_month;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSigned() {
        // Only 1 counts as signed in, so 0, 2 or a missing field all read as false.
        return signed == 1;
    }

    public int getUnread() {
        return unread;
    }

    public int getPoint() {
        return point;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }
}
