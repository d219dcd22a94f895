/*
 * Process-wide static holder of the selected tab id as a string. It starts as "-1" and is reset
 * only when the process restarts.
 */
package com.galrovex.shoppingguide.common.tab;

/**
 * 首页当前选中的栏目（分类）id，"-1" 表示没有
 */
public class TabStateHelper {

    private static String currentTab = "-1";

    public static String getCurrentTab() {
        return currentTab;
    }

    public static void setCurrentTab(String tab) {
        currentTab = tab;
    }
}
