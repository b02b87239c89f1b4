/*
 * Pages a ViewPager over a fixed list of Views that already exist. Each page is added to the
 * container when it is instantiated and removed when it is destroyed. The View itself is the key
 * object the pager tracks.
 */
package com.ixvafen.makefriends.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 页面为现成View的ViewPager适配器（引导页、大图）
 */
public class BasePagerAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public BasePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match is enough because instantiateItem returns the page View itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
