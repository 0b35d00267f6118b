/*
 * Turns one stick's input into roll and pitch values on the activity's flight control and then
 * sends them. Direction 1 recentres both axes to 128. Any other direction pulls x and y toward 128
 * by the sensitivity factor. A pitch lock held in the activity can replace a pitch above 128 with
 * 80 while yaw is centred.
 */
package com.hy.p.joystick;

import com.hy.app.activity.MainActivity;

public class RollPitchController implements JoystickInputListener {
    private MainActivity activity;
    /**
     * Multiplies the distance from 128; at 0.6 an input of 228 becomes 188.
     */
    private float sensitivity = 0.6f;//默认灵敏度

    public RollPitchController(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlInput(int direction, float x, float y) {
        int roll = 128;
        int pitch = 128;
        if (direction == 1) {
            activity.getFlightControl().setRoll(roll);
            activity.getFlightControl().setPitch(pitch);
        } else {
            activity.getFlightControl().setRoll(scaleAxis(x));
            // The lock applies only when enabled, active, the stick is above centre and yaw is
            // exactly 128. Hard mode sends pitch 80 unscaled and returns. Soft mode replaces y
            // with 80, which scaling turns into 128 - 0.6*48 = 99.2, cast to 99.
            if (activity.pitchLockEnabled && activity.pitchLockActive && y > 128 && activity.getFlightControl().getYaw() == 128) {
                if (activity.pitchLockHard) {
                    activity.getFlightControl().setPitch(80);
                    activity.sendFlightControl();
                    return;
                } else {
                    y = 80;
                }
            }
            activity.getFlightControl().setPitch(scaleAxis(y));
        }
        activity.sendFlightControl();
    }

    /**
     * Keeps 128 fixed and shrinks the offset on either side, e.g. 28 at 0.6 gives 128 - 60 = 68;
     * the int cast truncates the fraction.
     */
    private int scaleAxis(float value) {
        final float center = 128.0f;
        if (value > center) {
            value = center + sensitivity * (value - center);
        } else if (value < center) {
            value = center - sensitivity * (center - value);
        }
        return (int) value;
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }
}
