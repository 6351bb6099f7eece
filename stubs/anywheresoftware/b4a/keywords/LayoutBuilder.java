// Stand-in for the B4A runtime's LayoutBuilder (the designer scripts' helpers): only the members the scripts in designerscripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * setScaleRate works out a proportional factor from the screen size: a rate of 0 keeps the
 * designer's sizes, 1 scales them fully with the screen's diagonal (in dip) against the
 * designer's 320 x 480 dip base. scaleAll then multiplies each view's left, top, width and height
 * by that factor; the scripts' explicit setters afterwards replace the values of the views they name.
 */
public class LayoutBuilder {
    private static final double BASE_DIAGONAL = Math.sqrt(320 * 320 + 480 * 480);
    private static double factor = 1;

    /** A view of the layout as the scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }

    public static void setScaleRate(double rate) {
        factor = 1;
        if (BA.applicationContext == null)
            return;
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
        factor = 1 + rate * (Math.sqrt(w * w + h * h) / BASE_DIAGONAL - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (factor == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            // Only left, top, width and height are scaled here, while the B4A designer's
            // AutoScaleAll also scales the views' text sizes.
            ViewWrapper<?> w = v.vw;
            if (w == null || !w.IsInitialized())
                continue;
            ViewGroup.LayoutParams p = w.getObject().getLayoutParams();
            // fill-parent / wrap-content sizes stay as they are
            int width = p != null && p.width < 0 ? p.width : (int) (w.getWidth() * factor);
            int height = p != null && p.height < 0 ? p.height : (int) (w.getHeight() * factor);
            w.setLeft((int) (w.getLeft() * factor));
            w.setTop((int) (w.getTop() * factor));
            w.setWidth(width);
            w.setHeight(height);
        }
    }
}
