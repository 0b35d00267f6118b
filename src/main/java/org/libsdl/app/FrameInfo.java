/*
 * Describes one frame by its size, start, time and whether it is an I-frame, and can be written to
 * and rebuilt from an Android Parcel or copied with clone.
 */
package org.libsdl.app;

import android.os.Parcel;
import android.os.Parcelable;

public class FrameInfo implements Parcelable, Cloneable {
	private int size;
	private int time;
	private boolean isIFrame;
	private int start;
	public FrameInfo() {
	}

	public FrameInfo(int size, int start) {
		this.size = size;
		this.start = start;
	}

	public FrameInfo(int size, int time, boolean isIFrame,int start) {
		this.size = size;
		this.time = time;
		this.isIFrame = isIFrame;
		this.start = start;
	}

	public FrameInfo(int size, boolean isIFrame) {
		this.size = size;
		this.isIFrame = isIFrame;

	}

	/**
	 * Reads the fields in the order writeToParcel writes them: size, time, a one-byte flag, start;
	 * changing one side without the other scrambles the values.
	 */
	protected FrameInfo(Parcel in) {
		size = in.readInt();
		time = in.readInt();
		isIFrame = in.readByte() != 0;
		start = in.readInt();

	}

	/**
	 * super.clone copies every field, all of them primitives, so the copy changes independently;
	 * it returns null only if the exception is caught.
	 */
	@Override
	public Object clone() {
		FrameInfo frameInfo = null;
		try{
			frameInfo = (FrameInfo) super.clone();
		}catch(CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return frameInfo;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public boolean isIFrame() {
		return isIFrame;
	}

	public void setIFrame(boolean IFrame) {
		isIFrame = IFrame;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(size);
		dest.writeInt(time);
		dest.writeByte((byte) (isIFrame ? 1 : 0));
		dest.writeInt(start);
	}

	@Override
	public String toString() {
		return "FrameInfo{" +
				"size=" + size +
				", time=" + time +
				", isIFrame=" + isIFrame +
				", start=" + start +
				'}';
	}

	/**
	 * CREATOR is the field Android's Parcel looks up to rebuild FrameInfo objects through the
	 * Parcel constructor.
	 */
	public static final Creator<FrameInfo> CREATOR = new Creator<FrameInfo>() {
		@Override
		public FrameInfo createFromParcel(Parcel in) {
			return new FrameInfo(in);
		}

		@Override
		public FrameInfo[] newArray(int size) {
			return new FrameInfo[size];
		}
	};
}
