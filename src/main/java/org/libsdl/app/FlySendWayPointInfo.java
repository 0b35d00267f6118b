/*
 * Holds one waypoint (number, position, altitude, speed and time) and packs it into a 16-byte
 * packet, reusing FlySendGPSInfo's XOR checksum.
 */
package org.libsdl.app;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 途径点航线
 */

public class FlySendWayPointInfo {
	/**
	 * data is sized from length when the object is built; setLength afterwards changes only the
	 * number.
	 */
	private int length = 16;
	private byte[] data = new byte[length];

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Packs the waypoint into data, the 16-byte packet the device takes: 0x67, the point's number,
	 * longitude and latitude (degrees x 10^7, big-endian ints), altitude (2 bytes), speed, hover
	 * time, an XOR of bytes 1..13, 0x99.
	 */
	public byte[] pack() {
		// ByteBuffer writes big-endian from position 0 on every call: header at 0, number at 1,
		// longitude 2..5, latitude 6..9, altitude 10..11, speed 12, time 13. Only the low 16 bits
		// of altitude and the low 8 of number, speed and time survive, so an altitude of 300
		// becomes 0x01 0x2C.
		ByteBuffer.wrap(data).put((byte) 0x67).put((byte) PointNum).putInt(PointGpsLon).putInt(PointGpsLat)
				.putShort((short) PointAltitude).put((byte) PointSpeed).put((byte) PointTime);
		// Checksum over bytes 1..13, the number through the time.
		data[14] = FlySendGPSInfo.check(data, 14);
		data[15] = (byte) 0x99;
		return data.clone();
	}

	@Override
	public String toString() {
		return "FlySendWayPointInfo{" +
				"PointGpsLon=" + PointGpsLon +
				", PointGpsLat=" + PointGpsLat +
				", PointNum=" + PointNum +
				", PointAltitude=" + PointAltitude +
				", PointSpeed=" + PointSpeed +
				", PointTime=" + PointTime +
				", data=" + Arrays.toString(data) +
				'}';
	}

	public int getPointGpsLon() {
		return PointGpsLon;
	}

	public void setPointGpsLon(int pointGpsLon) {
		PointGpsLon = pointGpsLon;
	}

	public int getPointGpsLat() {
		return PointGpsLat;
	}

	public void setPointGpsLat(int pointGpsLat) {
		PointGpsLat = pointGpsLat;
	}

	public int getPointNum() {
		return PointNum;
	}

	public void setPointNum(int pointNum) {
		PointNum = pointNum;
	}

	public int getPointAltitude() {
		return PointAltitude;
	}

	public void setPointAltitude(int pointAltitude) {
		PointAltitude = pointAltitude;
	}

	public int getPointSpeed() {
		return PointSpeed;
	}

	public void setPointSpeed(int pointSpeed) {
		PointSpeed = pointSpeed;
	}

	public int getPointTime() {
		return PointTime;
	}

	public void setPointTime(int pointTime) {
		PointTime = pointTime;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	int PointGpsLon;
	int PointGpsLat;
	int PointNum;
	int PointAltitude;
	int PointSpeed;
	int PointTime;
}
