package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cut-to transition of a music video (MVVideoInfo's mvCutInfos); it carries no values of its own.
 */
public class MVCutToInfo implements Parcelable {
    public static final Creator<MVCutToInfo> CREATOR = new MVCutToInfoCreator();

    protected MVCutToInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
