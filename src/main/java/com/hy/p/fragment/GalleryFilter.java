package com.hy.p.fragment;

import a.a.d.g;

import com.hy.p.model.GalleryInfo;

class GalleryFilter implements g<GalleryInfo> {
    final FolderFragmentBase f;

    GalleryFilter(FolderFragmentBase f) {
        this.f = f;
    }

    @Override
    public boolean a(GalleryInfo info) throws Exception {
        // Only images and videos pass; every other entry is dropped.
        return info.isImageOrVideo();
    }
}
