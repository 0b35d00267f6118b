// Stand-in for com.jaygoo.widget.OnRangeChangedListener of the RangeSeekBar library (not served by Maven
// Central): the value callback and the start (a) and stop (b) of a touch, as the app's listeners implement them.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void a(RangeSeekBar view, boolean isLeft);

    void b(RangeSeekBar view, boolean isLeft);
}
