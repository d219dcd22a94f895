/*
 * Brand page header data: a title, a banner for the top bar, and the categories that are shown as
 * tabs.
 */
package com.galrovex.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * 品牌页：标题、顶部横幅和品牌分类
 */
public class BrandIndexBean {

    private String title;
    private String banner;
    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * id, name and background go to that category's list fragment; name also labels its tab.
     */
    public static class Category {

        private int id;
        private String name;
        private String background;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBackground() {
            return background;
        }
    }
}
