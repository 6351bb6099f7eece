/*
 * Wraps one AXSettingsController.SettingsItem, which holds a name, a list of strings and a
 * selected index, and exposes each of these as a property.
 */
package com.sylavio.exoplayerui.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.controller.AXSettingsController;

import java.util.List;

@BA.ShortName("Demo_VPSettingsItem")
public class VPSettingsItem extends AbsObjectWrapper<AXSettingsController.SettingsItem> {
    public void Initialize(){
        setObject(new AXSettingsController.SettingsItem());
    }
    /**
     * Passes name, selectedIndex and items straight to the item's constructor, whereas Initialize
     * uses the no-argument one.
     */
    public void Initialize2(String name,int selectedIndex,List<String> items){
        setObject(new AXSettingsController.SettingsItem(name, selectedIndex, items));
    }
    public List<String> getItems(){
        return getObject().getItems();
    }
    public void setItems(List<String> items){
        getObject().setItems(items);
    }
    public String getName(){
        return getObject().getName();
    }
    public void setName(String name){
        getObject().setName(name);
    }
    public int getSelectedIndex(){
        return getObject().getSelectedIndex();
    }
    public void setSelectedIndex(int index){
        getObject().setSelectedIndex(index);
    }
}
