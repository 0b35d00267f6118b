/*
 * Maps joystick input to the PTZ_V flight value and sends it at once. Signal 1 sets 0; otherwise a
 * percentY above 128 sets 1 and any other value sets 2.
 */
package com.hy.app.activity;

import android.util.Log;

import com.hy.p.joystick.JoystickInputListener;

class MoveChangeListener implements JoystickInputListener {

    final MainActivity activity;

    MoveChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlInput(int signal, float percentX, float percentY) {
        Log.i("MainActivity", "onMoveChange y:" + percentY);
        if (signal == 1) {
            activity.flightController.setPTZ_V(0);
        } else {
            activity.flightController.setPTZ_V(percentY > 128 ? 1 : 2);
        }
        activity.sendFlightControl();
    }

}
