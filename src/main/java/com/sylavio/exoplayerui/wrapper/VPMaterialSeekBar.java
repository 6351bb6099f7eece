/*
 * Adds AXMaterialSeekBar calls on top of the inherited SeekBarWrapper members, with Initialize
 * creating the bar from ba.context.
 */
package com.sylavio.exoplayerui.wrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SeekBarWrapper;

import com.sylavio.exoplayerui.controller.seekbar.AXMaterialSeekBar;

@BA.ShortName("Demo_VPMaterialSeekBar")
public class VPMaterialSeekBar extends SeekBarWrapper {
    /**
     * SeekBarWrapper's object is not typed as AXMaterialSeekBar, so this cast is what lets the
     * other members reach its extra methods; it throws ClassCastException if some other seek bar
     * was set as the object.
     */
    @BA.Hide
    public AXMaterialSeekBar getWrapper(){
        return (AXMaterialSeekBar) getObject();
    }

    public void Initialize(BA ba){
        setObject(new AXMaterialSeekBar(ba.context));
    }
    public void setProgress(long progress){
        getWrapper().setProgress(progress);
    }
    public void setBufferProgress(int progress){
        getWrapper().setBufferProgress(progress);
    }
    public int getBufferProgress(){
        return getWrapper().getBufferProgress();
    }
    public boolean IsDragging(){
        return getWrapper().isDragging();
    }
    public View getView(){
        return getWrapper().getView();
    }
    public void setIsShowing(boolean show){
        getWrapper().setIsShowing(show);
    }
}
