/*
 * Constants passed first to every PreviewListener callback, to tell where an event came from.
 */
package com.sylavio.exoplayerui;

import anywheresoftware.b4a.BA;

@BA.Hide
public enum Direction {
    TOUCH_LEFT,
    TOUCH_RIGHT,
    TOUCH_UP_LEFT,
    TOUCH_DOWN_LEFT,
    TOUCH_UP_RIGHT,
    TOUCH_DOWN_RIGHT,
    VALUE_CHANGED
}
