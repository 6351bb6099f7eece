// Stand-in for the B4A runtime's ImageViewWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** A real ImageView; by default the image fills the view. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ImageView iv = new ImageView(ba.context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            setObject(iv);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bmp) {
        getObject().setImageBitmap(bmp);
    }

    /** FILL stretches the image over the view, CENTER centres it unscaled, anything else fits it inside. */
    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if (gravity == Gravity.FILL)
            t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER)
            t = ImageView.ScaleType.CENTER;
        else
            t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }
}
