/*
 * Lays out a full-width top bar 56 units tall, with a back label near its right end and a title
 * filling the space to its left.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmoshavereh {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        views.get("pnltop").vw.setLeft((int)((0)*scale));
        views.get("pnltop").vw.setWidth((int)(1d * width - (0)*scale));
        views.get("pnltop").vw.setTop((int)((0)*scale));
        views.get("pnltop").vw.setHeight((int)((0+56d)*scale - ((0)*scale)));
        // lblback spans from 64 units before the bar's right edge to 16 units before it, so it is
        // 48*scale wide. With width 720 and scale 2 it sits at 592 and is 96 wide.
        views.get("lblback").vw.setLeft((int)(views.get("pnltop").vw.getWidth() - ((0+64d)*scale)));
        views.get("lblback").vw.setWidth((int)(views.get("pnltop").vw.getWidth() - ((0+16d)*scale) - (views.get("pnltop").vw.getWidth() - ((0+64d)*scale))));
        views.get("lblback").vw.setTop((int)((0)*scale));
        views.get("lblback").vw.setHeight((int)(views.get("pnltop").vw.getHeight() - (0)*scale));
        views.get("lbltitle").vw.setLeft((int)((0+16d)*scale));
        // The title runs from 16 units in up to lblback's left edge, 560 wide in that example, so
        // lblback must be placed first.
        views.get("lbltitle").vw.setWidth((int)(views.get("lblback").vw.getLeft() - ((0+16d)*scale)));
        views.get("lbltitle").vw.setTop((int)((0)*scale));
        views.get("lbltitle").vw.setHeight((int)(views.get("pnltop").vw.getHeight() - (0)*scale));
    }
}
