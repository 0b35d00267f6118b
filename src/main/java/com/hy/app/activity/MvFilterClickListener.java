/*
 * Applies an MV filter chosen by position once the activity can operate. While statusInfo's state
 * is nonzero it only shows a toast.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.musiconline.MvFrames;
import com.hy.p.util.ToastUtil;

class MvFilterClickListener implements OnItemClickListener {

    final MainActivity activity;

    MvFilterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (!activity.canOperate()) {
            return;
        }
        if (activity.statusInfo.getState() != 0) {
            ToastUtil.showToast(activity, R.string.frame_to_split);
            return;
        }
        activity.mvFilterInNameTv.setText(activity.filterNames.getNames()[position]);

        // When MV pictures are loaded, the renderer's picture is first reset to the first frame,
        // then the filter at this position is set.
        if (activity.renderer.getMvPictures().size() > 0)
            activity.renderer.setMvPicture(MvFrames.getFrames().get(0));
        activity.renderer.setMvFilter(position);
    }

}
