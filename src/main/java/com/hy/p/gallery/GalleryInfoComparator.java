package com.hy.p.gallery;

import com.hy.p.model.GalleryInfo;

import java.util.Comparator;

/**
 * Sorts newest first: an entry with a larger getLastModified() comes earlier.
 */
public class GalleryInfoComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        GalleryInfo g1 = (GalleryInfo) o1;
        GalleryInfo g2 = (GalleryInfo) o2;
        // 按照时间来排序
        return compareByTime(g1, g2);
    }

    /**
     * 按照时间倒序排序
     */
    public int compareByTime(GalleryInfo g1, GalleryInfo g2) {
        // g1 is older, so it goes after g2; equal times compare equal.
        return Long.compare(g2.getLastModified(), g1.getLastModified());
    }
}
