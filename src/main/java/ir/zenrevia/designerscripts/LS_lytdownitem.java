/*
 * Lays out one 64-unit row, after scaling every view at rate 0.3. The row has an icon label at the
 * right, a label spanning 16 to 64 units at the left, two text labels stacked between them (34
 * units above 30), and a 1-unit full-width panel starting at 64 units, just below the row. The
 * middle labels take their left and width from lblicon and lblcourse, so those two must be placed
 * first.
 */
package ir.zenrevia.designerscripts;

public class LS_lytdownitem {
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("lblicon").vw.setLeft((int)((1.0 * width)-(48.0 * scale)));
        // Width reduces to 40*scale, ending 8*scale from the right edge.
        views.get("lblicon").vw.setWidth((int)((1.0 * width)-(8.0 * scale)-((1.0 * width)-(48.0 * scale))));
        views.get("lblicon").vw.setTop(0);
        views.get("lblicon").vw.setHeight((int)((64.0 * scale)-(0 * scale)));
        views.get("lblcourse").vw.setLeft((int)((64.0) * scale));
        // Fills from 64*scale up to 8*scale before the icon; at scale 2 with width 720 the icon's
        // left is 624, giving 624-16-128=480.
        views.get("lblcourse").vw.setWidth((int)((views.get("lblicon").vw.getLeft())-(8.0 * scale)-(64.0 * scale)));
        views.get("lblcourse").vw.setTop(0);
        views.get("lblcourse").vw.setHeight((int)((34.0 * scale)-(0 * scale)));
        views.get("lblt").vw.setLeft((int)((views.get("lblcourse").vw.getLeft())));
        // The left terms cancel, so lblt gets exactly lblcourse's width and lines up under it.
        views.get("lblt").vw.setWidth((int)((views.get("lblcourse").vw.getLeft())+(views.get("lblcourse").vw.getWidth())-(views.get("lblcourse").vw.getLeft())));
        views.get("lblt").vw.setTop((int)(34.0 * scale));
        views.get("lblt").vw.setHeight((int)((64.0 * scale)-(34.0 * scale)));
        views.get("lbldel").vw.setLeft((int)((16.0) * scale));
        views.get("lbldel").vw.setWidth((int)((64.0 * scale)-(16.0 * scale)));
        views.get("lbldel").vw.setTop(0);
        views.get("lbldel").vw.setHeight((int)((64.0 * scale)-(0 * scale)));
        views.get("panel1").vw.setLeft(0);
        views.get("panel1").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("panel1").vw.setTop((int)(64.0 * scale));
        // Height reduces to 1*scale; the difference is computed before the int cast, so at scale
        // 1.5 it is 1.5, which truncates to 1.
        views.get("panel1").vw.setHeight((int)((65.0 * scale)-(64.0 * scale)));
    }
}
