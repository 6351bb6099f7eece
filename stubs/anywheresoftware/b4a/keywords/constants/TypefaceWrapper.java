// Stand-in for the B4A runtime's TypefaceWrapper (a wrapped android Typeface): only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static Typeface materialIcons;

    /** The Material Icons font (asset materialicons.ttf); the default font when the app has none. */
    public static Typeface getMATERIALICONS() {
        if (materialIcons == null) {
            try {
                materialIcons = Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
            } catch (RuntimeException e) {
                materialIcons = Typeface.DEFAULT;
            }
        }
        return materialIcons;
    }
}
