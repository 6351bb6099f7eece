/*
 * Exposes an AXVolumeController to B4A code under the short name Amir_VPVolumeController, building
 * it either from the activity context or around an existing vertical seek bar. Call one of the two
 * Initialize methods first, because the getters and the setter forward to the object they store.
 */
package com.sylavio.exoplayerui.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXVolumeController;
import com.sylavio.exoplayerui.controller.seekbar.AXVerticalSeekBar;

@BA.ShortName("Amir_VPVolumeController")
public class VPVolumeController extends AbsObjectWrapper<AXVolumeController> {

    public void Initialize(BA ba) {
        setObject(new AXVolumeController(ba.context));
    }
    public void Initialize2(AXVerticalSeekBar seekBar) {
        setObject(new AXVolumeController(seekBar));
    }

    public AXVerticalSeekBar getSeekBar() {
        return getObject().getSeekBar();
    }

    public BaseAnimators getAnimator() {
        return getObject().getAnimator();
    }

    public void setAnimator(BaseAnimators animator) {
        getObject().setAnimator(animator);
    }
}
