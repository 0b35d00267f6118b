/*
 * Shows short toasts through one shared static Toast, so a new message replaces the current text
 * instead of queuing another toast. The Toast keeps the context from the first call, and later
 * contexts serve only the null check.
 */
package com.hy.p.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 消息提示
 *
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        if (context == null)
            return;

        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Here text is a string resource id, looked up when the toast is created or updated.
     */
    public static void showToast(Context context, int text) {
        if (context == null)
            return;

        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }
}
