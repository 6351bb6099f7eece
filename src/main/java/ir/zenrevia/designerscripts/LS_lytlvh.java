/*
 * Positions a fixed-size card from scale alone: two panels, an image band, three stacked labels
 * and two small squares in the top corners. The image, labels and right square take their size
 * from panel1's width, so panel1 is set first. The width and height arguments are not read, so the
 * card does not follow the container's size.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvh {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The scale rate and scaleAll run before any explicit placement, so the set calls below
        // are the last values this method gives these views.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        // panel1 spans units 8 to 178 across and 0 to 210 down; at scale 2 that is left 16, width
        // 340, height 420. If a key is missing from views, get returns null and the chained call
        // throws.
        views.get("panel1").vw.setLeft((int)((0+8d)*scale));
        views.get("panel1").vw.setWidth((int)((0+178d)*scale - ((0+8d)*scale)));
        views.get("panel1").vw.setTop((int)((0+0d)*scale));
        views.get("panel1").vw.setHeight((int)((0+210d)*scale - ((0+0d)*scale)));
        views.get("panel2").vw.setLeft((int)((0+8d)*scale));
        views.get("panel2").vw.setWidth((int)((0+178d)*scale - ((0+8d)*scale)));
        views.get("panel2").vw.setTop((int)((0+0d)*scale));
        views.get("panel2").vw.setHeight((int)((0+210d)*scale - ((0+0d)*scale)));
        views.get("img").vw.setLeft((int)((0+0d)*scale));
        // img reads panel1's width back, so moving this above panel1's lines would read the width
        // before this method sets it.
        views.get("img").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (0+0d)*scale));
        views.get("img").vw.setTop((int)((0+0d)*scale));
        views.get("img").vw.setHeight((int)((0+85d)*scale - ((0+0d)*scale)));
        views.get("lbltitle").vw.setLeft((int)((0+8d)*scale));
        // Labels keep 8 units on the left and 12 on the right: at scale 2 that is 340 - 24 - 16 =
        // 300. Each (int) cast truncates, so at scale 1.5 panel1 is 255 wide and the labels 225.
        views.get("lbltitle").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+12d)*scale) - ((0+8d)*scale)));
        views.get("lbltitle").vw.setTop((int)((0+93d)*scale));
        views.get("lbltitle").vw.setHeight((int)((0+150d)*scale - ((0+93d)*scale)));
        views.get("lbltedad").vw.setLeft((int)((0+8d)*scale));
        views.get("lbltedad").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+12d)*scale) - ((0+8d)*scale)));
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
        // borderr's left is panel1's width minus 8*scale and its width works out to 8*scale, so at
        // scale 2 it sits at 324 with width 16, flush with panel1's right edge.
        views.get("borderr").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("borderr").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("borderr").vw.setTop((int)((0)*scale));
        views.get("borderr").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
    }
}
