/*
 * Lays out a full-width top bar 56 units tall, split into a date label on the left, a title in the
 * middle and a back label near the right. sv fills the rest of the container below the bar. The
 * title reads lblback's left, so lblback is placed before it.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmoshaverehall {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        views.get("pnltop").vw.setLeft((int)((0)*scale));
        views.get("pnltop").vw.setWidth((int)(1d * width - (0)*scale));
        views.get("pnltop").vw.setTop((int)((0)*scale));
        views.get("pnltop").vw.setHeight((int)((0+56d)*scale - ((0)*scale)));
        // lblback spans from 56 units to 16 units before the bar's right edge, 40*scale wide. With
        // width 720 and scale 2 it has left 608 and width 80.
        views.get("lblback").vw.setLeft((int)(views.get("pnltop").vw.getWidth() - ((0+56d)*scale)));
        views.get("lblback").vw.setWidth((int)(views.get("pnltop").vw.getWidth() - ((0+16d)*scale) - (views.get("pnltop").vw.getWidth() - ((0+56d)*scale))));
        views.get("lblback").vw.setTop((int)((0)*scale));
        views.get("lblback").vw.setHeight((int)(views.get("pnltop").vw.getHeight() - (0)*scale));
        // The point 0.40*width + 8*scale is where lblcreatedate ends and lbltitle starts; lbltitle
        // then ends at lblback's left. With width 720 and scale 2 that point is 304, so the title
        // is 608 - 304 = 304 wide.
        views.get("lbltitle").vw.setLeft((int)(0.40*width + ((0+8d)*scale)));
        views.get("lbltitle").vw.setWidth((int)(views.get("lblback").vw.getLeft() - (0.40*width + ((0+8d)*scale))));
        views.get("lbltitle").vw.setTop((int)((0)*scale));
        views.get("lbltitle").vw.setHeight((int)(views.get("pnltop").vw.getHeight() - (0)*scale));
        views.get("lblcreatedate").vw.setLeft((int)((0+16d)*scale));
        // lblcreatedate starts 16 units in and stops at that shared point: 304 - 32 = 272 wide in
        // the example.
        views.get("lblcreatedate").vw.setWidth((int)((0.40*width + ((0+8d)*scale)) - ((0+16d)*scale)));
        views.get("lblcreatedate").vw.setTop((int)((0)*scale));
        views.get("lblcreatedate").vw.setHeight((int)(views.get("pnltop").vw.getHeight() - (0)*scale));
        views.get("sv").vw.setLeft((int)((0)*scale));
        views.get("sv").vw.setWidth((int)(1d * width - (0)*scale));
        // sv starts under the bar and takes the remaining height. At height 1280 and scale 2 its
        // top is 112 and its height 1168.
        views.get("sv").vw.setTop((int)((0+56d)*scale));
        views.get("sv").vw.setHeight((int)(1d * height - ((0+56d)*scale)));
    }
}
