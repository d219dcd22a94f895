/*
 * Server configuration for the personal center. PersonalCenterPresenterImpl hides the activity
 * banner when act_image is empty, and hides each grid section whose list is null or empty.
 */
package com.galrovex.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * 个人中心配置：活动图和三组入口（TK小工具、活动、工具）
 */
public class PersonalConfigBean {

    private String act_image;
    private List<GridItem> tk_tools;
    private List<GridItem> activities;
    private List<GridItem> tools;

    public String getAct_image() {
        return act_image;
    }

    public List<GridItem> getTk_tools() {
        return tk_tools;
    }

    public List<GridItem> getActivities() {
        return activities;
    }

    public List<GridItem> getTools() {
        return tools;
    }

    /**
     * One grid cell; its title and icon are handed to IconGridAdapter as two lists in the same
     * order.
     */
    public static class GridItem {

        private String title;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
