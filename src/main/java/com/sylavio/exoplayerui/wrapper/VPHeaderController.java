/*
 * Wraps an AXVideoHeader for BA code. Initialize creates it without any BA or context argument,
 * and the other members forward show, hide, title, left view, animator, enabled state and menu
 * items to it.
 */
package com.sylavio.exoplayerui.wrapper;

import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.controller.AXVideoHeader;

@BA.ShortName("Demo_VPHeaderController")
public class VPHeaderController extends AbsObjectWrapper<AXVideoHeader> {
    public void Initialize(){
        setObject(new AXVideoHeader());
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
    public void setTitle(CharSequence text){
        getObject().setTitle(text);
    }
    /**
     * Converts the text with Uri.parse, which does not check its format, and then calls the Uri
     * overload of setTitle instead of the CharSequence one.
     */
    public void setTitleFromUri(String uriString){
        getObject().setTitle(Uri.parse(uriString));
    }
    public void EnableLeftView(){
        getObject().enableLeftView();
    }
    public void DisableLeftView(){
        getObject().disableLeftView();
    }
    public AppCompatTextView getTitleView(){
        return getObject().getTitleView();
    }
    public FrameLayout getLayout(){
        return getObject().getLayout();
    }
    public BaseAnimators getControllerAnimator(){
        return getObject().getControllerAnimator();
    }
    public void setControllerAnimator(BaseAnimators animator){
        getObject().setControllerAnimator(animator);
    }
    public void setEnabled(boolean enable){
        getObject().setEnabled(enable);
    }
    /**
     * The caller supplies the item view, and it is handed over as is.
     */
    public void AddMenuItem(View item){
        getObject().addMenuItem(item);
    }
}
