/*
 * Holds a first-level category's name, image and second-level children. Both classes are
 * Serializable so a whole category can be put into a fragment's Bundle.
 */
package com.galrovex.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类，含其二级分类
 */
public class CategoryLevel1 implements Serializable {

    private String name;
    private String image;
    private List<CategoryLevel2> children;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel2> getChildren() {
        return children;
    }

    /**
     * This must be Serializable as well, because the children list is serialized together with its
     * parent.
     */
    public static class CategoryLevel2 implements Serializable {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
