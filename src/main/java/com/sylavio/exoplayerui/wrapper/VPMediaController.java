/*
 * Wraps an AXMediaController for BA code and exposes its full-screen state, visibility, animator
 * and seek bar. One of the three Initialize methods must run first, and they differ only in which
 * seek bar the controller is built with. Full-screen changes reach BA code as an event. Settings
 * are reached through a new VPSettingsController built on request.
 */
package com.sylavio.exoplayerui.wrapper;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXMediaController;
import com.sylavio.exoplayerui.controller.seekbar.AXMaterialSeekBar;
import com.sylavio.exoplayerui.controller.seekbar.AXSeekBar;

@BA.ShortName("Demo_VPMediaController")
public class VPMediaController extends AbsObjectWrapper<AXMediaController> {
    public void Initialize(BA ba){
        setObject(new AXMediaController(ba.context));
    }
    /**
     * Builds the controller around a new AXMaterialSeekBar on ba.context, whereas Initialize
     * passes only the context and Initialize3 takes a seek bar from the caller.
     */
    public void Initialize2(BA ba){
        setObject(new AXMediaController(new AXMaterialSeekBar(ba.context)));
    }
    public void Initialize3(AXSeekBar seekBar){
        setObject(new AXMediaController(seekBar));
    }
    public void SetOnFullScreenStateChanged(final BA b,String OnFullScreenStateChangedSub) {
        // The sub prefix is lower-cased with BA.cul and then suffixed, so a prefix of "Player"
        // raises "player_onfullscreenstatechanged" with the new boolean state; nothing is raised
        // when no such sub exists.
        final String ev = OnFullScreenStateChangedSub.toLowerCase(BA.cul) + "_onfullscreenstatechanged";
        getObject().setOnFullScreenStateChanged(new AXMediaController.OnFullScreenStateChanged() {
            @Override
            public void onFullScreenStateChanged(boolean fullScreen) {
                if (b.subExists(ev))
                    b.raiseEvent(this, ev, fullScreen);
            }
        });
    }
    public boolean getFullScreenMode(){
        return getObject().isFullScreenMode();
    }
    /**
     * Writes a static field of AXMediaController, so the value is shared by every media controller
     * and not just the wrapped one; setTextSize works the same way.
     */
    public void setTypeface(Typeface typeface){
        AXMediaController.typeface = typeface;
    }
    public void setTextSize(float textSize){
        AXMediaController.textSize = textSize;
    }
    public AXSeekBar getSeekBar() {
        return getObject().getSeekBar();
    }
    public BaseAnimators getControllerAnimator(){
        return getObject().getControllerAnimator();
    }
    public void setControllerAnimator(BaseAnimators animator){
        getObject().setControllerAnimator(animator);
    }
    /**
     * Builds a fresh wrapper on each call, holding the settings controller obtained from this
     * media controller.
     */
    public VPSettingsController getSettingsController(){
        VPSettingsController controller=new VPSettingsController();
        controller.Initialize(getObject());
        return controller;
    }
    public void setFullScreenMode(boolean fullscreen){
        getObject().setFullScreen(fullscreen);
    }
    public void Show(){
        getObject().show();
    }
    public void Hide(){
        getObject().hide();
    }
    public void Toggle(){
        getObject().toggle();
    }
    public boolean getIsShowing(){
        return getObject().isShowing();
    }
}
