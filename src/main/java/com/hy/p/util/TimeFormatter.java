/*
 * Formats timestamps, yyyyMMdd strings and second counts as display strings, using static
 * formatters shared by all callers.
 */
package com.hy.p.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换
 */
public class TimeFormatter {

	private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");
	private static Date date = new Date();

	public static String formatDate(long timestamp) {
		date.setTime(timestamp);
		// Uses the default time zone; for example, timestamp 0 gives 1970-01-01 in UTC.
		return isoDateFormat.format(new Date(timestamp));
	}

	/**
	 * 把格式为 yyyyMMdd 的字符转成yyyy-MM-dd 格式
	 */
	public static String formatDateString(String strDate) {
		// Needs at least 8 characters or substring throws; for example, "12345678" becomes
		// "1234-56-78".
		String year = strDate.substring(0, 4);
		String month = strDate.substring(4, 6);
		String day = strDate.substring(6, 8);
		return year + "-" + month + "-" + day;
	}

	public static String formatDuration(int duration) {
		// 时长单位为秒
		String formatKey = "00:00";
		int second = duration;// 秒
		if (second <= 0) {// 时长无效时返回 00:00
			return formatKey;
		} else {
			// Under an hour the result is mm:ss; for example, 125 gives minute 2 and second 5, so
			// the result is "02:05".
			int minute = second / 60;// 分
			if (minute < 60) {
				second = second % 60;// 秒
				formatKey = twoNum2String(minute) + ":" + twoNum2String(second);
			} else {
				// For example, 3725 gives hours 1, minutes 2 and seconds 5, so the result is
				// "01:02:05".
				int hours = second / 3600;// 时
				// From 360000 seconds up, hours exceed 99 and the result is capped at "99:59:59".
				if (hours > 99) {
					formatKey = "99:59:59";
				} else {
					int minutes = (second - (hours * 3600)) / 60;// 分
					second = (second - (hours * 3600)) - (minutes * 60);// 秒
					formatKey = twoNum2String(hours) + ":" + twoNum2String(minutes) + ":"
							+ twoNum2String(second);
				}
			}
		}
		return formatKey;
	}

	/**
	 * 将个位数转换为两位数
	 */
	private static String twoNum2String(int num) {
		// Only 0 to 9 are padded; negative numbers are returned unpadded.
		if (num >= 0 && num < 10) {
			return "0" + Integer.toString(num);
		} else {
			return num + "";
		}
	}
}
