/*
 * Wraps an AXBrightnessController for BA code, created either from a context or around a supplied
 * vertical seek bar; the remaining members forward to it.
 */
package com.sylavio.exoplayerui.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXBrightnessController;
import com.sylavio.exoplayerui.controller.seekbar.AXVerticalSeekBar;

@BA.ShortName("Demo_VPBrightnessController")
public class VPBrightnessController extends AbsObjectWrapper<AXBrightnessController> {
    public void Initialize(BA ba){
        setObject(new AXBrightnessController(ba.context));
    }
    /**
     * Builds the controller around a caller-supplied AXVerticalSeekBar instead of a context.
     */
    public void Initialize2(AXVerticalSeekBar seekBar){
        setObject(new AXBrightnessController(seekBar));
    }
    public AXVerticalSeekBar getSeekBar(){
        return getObject().getSeekBar();
    }
    public void setAnimator(BaseAnimators animator){
        getObject().setAnimator(animator);
    }
    public BaseAnimators getAnimator(){
        return getObject().getAnimator();
    }
}
