/*
 * Shows one first-level category's name and a grid of its second-level categories, built from a
 * category and page name stored in the fragment arguments by newInstance. Tapping a grid cell
 * starts a search for that child's name, tagged as coming from the category page, with a
 * statistics route made from the page name and the first-level name.
 */
package com.galrovex.shoppingguide.page.index.category.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galrovex.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galrovex.shoppingguide.ui.adapter.IconGridAdapter;
import com.galrovex.shoppingguide.util.event.stat.builder.StatKeyBuilder;
import com.galrovex.shoppingguide.util.intent.SearchNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个一级分类的二级分类网格，点击二级分类搜索它
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category, String pageName) {
        Bundle args = new Bundle();
        // These two keys must match the ones read in onCreateView.
        args.putSerializable("category", category);
        args.putString("page_name", pageName);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_level2, container, false);
        final CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        final String pageName = getArguments().getString("page_name");
        ((TextView) view.findViewById(R.id.tv_category_level1_name)).setText(category.getName());
        // The loop needs a list here; an empty list gives an empty grid.
        final List<CategoryLevel1.CategoryLevel2> children = category.getChildren();
        GridView grid = (GridView) view.findViewById(R.id.grid_category_level2);
        // names and images are filled in the same order as children, so a grid position is also an
        // index into children.
        List<String> names = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (CategoryLevel1.CategoryLevel2 child : children) {
            names.add(child.getName());
            images.add(child.getImage());
        }
        grid.setAdapter(new IconGridAdapter(names, images));
        // The click handler uses the grid position to look up the child's name directly in
        // children.
        grid.setOnItemClickListener((parent, itemView, position, id) -> {
            // Only the name is set on the search word before it is passed to the search page.
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(children.get(position).getName());
            SearchNavigator.startSearch(getActivity(), "intent_search_from_category",
                    StatKeyBuilder.buildRoute(false, pageName, category.getName()), word);
        });
        return view;
    }
}
