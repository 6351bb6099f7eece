// Stand-in for the B4A runtime's GradientDrawable: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android GradientDrawable running through the given colours. */
public class GradientDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }
}
