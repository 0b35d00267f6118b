/*
 * Parcelable creator that rebuilds MVCutToInfo objects from a Parcel through MVCutToInfo's Parcel
 * constructor, and makes typed arrays when unparcelling.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator interface, so the untyped interface methods hand off to the typed
 * helpers below.
 */
final class MVCutToInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return toMVCutToInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMVCutToInfoArray(size);
    }

    public MVCutToInfo toMVCutToInfo(Parcel in) {
        return new MVCutToInfo(in);
    }

    public MVCutToInfo[] newMVCutToInfoArray(int size) {
        return new MVCutToInfo[size];
    }
}
