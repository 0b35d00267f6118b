/*
 * Holds a controller's state (stick axes, trims, mode and command flags, gimbal, follow and vision
 * settings) and packs it into a 13-byte control packet with pack. Setters store values as given,
 * except that the four stick setters turn 256 into 255. pack writes into the object's own data
 * array, uses the XOR checksum from FlySendGPSInfo, and hands back a copy. setNextSpeedLevel and
 * setNextCFMode step two settings through fixed cycles.
 */
package org.libsdl.app;

/**
 * 遥控器发送数据整体的描述
 */
public class FlySendInfo {
	//1:手状 2 标状 3 标状 无手状
	public static final int TYPE_PALM  = 1;
	public static final int TYPE_MASTER = 2;
	public static final int TYPE_NONE = 3;
	public static final int MAX_TWENTY = 20;
	public static final int MAX_SIXTEEN = 16;
	public static final int MAX_LWGPS  = 13;
	//roll pitch accelerate yaw 微调
	private int roll = 128;
	/**
	 * Pitch, accelerate and yaw, like roll above, start at 128, the middle of the 0..255 range one
	 * packet byte holds, and go whole into bytes 2, 3 and 4.
	 */
	private int pitch = 128;
	private int accelerate = 128;
	private int yaw = 128;
	/**
	 * The trims start at 32 and are written unchanged as bytes 5 and 6.
	 */
	private int TrimRoll = 32;
	private int TrimPitch = 32;
	/**
	 * FastMode fills bit 0 of byte 9; a value above 1 spills into the speed-level bits, since pack
	 * ORs without masking.
	 */
	private int FastMode = 1;
	/** CF_Mode = 0; 开 1 关 */
	private int CFMode;
	/** Flip_Mode = 0; 开 1 关*/
	private int FlipMode;
	/** GpsMode = 0; 开 1 关*/
	private int GpsMode;
	/**LevelCor= 0; 开 1 关*/
	private int LevelCor;
	/**MagCor = 0; 开 1 关*/
	private int MagCor;
	private int LockUnlock;
	private int EX;
	private int EY;
	/**
	 * Fields are set up in order, so data below is sized from length's initial 13; setLength later
	 * changes only the number, not the array.
	 */
	private int length = MAX_LWGPS;
	private int length2 = 17;
	private int length3 = 17;
	private int lengthA9 = 17;
	/**
	 * speedLevel takes bits 1 and 2 of byte 9, enough for the 0..2 cycle of setNextSpeedLevel.
	 */
	private int speedLevel;
	private int SX;
	private int SY;

	/**
	 * Copies only isSetLength and length into the given object and returns that same object; its
	 * sticks, flags and data stay as they were.
	 */
	public FlySendInfo copyFlySendInfo(FlySendInfo flySendInfo){
		flySendInfo.setSetLength(isSetLength);
		flySendInfo.setLength(length);

		return flySendInfo;
	}

	private boolean isSetLength = false;
	/**
	 * PTZ_V lands in bits 3 and 4 of byte 9 and PTZ_H from bit 5 up, so a PTZ_V above 3 reaches
	 * into PTZ_H's bits.
	 */
	private int PTZ_H;
	private int PTZ_V;
	private int followDirection;
	/**
	 * followType fills the low four bits of byte 10 and VisionType the high four, so each fits in
	 * 0..15.
	 */
	private int followType;
	private int VisionType;

	/**
	 * pack overwrites this array on each call and getData returns it directly, so it shows the
	 * last packed packet until the next pack.
	 */
	private byte[] data = new byte[length];
	private byte[] data2 = new byte[length2];
	private byte[] data3 = new byte[length3];

	private byte[] dataA9 = new byte[lengthA9];

	public int getFollowType() {
		return followType;
	}

	public void setFollowType(int followType) {
		this.followType = followType;
	}

	public int getFollowDirection() {
		return followDirection;
	}

	public void setFollowDirection(int followDirection) {
		this.followDirection = followDirection;
	}

	public boolean isSetLength() {
		return isSetLength;
	}

	public void setSetLength(boolean setLength) {
		isSetLength = setLength;
	}

	public int getLength() {
		return length;
	}

	public int getLength2() {
		return length2;
	}

