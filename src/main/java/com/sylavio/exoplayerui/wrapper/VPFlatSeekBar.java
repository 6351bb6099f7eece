/*
 * Exposes an AXFlatSeekBar view to BA code. Initialize creates the bar from ba.context, and every
 * other member forwards through getWrapper. Progress travels as a long, while max and buffer
 * progress are ints.
 */
package com.sylavio.exoplayerui.wrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sylavio.exoplayerui.controller.seekbar.AXFlatSeekBar;

@BA.ShortName("Demo_VPFlatSeekBar")
public class VPFlatSeekBar extends ViewWrapper<AXFlatSeekBar> {
    /**
     * The Hide annotation keeps this out of BA code; it returns the wrapped object with its
     * concrete AXFlatSeekBar type so the forwarding members can call its methods.
     */
    @BA.Hide
    public AXFlatSeekBar getWrapper(){
        return getObject();
    }
    public void Initialize(BA ba){
        setObject(new AXFlatSeekBar(ba.context));
    }
    public void setProgress(long progress){
        getWrapper().setProgress(progress);
    }

    public long getProgress() {
        return getWrapper().getProgress();
    }

    public int getBufferProgress() {
        return getWrapper().getBufferProgress();
    }

    public void setBufferProgress(int bufferProgress) {
        getWrapper().setBufferProgress(bufferProgress);
    }

    public int getMax() {
        return getWrapper().getMax();
    }

    public void setMax(int max) {
        getWrapper().setMax(max);
    }

    public int getPaddingLeft() {
        return getWrapper().getPaddingLeft();
    }

    public int getPaddingRight() {
        return getWrapper().getPaddingRight();
    }

    /**
     * A single float padding is set here, while the two getters read the left and right padding
     * back separately as ints.
     */
    public void setPadding(float padding) {
        getWrapper().setPadding(padding);
    }

    /**
     * The width is set as an int but read back by getFrameWidth as a float.
     */
    public void setFrameWidth(int frameWidth) {
        getWrapper().setFrameWidth(frameWidth);
    }

    public float getFrameWidth() {
        return getWrapper().getFrameWidth();
    }

    public boolean IsDragging() {
        return getWrapper().isDragging();
    }

    /**
     * The flag is only forwarded, and how the bar reacts to it is decided inside AXFlatSeekBar.
     */
    public void setIsShowing(boolean isShowing) {
        getWrapper().setIsShowing(isShowing);
    }

    public void setProgressColor(int progressColor) {
        getWrapper().setProgressColor(progressColor);
    }

    public int getProgressColor() {
        return getWrapper().getProgressColor();
    }

    public float getSeekBarHeight() {
        return getWrapper().getSeekBarHeight();
    }

    public void setSeekBarHeight(float seekBarHeight) {
        getWrapper().setSeekBarHeight(seekBarHeight);
    }

    public int getFrameColor() {
        return getWrapper().getFrameColor();
    }

    public void setFrameColor(int frameColor) {
        getWrapper().setFrameColor(frameColor);
    }
}
