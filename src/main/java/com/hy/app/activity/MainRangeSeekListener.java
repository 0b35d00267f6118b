/*
 * Turns the left thumb of a range seek bar into a zoom level for MainActivity's zoom view and a
 * matching text label; the two other callbacks do nothing.
 */
package com.hy.app.activity;

import android.util.Log;
import android.view.View;

import java.util.Locale;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

class MainRangeSeekListener implements OnRangeChangedListener {
  final MainActivity activity;

  MainRangeSeekListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    Log.i("MainActivity", "onRangeChanged:" + leftValue + "," + rightValue);
    // Until both the zoom view and its holder exist, range changes are ignored.
    if (activity.zoomView != null && activity.zoomHolder != null) {

      // The value is cut to an int before scaling, so zoom moves in steps of 0.1 up from 1.0.
      activity.zoomView.setScale(1.0F + (int) leftValue * 0.1f);
      // The label shows that scale: left 2.7 shows "x1.2".
      activity.scaleText.setText(String.format(Locale.US, "x%.1f", 1.0F + (int) leftValue * 0.1f));

      // The label is hidden at 0, where the scale is 1.0.
      if (leftValue > 0) {
        activity.scaleText.setVisibility(View.VISIBLE);
      } else {
        activity.scaleText.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void a(RangeSeekBar view, boolean isLeft) {

  }

  @Override
  public void b(RangeSeekBar view, boolean isLeft) {

  }
}
