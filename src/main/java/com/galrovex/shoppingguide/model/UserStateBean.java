package com.galrovex.shoppingguide.model;

/**
 * 用户状态：签到、未读消息、积分
 */
public class UserStateBean {

    private int signed;
    private int unread;

    public boolean isSigned() {
        return signed == 1;
    }

    public int getUnread() {
        return unread;
    }
}
