/*
 * Turns the other stick's input into yaw and throttle values on the activity's flight control and
 * sends them. Direction 1 recentres both to 128. Otherwise yaw is scaled by the adjustable
 * sensitivity and throttle is scaled by 1. Any yaw away from 128 clears the activity's pitch lock
 * when that feature is enabled.
 */
package com.hy.p.joystick;

import com.hy.app.activity.MainActivity;

public class YawThrottleController implements JoystickInputListener {
    private float sensitivity = 0.6f; //默认灵敏度
    private MainActivity activity;

    public YawThrottleController(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlInput(int direction, float x, float y) {
        int center = 128;
        if (direction == 1) {
            activity.getFlightControl().setYaw(center);
            activity.getFlightControl().setAccelerate(center);
        } else {
            // Clearing pitchLockActive here stops RollPitchController from forcing pitch to 80 on
            // later inputs.
            if (activity.pitchLockEnabled && x != 128) {
                activity.pitchLockValue = 0;
                activity.pitchLockActive = false;
            }
            activity.getFlightControl().setYaw(scaleValue(x, sensitivity));
            // A factor of 1 leaves throttle unchanged apart from truncation to int.
            activity.getFlightControl().setAccelerate(scaleValue(y, 1));
        }
        activity.sendFlightControl();
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    // Maps the stick value around the 128 center, scaled by the sensitivity
    private int scaleValue(float value, float sensitivity) {
        // The 128 multiply and divide cancel, leaving the offset times sensitivity: 200 at 0.6
        // gives 128 + 72*0.6 = 171.2, cast to 171.
        if (value > 128.0f) {
            value = (value - 128.0f) * 128.0f * sensitivity / 128.0f + 128.0f;
        } else if (value < 128.0f) {
            value = 128.0f - (128.0f - value) * 128.0f * sensitivity / 128.0f;
        }
        return (int) value;
    }
}
