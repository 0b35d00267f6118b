package com.hy.p.joystick;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Gravity mode's right hand: the phone's tilt (landscape) becomes roll and pitch stick values, a
 * full 90 degrees giving the stick's end.
 */
public class GravityListener implements SensorEventListener {
    private final JoystickInputListener stick;

    public GravityListener(JoystickInputListener stick) {
        this.stick = stick;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float g = 9.81f;
        stick.onControlInput(0, Math.max(0, Math.min(255, 128 + 127 * event.values[1] / g)),
                Math.max(0, Math.min(255, 128 - 127 * event.values[0] / g)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
