package org.libsdl.app;

import java.util.Arrays;

public class FlySendGPSInfo {
	private int length = 12;
	/**
	 * Sized from length when the object is built, so 12 bytes. A later setLength does not resize
	 * this array.
	 */
	private byte[] data = new byte[length];

	public byte[] getData() {
		return data;
	}

	/**
	 * Stores the caller's array itself, not a copy. length is not updated to match it.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "FlyGPSSendInfo{" +
				"FollowGpsLon=" + FollowGpsLon +
				", FollowGpsLat=" + FollowGpsLat +
				", data=" + Arrays.toString(data) +
				'}';
	}

	public int getFollowGpsLon() {
		return FollowGpsLon;
	}

	public void setFollowGpsLon(int followGpsLon) {
		FollowGpsLon = followGpsLon;
	}

	public int getFollowGpsLat() {
		return FollowGpsLat;
	}

	public void setFollowGpsLat(int followGpsLat) {
		FollowGpsLat = followGpsLat;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	int FollowGpsLon;
	int FollowGpsLat;

}
