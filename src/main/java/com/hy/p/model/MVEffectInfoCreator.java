/*
 * Parcelable creator that rebuilds MVEffectInfo objects from a Parcel through MVEffectInfo's
 * Parcel constructor, and makes typed arrays when unparcelling.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements the raw Creator interface, so the untyped interface methods hand off to the typed
 * helpers below.
 */
final class MVEffectInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return toMVEffectInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMVEffectInfoArray(size);
    }

    public MVEffectInfo toMVEffectInfo(Parcel in) {
        return new MVEffectInfo(in);
    }

    public MVEffectInfo[] newMVEffectInfoArray(int size) {
        return new MVEffectInfo[size];
    }
}
