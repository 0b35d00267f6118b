/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.hy.p.joystick;

public interface JoystickMarker {
}
