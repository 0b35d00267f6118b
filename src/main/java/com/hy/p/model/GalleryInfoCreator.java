/*
 * Parcelable creator that rebuilds GalleryInfo objects from a Parcel through GalleryInfo's Parcel
 * constructor, and makes typed arrays when unparcelling.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator interface, so the untyped interface methods hand off to the typed
 * helpers below.
 */
final class GalleryInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return toGalleryInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newGalleryInfoArray(size);
    }

    public GalleryInfo toGalleryInfo(Parcel in) {
        return new GalleryInfo(in);
    }

    public GalleryInfo[] newGalleryInfoArray(int size) {
        return new GalleryInfo[size];
    }
}
