/*
 * Vertical level bar contract: an int progress, its maximum, and its view.
 */
package com.sylavio.exoplayerui.controller.seekbar;

import android.view.View;

public interface AXVerticalSeekBar {
    void setProgress(int p);

    int getProgress();

    int getMax();

    void setMax(int max);

    View getView();
}
