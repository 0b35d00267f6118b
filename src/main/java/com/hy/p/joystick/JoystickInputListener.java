/*
 * Callback receiving one stick input: a direction code plus x and y values.
 */
package com.hy.p.joystick;

public interface JoystickInputListener {

    void onControlInput(int direction, float x, float y);
}
