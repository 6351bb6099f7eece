/*
 * Lays out a fixed 176 by 88 unit panel filled by an image, with 8-unit squares in its four
 * corners. Every size comes from scale or from panel1's own size read back; the width and height
 * arguments are not read.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvmylp {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling runs over every view before placement, so the set calls below are the last this
        // method makes.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        // panel1 must be placed before the others because they read its width and height back. At
        // scale 2 it is 352 by 176; at scale 1.5 it is 264 by 132.
        views.get("panel1").vw.setLeft((int)((0)*scale));
        views.get("panel1").vw.setWidth((int)((0+176d)*scale - ((0)*scale)));
        views.get("panel1").vw.setTop((int)((0)*scale));
        views.get("panel1").vw.setHeight((int)((0+88d)*scale - ((0)*scale)));
        views.get("imageview1").vw.setLeft((int)((0)*scale));
        // imageview1 copies panel1's full size at the origin.
        views.get("imageview1").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (0)*scale));
        views.get("imageview1").vw.setTop((int)((0)*scale));
        views.get("imageview1").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (0)*scale));
        // tl is an 8-unit square at the origin, 16 by 16 at scale 2.
        views.get("tl").vw.setLeft((int)((0)*scale));
        views.get("tl").vw.setWidth((int)((0+8d)*scale - ((0)*scale)));
        views.get("tl").vw.setTop((int)((0)*scale));
        views.get("tl").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
        // tr and br sit at panel1's width minus 8*scale. At scale 2 with width 352 that is left
        // 336, width 16.
        views.get("tr").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("tr").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("tr").vw.setTop((int)((0)*scale));
        views.get("tr").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
        // bl and br start 8*scale above panel1's bottom. At scale 2 with height 176 that gives top
        // 160 and height 16, flush with the bottom edge.
        views.get("bl").vw.setLeft((int)((0)*scale));
        views.get("bl").vw.setWidth((int)((0+8d)*scale - ((0)*scale)));
        views.get("bl").vw.setTop((int)(views.get("panel1").vw.getHeight() - ((0+8d)*scale)));
        views.get("bl").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (views.get("panel1").vw.getHeight() - ((0+8d)*scale))));
        views.get("br").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("br").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("br").vw.setTop((int)(views.get("panel1").vw.getHeight() - ((0+8d)*scale)));
        views.get("br").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (views.get("panel1").vw.getHeight() - ((0+8d)*scale))));
    }
}
