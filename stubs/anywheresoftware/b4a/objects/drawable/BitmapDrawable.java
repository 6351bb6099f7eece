// Stand-in for the B4A runtime's BitmapDrawable: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an android BitmapDrawable made from a bitmap. */
public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
    }
}
