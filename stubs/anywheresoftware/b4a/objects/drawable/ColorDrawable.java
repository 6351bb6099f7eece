// Stand-in for the B4A runtime's ColorDrawable (a solid colour, optionally rounded and bordered): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A GradientDrawable of one colour with corner radius and border, in pixels. */
public class ColorDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setCornerRadius(cornerRadius);
        g.setStroke(borderWidth, borderColor);
        setObject(g);
    }
}
