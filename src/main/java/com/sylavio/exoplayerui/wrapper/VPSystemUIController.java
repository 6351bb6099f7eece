/*
 * Wraps an AXSystemUIController built on ba.activity, which is why the class is an ActivityObject.
 * The constructor flags choose whether the status bar and the navigation bar are controlled. The
 * other members forward show, hide, toggle and enabled state to it.
 */
package com.sylavio.exoplayerui.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.controller.AXSystemUIController;

@BA.ShortName("Demo_VPSystemUIController")
@BA.ActivityObject
public class VPSystemUIController extends AbsObjectWrapper<AXSystemUIController> {
    public void Initialize(BA ba,boolean controlStatusBar,boolean controlNavigationBar){
        setObject(new AXSystemUIController(ba.activity, controlStatusBar, controlNavigationBar));
    }
    public boolean getNavigationBarControlling(){
        return getObject().isNavigationBarControlling();
    }
    public void setNavigationBarController(boolean controlling){
        getObject().setNavigationBarController(controlling);
    }
    public boolean getIsEnabled(){
        return getObject().isEnabled();
    }
    /**
     * Both booleans are forwarded in order, and the wrapper gives handler no meaning of its own.
     */
    public void SetEnabled(boolean handler, boolean enable){
        getObject().setEnabled(handler, enable);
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
