/*
 * Feeds a DummyViewPager with one CategoryLevel2Fragment per first-level category, passing the
 * page name through for statistics. Replacing the list rebuilds every page and jumps back to the
 * first one.
 */
package com.galrovex.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galrovex.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galrovex.shoppingguide.page.index.category.fragment.CategoryLevel2Fragment;
import com.galrovex.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个一级分类一页，页内是它的二级分类
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the adapter's own list, filled by addAll, so later changes to the caller's list
     * object do not change the page count.
     */
    private final List<CategoryLevel1> categories = new ArrayList<>();
    private final DummyViewPager viewPager;
    private final String pageName;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, DummyViewPager viewPager,
                                   String pageName) {
        super(fm);
        this.categories.addAll(categories);
        this.viewPager = viewPager;
        this.pageName = pageName;
    }

    public void updateCategoryList(List<CategoryLevel1> list) {
        categories.clear();
        categories.addAll(list);
        notifyDataSetChanged();
        // Jumps to page 0 without animation, so the old position cannot point past the end of a
        // shorter list.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position), pageName);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
