package com.sylavio.exoplayerui.controller.seekbar;

import android.view.View;

/**
 * Common seek bar contract so the controller can use either the flat or the material bar.
 */
public interface AXSeekBar {

    void setProgress(long progress);

    /**
     * Set buffer Progress.
     *
     * @param progress progress in 0 to 100 scale.
     */
    void setBufferProgress(int progress);

    /**
     * Return buffer Progress.
     *
     * @return progress in 0 to 100 scale.
     */
    int getBufferProgress();

    void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener);

    boolean isDragging();

    /**
     * Only Disable or Enable SeekBar.
     *
     * @param show show or hide
     */
    void setIsShowing(boolean show);

    View getView();

    interface OnSeekBarChangeListener {

        /**
         * progress is in the bar's own 0..max units. fromUser is true for touch-driven changes.
         */
        void onProgressChanged(AXSeekBar seekBar, long progress, boolean fromUser);

        void onStartTrackingTouch(AXSeekBar seekBar);

        void onStopTrackingTouch(AXSeekBar seekBar);
    }
}
