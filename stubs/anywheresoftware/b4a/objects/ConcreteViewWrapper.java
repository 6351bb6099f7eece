// Stand-in for the B4A runtime's ConcreteViewWrapper (a wrapper over any view): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any existing view, e.g. a panel's child or the event sender. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
