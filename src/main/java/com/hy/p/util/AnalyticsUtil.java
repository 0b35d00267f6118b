package com.hy.p.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计相关的工具类
 *
 */

public class AnalyticsUtil {

	/**
	 * 操作行为事件统计
	 * 
	 * @param context
	 *            上下文
	 * @param eventId
	 *            事件id
	 */
	public static void onEvent(Context context, String eventId) {
		// Passes straight to Umeng's MobclickAgent without checking context or eventId.
		MobclickAgent.onEvent(context, eventId);
	}

}
