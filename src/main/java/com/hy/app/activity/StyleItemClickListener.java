/*
 * Applies a style chosen by list position. It marks the name selected, shows it, sets the style
 * from styleList and logs event14, and clicks are ignored unless the activity can operate.
 */
package com.hy.app.activity;

import android.view.View;

import com.hy.p.R;
import com.hy.app.hyclient.OnItemClickListener;
import com.hy.p.util.AnalyticsUtil;

class StyleItemClickListener implements OnItemClickListener {

    final MainActivity activity;

    StyleItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (!activity.canOperate()) {
            return;
        }
        activity.styleNames.select(position);
        activity.mvFilterInNameTv.setText(activity.styleNames.getName(position));
        activity.renderer.setStyle(activity.styleList.getItem(position));
        // Position 0 shows the plain filter icon; any other position shows the pre variant.
        activity.mvFilterImg.setImageResource(position != 0 ? R.drawable.mv_filter_pre : R.drawable.mv_filter);
        AnalyticsUtil.onEvent(activity, "event14");
    }

}
