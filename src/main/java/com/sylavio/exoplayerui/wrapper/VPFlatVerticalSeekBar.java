/*
 * Exposes an AXFlatVerticalSeekBar view to BA code in the same way as the horizontal flat bar,
 * except that progress is an int here and the bar has a width instead of a height. Initialize
 * builds it from ba.context, and every other member forwards through getWrapper.
 */
package com.sylavio.exoplayerui.wrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sylavio.exoplayerui.controller.seekbar.AXFlatVerticalSeekBar;

@BA.ShortName("Demo_VPFlatVerticalSeekBar")
public class VPFlatVerticalSeekBar extends ViewWrapper<AXFlatVerticalSeekBar> {
    /**
     * Hidden from BA code; it returns the wrapped object typed as AXFlatVerticalSeekBar for the
     * forwarding members.
     */
    @BA.Hide
    public AXFlatVerticalSeekBar getWrapper(){
        return getObject();
    }
    public void Initialize(BA ba){
        setObject(new AXFlatVerticalSeekBar(ba.context));
    }
    public void setProgress(int progress){
        getWrapper().setProgress(progress);
    }

    public int getProgress() {
        return getWrapper().getProgress();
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

    public void setPadding(float padding) {
        getWrapper().setPadding(padding);
    }

    /**
     * The width is set as an int and read back as a float by getFrameWidth.
     */
    public void setFrameWidth(int frameWidth) {
        getWrapper().setFrameWidth(frameWidth);
    }

    public float getFrameWidth() {
        return getWrapper().getFrameWidth();
    }

    public void setProgressColor(int progressColor) {
        getWrapper().setProgressColor(progressColor);
    }

    public int getProgressColor() {
        return getWrapper().getProgressColor();
    }

    public float getSeekBarWidth() {
        return getWrapper().getSeekBarWidth();
    }

    public void setSeekBarWidth(float seekBarWidth) {
        getWrapper().setSeekBarWidth(seekBarWidth);
    }

    public int getFrameColor() {
        return getWrapper().getFrameColor();
    }

    public void setFrameColor(int frameColor) {
        getWrapper().setFrameColor(frameColor);
    }

    /**
     * Returns the result of the bar's own getView, not the wrapped object itself.
     */
    public View getView(){
        return getWrapper().getView();
    }
}
