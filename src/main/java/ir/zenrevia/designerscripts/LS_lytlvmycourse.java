/*
 * Places the same fixed card as a panel pair, an image band, three labels and two top-corner
 * squares. Every position comes from scale or from panel1's width, never from the width or height
 * arguments. Inner views read panel1's width after it is set here, so that order must be kept.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvmycourse {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling is applied to the whole map first; the explicit set calls below then give the
        // final values in this method.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        // panel1 and panel2 get the same rectangle: left 8, width 170 and height 210 units, which
        // is 16, 340 and 420 at scale 2. A missing key makes get return null and the call throw.
        views.get("panel1").vw.setLeft((int)((0+8d)*scale));
        views.get("panel1").vw.setWidth((int)((0+178d)*scale - ((0+8d)*scale)));
        views.get("panel1").vw.setTop((int)((0+0d)*scale));
        views.get("panel1").vw.setHeight((int)((0+210d)*scale - ((0+0d)*scale)));
        views.get("panel2").vw.setLeft((int)((0+8d)*scale));
        views.get("panel2").vw.setWidth((int)((0+178d)*scale - ((0+8d)*scale)));
        views.get("panel2").vw.setTop((int)((0+0d)*scale));
        views.get("panel2").vw.setHeight((int)((0+210d)*scale - ((0+0d)*scale)));
        views.get("img").vw.setLeft((int)((0+0d)*scale));
        // img spans panel1's full width and the top 85 units, so it depends on panel1 being sized
        // just above.
        views.get("img").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (0+0d)*scale));
        views.get("img").vw.setTop((int)((0+0d)*scale));
        views.get("img").vw.setHeight((int)((0+85d)*scale - ((0+0d)*scale)));
        views.get("lbltitle").vw.setLeft((int)((0+8d)*scale));
        // Label width is panel1's width less 12 units on the right and 8 on the left; truncation
        // by (int) at scale 1.5 gives 255 - 18 - 12 = 225.
        views.get("lbltitle").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+12d)*scale) - ((0+8d)*scale)));
        views.get("lbltitle").vw.setTop((int)((0+93d)*scale));
        views.get("lbltitle").vw.setHeight((int)((0+150d)*scale - ((0+93d)*scale)));
        views.get("lbltedad").vw.setLeft((int)((0+8d)*scale));
        views.get("lbltedad").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+12d)*scale) - ((0+8d)*scale)));
        // lbltedad spans units 154 to 178 down and lblprice spans 182 to 206, leaving 4-unit gaps
        // after lbltitle's bottom at 150.
        views.get("lbltedad").vw.setTop((int)((0+154d)*scale));
        views.get("lbltedad").vw.setHeight((int)((0+178d)*scale - ((0+154d)*scale)));
        views.get("lblprice").vw.setLeft((int)((0+8d)*scale));
        views.get("lblprice").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+12d)*scale) - ((0+8d)*scale)));
        views.get("lblprice").vw.setTop((int)((0+182d)*scale));
        views.get("lblprice").vw.setHeight((int)((0+206d)*scale - ((0+182d)*scale)));
        views.get("borderl").vw.setLeft((int)((0)*scale));
        views.get("borderl").vw.setWidth((int)((0+8d)*scale - ((0)*scale)));
        views.get("borderl").vw.setTop((int)((0)*scale));
        views.get("borderl").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
        // borderr mirrors borderl at panel1's right edge; at scale 2 it has left 324 and width 16.
        views.get("borderr").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("borderr").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("borderr").vw.setTop((int)((0)*scale));
        views.get("borderr").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
    }
}
