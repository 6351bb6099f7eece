// Stand-in for the B4A runtime's ProgressBarWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

/** A real ProgressBar (the round spinner). */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ProgressBar(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setIndeterminate(boolean b) {
        getObject().setIndeterminate(b);
    }
}
