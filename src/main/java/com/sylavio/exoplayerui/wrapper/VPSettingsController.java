/*
 * Wraps the AXSettingsController that an AXMediaController returns, so there is no BA-based
 * Initialize; VPMediaController.getSettingsController builds one this way. Changes in item
 * selection reach BA code as an event carrying a VPSettingsItem and the selected string.
 */
package com.sylavio.exoplayerui.wrapper;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXMediaController;
import com.sylavio.exoplayerui.controller.AXSettingsController;

import java.util.List;

@BA.ShortName("Demo_VPSettingsController")
public class VPSettingsController extends AbsObjectWrapper<AXSettingsController>{
    /**
     * Creates no settings controller of its own; it wraps whatever getSettingsController of the
     * media controller returns.
     */
    public void Initialize(AXMediaController mediaController){
        setObject(mediaController.getSettingsController());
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
    public BaseAnimators getControllerAnimator(){
        return getObject().getControllerAnimator();
    }
    public void setControllerAnimator(BaseAnimators animator){
        getObject().setControllerAnimator(animator);
    }
    /**
     * Both this and setTextSize write static fields of AXSettingsController, so they affect every
     * settings controller.
     */
    public void setTypeface(Typeface typeface){
        AXSettingsController.typeface = typeface;
    }
    public void setTextSize(float textSize){
        AXSettingsController.textSize = textSize;
    }
    public void setItems(List<AXSettingsController.SettingsItem> items){
        getObject().setItems(items);
    }
    public List<AXSettingsController.SettingsItem> getItems(){
        return getObject().getItems();
    }
    public void SetSettingsListener(final BA b, String SettingsListenerSub) {
        // For a prefix of "Player" the event is "player_onitemselectedchanged". Only when that sub
        // exists is the changed item wrapped in a new VPSettingsItem through setObject, and it is
        // passed along with the selected string.
        final String ev = SettingsListenerSub.toLowerCase(BA.cul) + "_onitemselectedchanged";
        getObject().setSettingsListener(new AXSettingsController.SettingsListener() {
            @Override
            public void onItemSelectedChanged(AXSettingsController.SettingsItem item,String selectedItem) {
                if (b.subExists(ev)) {
                    VPSettingsItem vpSettingsItem=new VPSettingsItem();
                    vpSettingsItem.setObject(item);
                    b.raiseEvent(this, ev,vpSettingsItem,selectedItem);
                }
            }
        });
    }
}
