package org.libsdl.app;

import java.nio.ByteBuffer;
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

	/**
	 * Packs the position to follow into data, the 12-byte packet the device takes: 0x68, 0,
	 * longitude and latitude (degrees x 10^7, big-endian ints), an XOR of bytes 1..9, 0x99.
	 */
	public byte[] pack() {
		ByteBuffer.wrap(data).put((byte) 0x68).put((byte) 0).putInt(FollowGpsLon).putInt(FollowGpsLat);
		data[10] = check(data, 10);
		data[11] = (byte) 0x99;
		return data.clone();
	}

	/** The XOR of bytes 1 to end - 1. */
	static byte check(byte[] bytes, int end) {
		byte check = 0;
		for (int i = 1; i < end; i++) {
			check ^= bytes[i];
		}
		return check;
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
