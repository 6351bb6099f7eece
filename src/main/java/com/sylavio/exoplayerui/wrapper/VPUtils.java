/*
 * Gives BA code an instance through which it can call the static Utils helpers for system bars,
 * screen sizes, orientation and time formatting. The class holds no fields, and each method
 * delegates to Utils. The property pairs read and write static Utils fields, so every VPUtils
 * instance shares those values, including each one returned by getUtils.
 */
package com.sylavio.exoplayerui.wrapper;

import android.graphics.Point;
import android.net.Uri;

import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.helper.Utils;

@BA.ActivityObject
public class VPUtils {
    /**
     * Methods that pass ba.activity, like this one, need a BA tied to an activity, whereas
     * IsLandscape, HasNavBar and the screen size getters use only ba.context.
     */
    public void HideStatusBar(BA ba){
        Utils.hideStatusBar(ba.activity);
    }
    public void ShowStatusBar(BA ba){
        Utils.showStatusBar(ba.activity);
    }
    /**
     * Takes a Uri object rather than a string, unlike VPHeaderController.setTitleFromUri, which
     * parses one.
     */
    public String GetVideoName(Uri uri){
        return Utils.getVideoName(uri);
    }
    public boolean IsLandscape(BA ba){
        return Utils.isLandscape(ba.context);
    }
    public boolean IsTranslucentStatus(BA ba){
        return Utils.isTranslucentStatus(ba.activity);
    }
    public boolean IsTranslucentNavigation(BA ba){
        return Utils.isTranslucentNavigation(ba.activity);
    }
    public int GetStatusBarHeight(BA ba){
        return Utils.getStatusBarHeight(ba.activity);
    }
    public boolean HasNavBar(BA ba){
        return Utils.hasNavBar(ba.context);
    }
    public Point GetNavigationBarSize(BA ba){
        return Utils.getNavigationBarSize(ba.context);
    }
    public Point GetAppUsableScreenSize(BA ba){
        return Utils.getAppUsableScreenSize(ba.context);
    }
    public Point GetRealScreenSize(BA ba){
        return Utils.getRealScreenSize(ba.context);
    }
    public boolean IsNavigationBarRightOfContent(BA ba){
        return Utils.isNavigationBarRightOfContent(ba.activity);
    }
    /**
     * The argument is in milliseconds, the unit of getDuration and getCurrentPosition.
     */
    public String SecondsToDuration(long millis){
        return Utils.secondsToDuration(millis);
    }
    public void HideNavBar(BA ba){
        Utils.hideNavBar(ba.activity);
    }
    public void ShowNavBar(BA ba){
        Utils.showNavBar(ba.activity);
    }

    /**
     * These four property pairs change global state in Utils, not anything held by this object.
     */
    public boolean getIsTranslucentTop() {
        return Utils.isTranslucentTop;
    }

    public void setIsTranslucentTop(boolean isTranslucentTop) {
        Utils.isTranslucentTop = isTranslucentTop;
    }

    public boolean getIsTranslucentBottom() {
        return Utils.isTranslucentBottom;
    }

    public void setIsTranslucentBottom(boolean isTranslucentBottom) {
        Utils.isTranslucentBottom = isTranslucentBottom;
    }

    public boolean getIsFullScreenMode() {
        return Utils.isFullScreenMode;
    }

    public void setIsFullScreenMode(boolean isFullScreenMode) {
        Utils.isFullScreenMode = isFullScreenMode;
    }

    public boolean getLandscapeSupport() {
        return Utils.landscapeSupport;
    }

    public void setLandscapeSupport(boolean landscapeSupport) {
        Utils.landscapeSupport = landscapeSupport;
    }

}
