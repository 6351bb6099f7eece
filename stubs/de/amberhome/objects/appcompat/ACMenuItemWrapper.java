// Stand-in for the AmberHome AppCompat library's menu item (B4A wrapper): only the members this app
// calls, written from its callers. It wraps an android.view.MenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() {
        return getObject().getItemId();
    }

    public CharSequence getTitle() {
        return getObject().getTitle();
    }
}
