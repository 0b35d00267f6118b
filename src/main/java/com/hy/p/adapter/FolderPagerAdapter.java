/*
 * Supplies a ViewPager with a fixed pair of folder pages: the video page at position 0 and the
 * photo page at position 1. Both pages are created once in the constructor and share the caller's
 * listener. The caller must report the shown page through setSelectedPosition, because
 * getCurrentTitle, getCurrentAdapter and refreshCurrent all use that index to pick a page's title
 * view or time adapter. clearSelection goes through both pages. getItemPosition always answers
 * POSITION_NONE, so each notifyDataSetChanged makes the pager treat its pages as removed and add
 * them again.
 */
package com.hy.p.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hy.p.fragment.FolderFragmentBase;
import com.hy.p.fragment.FolderPhotoFragment;
import com.hy.p.fragment.FolderVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class FolderPagerAdapter extends FragmentPagerAdapter {
    private final String TAG = "FolderPagerAdapter";
    private boolean loadOnDemand;
    private FragmentManager fragmentManager;
    private FolderPagerListener listener;
    // 当前选中位置
    private int selectedPosition;

    // 照片文件Fragment
    private FolderPhotoFragment photoFragment;
    // 视频文件Fragment
    private FolderVideoFragment videoFragment;

    private List<FolderFragmentBase> fragments;

    public interface FolderPagerListener {
        void onPositionChanged(int position);
        void onDownloadChanged(boolean downloading);
        void onCheckedChangedAt(boolean checked, int position);
    }

    public FolderPagerAdapter(FragmentManager fm, FolderPagerListener listener, boolean loadOnDemand) {
        super(fm);
        this.fragmentManager = fm;
        this.loadOnDemand = loadOnDemand;
        this.listener = listener;

        photoFragment = new FolderPhotoFragment();
        videoFragment = new FolderVideoFragment();

        fragments = new ArrayList<>();
        //0-videoFragment, 1-photoFragment
        fragments.add(videoFragment);
        fragments.add(photoFragment);

        fragments.get(0).setListener(listener);
        fragments.get(1).setListener(listener);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public TextView getCurrentTitle() {
        return fragments.get(selectedPosition).titleView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public FolderTimeAdapter getCurrentAdapter() {
        Log.i(TAG, "getFolderBaseAdapter: " + fragments.get(selectedPosition) + "; position:" + selectedPosition);
        return fragments.get(selectedPosition).timeAdapter;
    }

    @Override
    public long getItemId(int position) {
        Log.i(TAG, "getItemId:" + position);
        // The page object's hash code is its id, so a page keeps the same id as long as the same
        // fragment instance stays in the list.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Log.i(TAG, "getItemPosition");
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Unselects every item of both pages. */
    public void clearSelection() {
        for (FolderFragmentBase fragment : fragments) {
            fragment.timeAdapter.selectAll(false);
        }
    }

    public void refreshCurrent() {
        fragments.get(selectedPosition).timeAdapter.refresh();
    }
}
