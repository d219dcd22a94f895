/*
 * Turns a list of first-level categories into tabs for VerticalTabLayout, one TabView per category
 * showing its name and, when there is one, its image.
 */
package com.galrovex.shoppingguide.page.index.category.adapter;

import android.content.Context;

import com.galrovex.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout.TabItemView;
import com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout.TabView;
import com.galrovex.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * 一级分类Tab：名称，有图片时带图标
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {

    private final Context context;
    /**
     * This holds the caller's list itself rather than a copy, so getCount reflects whatever that
     * list contains when the layout asks.
     */
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabItemView getTabView(int position) {
        CategoryLevel1 category = categories.get(position);
        return new TabView(context, category.getName(), category.getImage());
    }
}
