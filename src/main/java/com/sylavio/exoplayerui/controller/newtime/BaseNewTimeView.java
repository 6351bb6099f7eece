package com.sylavio.exoplayerui.controller.newtime;

import android.view.View;

/**
 * You can use your own view for showing new time position.
 */
public interface BaseNewTimeView {

    /**
     * Shows or hides the view returned by getView().
     */
    void onVisibleChanged(boolean visible);

    /**
     * @param time previous time of video
     * @param val offset in milliseconds
     */
    void loadPosition(CharSequence time, long val);

    void loadVolume(int val);

    void loadBrightness(int val);

    View getView();
}
