/*
 * Applies a frame picture chosen in the MV frame adapter and shows its name; clicks are ignored
 * unless the activity can operate. It mirrors MvFilterClickListener, which resets the picture
 * before setting a filter.
 */
package com.hy.app.activity;

import com.hy.p.adapter.MVFrameAdapter;
import com.hy.p.model.MvPicture;

class MvFrameSelectListener implements MVFrameAdapter.Callback {

    final MainActivity activity;

    MvFrameSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameSelected(int position, MvPicture picture) {
        if (!activity.canOperate()) {
            return;
        }
        activity.mvFilterInNameTv.setText(picture.getName());
        // An active filter is reset to 0 before the frame picture is applied.
        if (activity.renderer.getMvIndex() != 0) {
            activity.renderer.setMvFilter(0);
        }
        activity.renderer.setMvPicture(picture);
    }

}
