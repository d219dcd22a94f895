/*
 * Serializable rush-buy round from the API, with round id, display text and status all kept as
 * strings.
 */
package com.galrovex.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢的一个场次：场次id、显示的时间和状态
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private String status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public String getStatus() {
        return status;
    }
}
