/*
 * Adapts the platform seek bar to AXSeekBar. The long progress is cast to int, buffer progress
 * maps to secondary progress, and dragging counts as the pressed state. Enabled state stands in
 * for shown state.
 */
package com.sylavio.exoplayerui.controller.seekbar;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.SeekBar;

public class AXMaterialSeekBar extends AppCompatSeekBar implements AXSeekBar {

    public AXMaterialSeekBar(Context context) {
        super(context);
    }

    @Override
    public void setProgress(long p) {
        super.setProgress((int) p);
    }

    @Override
    public void setBufferProgress(int p) {
        setSecondaryProgress(p);
    }

    @Override
    public int getBufferProgress() {
        return getSecondaryProgress();
    }

    @Override
    public void setOnSeekBarChangeListener(final AXSeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        // Wraps the given listener. Progress changes are passed on only while the bar is enabled.
        // The cast back to AXSeekBar holds because this class implements it.
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isEnabled())
                    onSeekBarChangeListener.onProgressChanged((AXSeekBar) seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onSeekBarChangeListener.onStartTrackingTouch((AXSeekBar) seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekBarChangeListener.onStopTrackingTouch((AXSeekBar) seekBar);
            }
        });
    }

    @Override
    public boolean isDragging() {
        return isPressed();
    }

    @Override
    public View getView() {
        return this;
    }

    public void setIsShowing(boolean show) {
        setEnabled(show);
    }
}