	public void setLength2(int length2) {
		this.length2 = length2;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength3() {
		return length3;
	}

	public void setLength3(int length3) {
		this.length3 = length3;
	}

	public byte[] getDataA9() {
		return dataA9;
	}

	public void setDataA9(byte[] dataA9) {
		this.dataA9 = dataA9;
	}

	public int getRoll() {
		return roll;
	}

	public void setRoll(int roll) {
		// 256 becomes 255 because pack keeps only the low byte, where 256 would turn into 0; other
		// values, such as 300 or -1, pass unchanged.
		if (roll == 256) {
			roll = 255;
		}
		this.roll = roll;
	}

	public int getPitch() {
		return pitch;
	}

	public void setPitch(int pitch) {
		if (pitch == 256) {
			pitch = 255;
		}
		this.pitch = pitch;
	}

	public int getAccelerate() {
		return accelerate;
	}

	public void setAccelerate(int accelerate) {
		if (accelerate == 256) {
			accelerate = 255;
		}
		this.accelerate = accelerate;
	}

	public int getYaw() {
		return yaw;
	}

	public void setYaw(int yaw) {
		if (yaw == 256) {
			yaw = 255;
		}
		this.yaw = yaw;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData2() {
		return data2;
	}

	public void setData2(byte[] data2) {
		this.data2 = data2;
	}

	public byte[] getData3() {
		return data3;
	}

	public void setData3(byte[] data3) {
		this.data3 = data3;
	}

	public int getTrimRoll() {
		return TrimRoll;
	}

	public void setTrimRoll(int trimRoll) {
		TrimRoll = trimRoll;
	}

	public int getTrimPitch() {
		return TrimPitch;
	}

	public void setTrimPitch(int trimPitch) {
		TrimPitch = trimPitch;
	}

	public int getFastMode() {
		return FastMode;
	}

	public void setFastMode(int fastMode) {
		FastMode = fastMode;
	}

	public int getCFMode() {
		return CFMode;
	}

	public void setCFMode(int CF_Mode) {
		CFMode = CF_Mode;
	}

	public int getFlipMode() {
		return FlipMode;
	}

	public void setFlipMode(int flip_Mode) {
		FlipMode = flip_Mode;
	}

	public int getGpsMode() {
		return GpsMode;
	}

	public void setGpsMode(int gpsMode) {
		GpsMode = gpsMode;
	}

	public int getLevelCor() {
		return LevelCor;
	}

	public void setLevelCor(int levelCor) {
		LevelCor = levelCor;
	}

	public int getMagCor() {
		return MagCor;
	}

	public void setMagCor(int magCor) {
		MagCor = magCor;
	}

	public int getLockUnlock() {
		return LockUnlock;
	}

	public void setLockUnlock(int lockUnlock) {
		LockUnlock = lockUnlock;
	}

	public int getAutoTakeoff() {
		return AutoTakeoff;
	}

	public void setAutoTakeoff(int autoTakeoff) {
		AutoTakeoff = autoTakeoff;
	}

	public int getAutoLand() {
		return AutoLand;
	}

	public void setAutoLand(int autoLand) {
		AutoLand = autoLand;
	}

	public int getGoHome() {
		return GoHome;
	}

	public void setGoHome(int goHome) {
		GoHome = goHome;
	}

	public int getStop() {
		return Stop;
	}

	public void setStop(int stop) {
		Stop = stop;
	}

	public int getFollowMe() {
		return FollowMe;
	}

	public void setFollowMe(int followMe) {
		FollowMe = followMe;
	}

	public int getCircleFly() {
		return CircleFly;
	}

	public void setCircleFly(int circleFly) {
		CircleFly = circleFly;
	}

	public int getPointFly() {
		return PointFly;
	}

	public void setPointFly(int pointFly) {
		PointFly = pointFly;
	}

	public int getPhoto() {
		return Photo;
	}

	public void setPhoto(int photo) {
		Photo = photo;
	}

	public int getVideo() {
		return Video;
	}

	public void setVideo(int video) {
		Video = video;
	}

	public int getPTZ_H() {
		return PTZ_H;
	}

	public void setPTZ_H(int PTZ_H) {
		this.PTZ_H = PTZ_H;
	}

	public int getPTZ_V() {
		return PTZ_V;
	}

	public void setPTZ_V(int PTZ_V) {
		this.PTZ_V = PTZ_V;
	}

	public int getCtrlPanel() {
		return CtrlPanel;
	}

	public void setCtrlPanel(int ctrlPanel) {
		CtrlPanel = ctrlPanel;
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public int getSpeedLevel() {
		return speedLevel;
	}

	public void setSpeedLevel(int speedLevel) {
		this.speedLevel = speedLevel;
	}

	public int getVisionType() {
		return VisionType;
	}

	public void setVisionType(int visionType) {
		VisionType = visionType;
	}

	public int getSX() {
		return SX;
	}

	public void setSX(int SX) {
		this.SX = SX;
	}

	public int getSY() {
		return SY;
	}

	public void setSY(int SY) {
		this.SY = SY;
	}

	public int getEX() {
		return EX;
	}

	public void setEX(int EX) {
		this.EX = EX;
	}

	public int getEY() {
		return EY;
	}

	public void setEY(int EY) {
		this.EY = EY;
	}

	/**
	 * AutoTakeoff through PointFly, then CtrlPanel, fill bits 0 to 7 of byte 7; a value above 1
	 * would also set a neighbouring flag's bit.
	 */
	private int AutoTakeoff;
	private int AutoLand;
	private int GoHome;
	private int Stop;
	private int FollowMe;
	private int CircleFly;
	private int PointFly;
	private int Photo;
	private int Video;
	private int CtrlPanel;
	private int display;

	@Override public String toString() {
		return "FlySendInfo{" +
				"roll=" + roll +
				", pitch=" + pitch +
				", accelerate=" + accelerate +
				", yaw=" + yaw +
				", FastMode=" + FastMode +
				", CFMode=" + CFMode +
				", FlipMode=" + FlipMode +
				", GpsMode=" + GpsMode +
				", LevelCor=" + LevelCor +
				", MagCor=" + MagCor +
				", LockUnlock=" + LockUnlock +
				", speedLevel=" + speedLevel +
				", AutoTakeoff=" + AutoTakeoff +
				", AutoLand=" + AutoLand +
				", GoHome=" + GoHome +
				", Stop=" + Stop +
				", FollowMe=" + FollowMe +
				", CircleFly=" + CircleFly +
				", PointFly=" + PointFly +
				", VisionType=" + VisionType +
				", SX=" + SX +
				", SY=" + SY +
				", EX=" + EX +
				", EY=" + EY +
				'}';
	}
	/**
	 * Packs the controls into data, the 13-byte packet the device takes: 0x66, roll, pitch,
	 * accelerate, yaw, the two trims, the flags of takeoff, land, home, stop, follow, circle, point
	 * and panel (bits 0..7), of photo, video, CF, flip, GPS, level, magnet and lock (bits 0..7), fast
	 * mode with speed level and gimbal, follow type with vision type, an XOR of bytes 1..10, 0x99.
	 */
	public byte[] pack() {
		// Each entry is one packet byte, 0 to 10. Example: AutoTakeoff 1 and GoHome 1 with other
		// flags 0 give byte 7 = 1 | 1 << 2 = 5; FastMode 1 and speedLevel 2 with both PTZ 0 give
		// byte 9 = 1 | 2 << 1 = 5.
		int[] values = {0x66, roll, pitch, accelerate, yaw, TrimRoll, TrimPitch,
				AutoTakeoff | AutoLand << 1 | GoHome << 2 | Stop << 3 | FollowMe << 4 | CircleFly << 5 | PointFly << 6 | CtrlPanel << 7,
				Photo | Video << 1 | CFMode << 2 | FlipMode << 3 | GpsMode << 4 | LevelCor << 5 | MagCor << 6 | LockUnlock << 7,
				FastMode | speedLevel << 1 | PTZ_V << 3 | PTZ_H << 5, followType | VisionType << 4};
		// The byte cast keeps the low eight bits of each value; bytes 11 and 12 are left for the
		// checksum and the end marker.
		for (int i = 0; i < values.length; i++) {
			data[i] = (byte) values[i];
		}
		// XOR of bytes 1..10, leaving out the 0x66 header. With the defaults (sticks 128, trims
		// 32, FastMode 1, all else 0) the four 0x80 bytes cancel, the two 0x20 bytes cancel, and
		// the checksum is 0x01.
		data[11] = FlySendGPSInfo.check(data, 11);
		data[12] = (byte) 0x99;
		// The copy lets the caller keep this packet while later pack calls rewrite data.
		return data.clone();
	}

	public void setNextSpeedLevel(){
		// Steps 0 to 1 to 2 and back to 0; any other value is left as it is.
		switch (speedLevel){
			case 0: speedLevel = 1;break;
			case 1: speedLevel = 2;break;
			case 2: speedLevel = 0;break;

		}
	}
	public void setNextCFMode(){
		// Toggles CFMode between 0 and 1; through next, any non-zero value becomes 0.
		CFMode = next(CFMode);
	}

	private int next(int val){
		if (val ==0){

			return 1;
		}else {

			return 0;
		}

	}
}
