/*
 * Wraps an AXValueController and gives BA code its new-time view, together with the brightness,
 * position and volume animators held by that view.
 */
package com.sylavio.exoplayerui.wrapper;

import android.support.v7.widget.AppCompatTextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXValueController;
import com.sylavio.exoplayerui.controller.newtime.NewTimeTextView;

@BA.ShortName("Demo_VPValueController")
public class VPValueController extends AbsObjectWrapper<AXValueController> {
    public void Initialize(){
        setObject(new AXValueController());
    }
    public AppCompatTextView getNewTimeView(){
        return (AppCompatTextView) getObject().getNewTimeView();
    }
    public BaseAnimators getBrightnessAnimator(){
        // Each animator accessor fetches the view again and casts it to NewTimeTextView, so it
        // relies on getNewTimeView returning that type and throws ClassCastException otherwise.
        return ((NewTimeTextView)getObject().getNewTimeView()).getBrightnessAnimator();
    }
    public BaseAnimators getPositionAnimator(){
        return ((NewTimeTextView)getObject().getNewTimeView()).getPositionAnimator();
    }
    public BaseAnimators getVolumeAnimator(){
        return ((NewTimeTextView)getObject().getNewTimeView()).getVolumeAnimator();
    }
    /**
     * The setters go through the same cast, so the animator is stored on the view and not on the
     * AXValueController.
     */
    public void setBrightnessAnimator(BaseAnimators animator){
        ((NewTimeTextView)getObject().getNewTimeView()).setBrightnessAnimator(animator);
    }
    public void setPositionAnimator(BaseAnimators animator){
        ((NewTimeTextView)getObject().getNewTimeView()).setPositionAnimator(animator);
    }
    public void setVolumeAnimator(BaseAnimators animator){
        ((NewTimeTextView)getObject().getNewTimeView()).setVolumeAnimator(animator);
    }
}
