// Stand-in for the B4A runtime's LabelWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A label is a real TextView. */
public class LabelWrapper extends ViewWrapper.TextViewWrapper<TextView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new TextView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
}
