/*
 * Places the named views of one designer layout from the screen width, height and scale, after
 * first scaling every view at rate 0.3. From the top down, it stacks a 56-unit bar holding a title
 * and a right-hand label, a full-width label, a thin bar, another label, and a panel that fills
 * the remaining height. Later views read the top and height already set on earlier ones, so
 * reordering the statements changes the result. If a key is absent from the map, views.get returns
 * null and the following .vw access throws a NullPointerException.
 */
package ir.zenrevia.designerscripts;

public class LS_downmanager {
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft(0);
        views.get("panel1").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("panel1").vw.setTop(0);
        views.get("panel1").vw.setHeight((int)((56.0 * scale)-(0 * scale)));
        views.get("lbltitle").vw.setLeft((int)((16.0) * scale));
        views.get("lbltitle").vw.setWidth((int)((1.0 * width)-(72.0 * scale)-(16.0 * scale)));
        views.get("lbltitle").vw.setTop(0);
        views.get("lbltitle").vw.setHeight((int)((views.get("panel1").vw.getHeight())-(0 * scale)));
        views.get("lblback").vw.setLeft((int)((1.0 * width)-(60.0 * scale)));
        // The width works out to 44*scale, ending 16*scale from the right edge; at scale 2 the
        // left is width-120 and the width is 88.
        views.get("lblback").vw.setWidth((int)((1.0 * width)-(16.0 * scale)-((1.0 * width)-(60.0 * scale))));
        views.get("lblback").vw.setTop(0);
        views.get("lblback").vw.setHeight((int)((56.0 * scale)-(0 * scale)));
        views.get("lbltitr").vw.setLeft(0);
        views.get("lbltitr").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("lbltitr").vw.setTop((int)(72.0 * scale));
        views.get("lbltitr").vw.setHeight((int)((152.0 * scale)-(72.0 * scale)));
        views.get("prb").vw.setLeft((int)(0.05 * width));
        views.get("prb").vw.setWidth((int)((0.95 * width)-(0.05 * width)));
        // Starts right under lbltitr, whose bottom is 152*scale (72 top plus 80 height), so at
        // scale 2 this top is 144+160=304.
        views.get("prb").vw.setTop((int)((views.get("lbltitr").vw.getHeight())+(views.get("lbltitr").vw.getTop())));
        // The repeated terms cancel, leaving a height of 3*scale (6 at scale 2).
        views.get("prb").vw.setHeight((int)(((views.get("lbltitr").vw.getHeight())+(views.get("lbltitr").vw.getTop())+(3.0 * scale))-((views.get("lbltitr").vw.getHeight())+(views.get("lbltitr").vw.getTop()))));
        views.get("lblsaf").vw.setLeft(0);
        views.get("lblsaf").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        // A 24*scale gap below the bar, with a height that reduces to 40*scale.
        views.get("lblsaf").vw.setTop((int)((views.get("prb").vw.getHeight())+(views.get("prb").vw.getTop())+(24.0 * scale)));
        views.get("lblsaf").vw.setHeight((int)(((views.get("prb").vw.getHeight())+(views.get("prb").vw.getTop())+(64.0 * scale))-((views.get("prb").vw.getHeight())+(views.get("prb").vw.getTop())+(24.0 * scale))));
        views.get("pnllvdown").vw.setLeft(0);
        views.get("pnllvdown").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("pnllvdown").vw.setTop((int)((views.get("lblsaf").vw.getHeight())+(views.get("lblsaf").vw.getTop())));
        // The height is whatever is left below lblsaf, so the panel's bottom meets the layout's
        // bottom; on a very short layout this value can be zero or negative.
        views.get("pnllvdown").vw.setHeight((int)((1.0 * height)-((views.get("lblsaf").vw.getHeight())+(views.get("lblsaf").vw.getTop()))));
    }
}
