// Stand-in for the B4A runtime's ActivityWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Wraps the activity's BALayout (ba.vg); a click on it raises <name>_click. */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** The intent the activity was started with (the newest one, after onNewIntent). */
    public IntentWrapper GetStartingIntent() {
        IntentWrapper i = new IntentWrapper();
        i.setObject(ba.activity.getIntent());
        return i;
    }
}
