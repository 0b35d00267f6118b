/*
 * Callback for a stick returning to rest or one axis value changing.
 */
package com.hy.p.joystick;

public interface JoystickStateListener {

    void onReset();

    void onAxisChanged(int direction, float value);
}
