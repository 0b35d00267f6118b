/*
 * A raw-typed Parcelable.Creator for MVVideoInfo. createFromParcel and newArray return Object and
 * hand off to the typed helpers.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

/*MV帧数据容器API*/
final class MVVideoInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createVideoInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createVideoInfoArray(size);
    }

    public MVVideoInfo createVideoInfo(Parcel in) {
        return new MVVideoInfo(in);
    }

    /**
     * The array comes back with size null slots for the Parcel code to fill.
     */
    public MVVideoInfo[] createVideoInfoArray(int size) {
        return new MVVideoInfo[size];
    }
}
