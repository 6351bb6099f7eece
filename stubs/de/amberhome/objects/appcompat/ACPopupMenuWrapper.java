// Stand-in for the AmberHome AppCompat library's popup menu (B4A wrapper): only the members this app
// calls, written from its callers. It hands on to android.widget.PopupMenu; choosing an item raises
// <event>_itemclicked(ACMenuItemWrapper item).
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper {
    private PopupMenu popup;

    /** The anchor may be null; such a menu can only be closed. */
    public void Initialize(final BA ba, String eventName, View anchor) {
        final String event = eventName.toLowerCase(BA.cul) + "_itemclicked";
        popup = anchor == null ? null : new PopupMenu(ba.context, anchor);
        if (popup != null)
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    ACMenuItemWrapper w = new ACMenuItemWrapper();
                    w.setObject(item);
                    ba.raiseEvent(item, event, w);
                    return true;
                }
            });
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        MenuItem item = popup.getMenu().add(0, id, popup.getMenu().size(), title);
        if (icon != null)
            item.setIcon(icon);
    }

    public void Show() {
        popup.show();
    }

    public void Close() {
        if (popup != null)
            popup.dismiss();
    }
}
