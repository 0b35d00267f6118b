/*
 * Applies a camera style picked from a list. Clicks are ignored unless the activity can operate,
 * and nothing happens until the renderer exists.
 */
package com.hy.app.activity;

import android.util.Log;
import android.view.View;

import com.hy.p.R;
import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.model.CameraStyleInfo;
import com.hy.p.util.ToastUtil;

class CameraStyleClickListener implements OnItemClickListener {

    final MainActivity activity;

    CameraStyleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (!activity.canOperate()) {
            return;
        }
        CameraStyleInfo cameraStyleInfo = activity.cameraStyles.getItem(position);
        if (MainActivity.debug) {
            Log.i("MainActivity", "cameraStyleInfo " + cameraStyleInfo.toString());
        }
        if (activity.renderer != null) {
            activity.resetTips();
            // Type 0 styles keep the current phone mode. Any other type switches it, with type 2
            // turning phone mode on and the rest turning it off, and is refused with a toast while
            // statusInfo's state is nonzero.
            if (cameraStyleInfo.getType() != 0) {
                if (activity.statusInfo.getState() != 0) {
                    ToastUtil.showToast(activity, R.string.unable_to_phone);
                    return;
                }
                activity.setPhoneMode(cameraStyleInfo.getType() == 2);
            }
            activity.renderer.setStyle(cameraStyleInfo.getId());
            activity.applyStyleFlags(cameraStyleInfo.getFlags());
        }
    }

}
