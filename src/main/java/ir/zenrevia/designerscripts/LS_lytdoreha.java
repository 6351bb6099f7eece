/*
 * Lays out a 56-unit full-width top bar, after scaling every view at rate 0.3. A back label sits
 * at its right end and a title fills the space to its left. The title's width is read from the
 * back label's left, so pnltop and lblback must be placed before lbltitle.
 */
package ir.zenrevia.designerscripts;

public class LS_lytdoreha {
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("pnltop").vw.setLeft(0);
        views.get("pnltop").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("pnltop").vw.setTop(0);
        views.get("pnltop").vw.setHeight((int)((56.0 * scale)-(0 * scale)));
        views.get("lblback").vw.setLeft((int)((views.get("pnltop").vw.getWidth())-(56.0 * scale)));
        // Spans from 56*scale to 16*scale short of the bar's right edge, so the width is 40*scale.
        views.get("lblback").vw.setWidth((int)((views.get("pnltop").vw.getWidth())-(16.0 * scale)-((views.get("pnltop").vw.getWidth())-(56.0 * scale))));
        views.get("lblback").vw.setTop(0);
        views.get("lblback").vw.setHeight((int)((views.get("pnltop").vw.getHeight())-(0 * scale)));
        views.get("lbltitle").vw.setLeft((int)((16.0) * scale));
        // With left at 16*scale and width at lblback's left minus 16*scale, the title's right edge
        // lands exactly on lblback's left edge.
        views.get("lbltitle").vw.setWidth((int)((views.get("lblback").vw.getLeft())-(16.0 * scale)));
        views.get("lbltitle").vw.setTop(0);
        views.get("lbltitle").vw.setHeight((int)((views.get("pnltop").vw.getHeight())-(0 * scale)));
    }
}
