/*
 * Callbacks for preview position, visibility, value, volume and brightness, each tagged with a
 * Direction; BasePlayer implements it and relays every call onward.
 */
package com.sylavio.exoplayerui;

import anywheresoftware.b4a.BA;

@BA.Hide
public interface PreviewListener {

    void onPreviewNewPosition(Direction direction, long position, int offset);

    void onPreviewVisibleChanged(Direction direction, boolean visible, int max);

    void onValueChanged(Direction direction, CharSequence value, long duration);

    void onVolumeChanged(Direction direction, int volume);

    void onBrightnessChanged(Direction direction, int brightness);

}
