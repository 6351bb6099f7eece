// Stand-in for the AmberHome AppCompat library's helper object: only the members this app calls,
// written from its callers.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;

public class AppCompatBase {
    public void SetDrawableTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
