/*
 * Sizes a 170 dip square image at the parent's origin and places four 8 dip square views in its
 * corners. Corner positions are computed from the image's current width and height, so the image
 * must be sized first and the corners follow any change to it.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmypack {

    // Lays out the image and its four corner borders; scale converts dip to pixels.
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // A 170 dip square from the origin, 510 px at scale 3.
        views.get("img").vw.setLeft((int)((0d)*scale));
        views.get("img").vw.setWidth((int)((170d)*scale-(0d)*scale));
        views.get("img").vw.setTop((int)((0d)*scale));
        views.get("img").vw.setHeight((int)((170d)*scale-(0d)*scale));
        views.get("borderl").vw.setLeft((int)(0d));
        views.get("borderl").vw.setWidth((int)((8d)*scale-0d));
        views.get("borderl").vw.setTop((int)(0d));
        views.get("borderl").vw.setHeight((int)((8d)*scale-0d));
        views.get("borderl2").vw.setLeft((int)(0d));
        views.get("borderl2").vw.setWidth((int)((8d)*scale-0d));
        // Bottom corners start 8 dip above the image's bottom edge: at scale 3 the top is
        // 510-24=486 and the height is 24.
        views.get("borderl2").vw.setTop((int)((views.get("img").vw.getHeight())-(8d)*scale));
        views.get("borderl2").vw.setHeight((int)((views.get("img").vw.getHeight())-((views.get("img").vw.getHeight())-(8d)*scale)));
        // Right corners start 8 dip before the image's right edge and are 8 dip wide.
        views.get("borderr").vw.setLeft((int)((views.get("img").vw.getWidth())-(8d)*scale));
        views.get("borderr").vw.setWidth((int)((views.get("img").vw.getWidth())-((views.get("img").vw.getWidth())-(8d)*scale)));
        views.get("borderr").vw.setTop((int)(0d));
        views.get("borderr").vw.setHeight((int)((8d)*scale-0d));
        views.get("borderr2").vw.setLeft((int)((views.get("img").vw.getWidth())-(8d)*scale));
        views.get("borderr2").vw.setWidth((int)((views.get("img").vw.getWidth())-((views.get("img").vw.getWidth())-(8d)*scale)));
        views.get("borderr2").vw.setTop((int)((views.get("img").vw.getHeight())-(8d)*scale));
        views.get("borderr2").vw.setHeight((int)((views.get("img").vw.getHeight())-((views.get("img").vw.getHeight())-(8d)*scale)));
    }
}
