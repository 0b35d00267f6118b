/*
 * ViewPager adapter whose pages are a list of ImageViews passed in by the caller. Each page's view
 * is also its key object, so isViewFromObject compares the two by identity.
 */
package com.hy.p.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 显示一组 ImageView 的 ViewPager 适配器
 */
public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageView> pages;
    private ViewPager viewPager;

    public ImagePagerAdapter(List<ImageView> pages, ViewPager viewPager) {
        this.pages = pages;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        // The position is taken modulo the list size, so a position past the end maps back onto
        // the list: position 5 with 3 pages uses page 2. An empty list makes this divide by zero.
        imageView = pages.get(position % pages.size());
        viewPager.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewPager.removeView(pages.get(position % pages.size()));
    }

}
