/*
 * Serializable navigation payload with a jump type, a URL and an event route.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 页面跳转数据（推送、站内跳转）
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    /**
     * Only the event route has a setter, so it is the one field that can be changed after the
     * object is built or deserialized.
     */
    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
