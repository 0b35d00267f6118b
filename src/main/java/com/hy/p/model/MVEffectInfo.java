/*
 * Parcelable holder for one effect entry with a name, path, image path and an int state. The
 * constructors set only state and name; path and image are filled only when an instance is rebuilt
 * from a Parcel.
 */
package com.hy.p.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MVEffectInfo implements Parcelable {

    public static final Creator<MVEffectInfo> CREATOR = new MVEffectInfoCreator();
    private String name;
    private String path;
    private String image;
    private int state;

    public MVEffectInfo(int state) {
        this.state = state;
    }

    public MVEffectInfo(int state, String name) {
        this.state = state;
        this.name = name;
    }

    /**
     * Reads the four fields in exactly writeToParcel's order. Changing one side alone would shift
     * every later field.
     */
    protected MVEffectInfo(Parcel in) {
        name = in.readString();
        path = in.readString();
        image = in.readString();
        state = in.readInt();
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(image);
        dest.writeInt(state);
    }

    @Override
    public String toString() {
        return "MVEffectInfo{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", image='" + image + '\'' +
                ", state=" + state +
                '}';
    }
}
