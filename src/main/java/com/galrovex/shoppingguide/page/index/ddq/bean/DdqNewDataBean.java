/*
 * Plain data holder with getters and setters for a round identifier, a started flag, a typed item
 * list and an untyped banner list, with no logic or checks between them.
 */
package com.galrovex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {


    private String current_round;
    private int is_started;
    private List<DdqNewListBean> list;
    /**
     * The wildcard element type means callers reading banner entries get Object and must cast
     * them.
     */
    private List<?> banner;

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

}
