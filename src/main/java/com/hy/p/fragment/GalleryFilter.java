/*
 * RxJava predicate that keeps only GalleryInfo items reporting themselves as image or video; the
 * fragment reference is not used in the test.
 */
package com.hy.p.fragment;

import io.reactivex.functions.Predicate;

import com.hy.p.model.GalleryInfo;

class GalleryFilter implements Predicate<GalleryInfo> {
    final FolderFragmentBase f;

    GalleryFilter(FolderFragmentBase f) {
        this.f = f;
    }

    @Override
    public boolean test(GalleryInfo info) throws Exception {
        return info.isImageOrVideo();
    }
}
