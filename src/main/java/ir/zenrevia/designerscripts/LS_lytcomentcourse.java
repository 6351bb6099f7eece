/*
 * Stacks full-width views for one designer layout, after scaling every view at rate 0.3. The stack
 * is a 64-unit label, then a 96-unit bordered area with an inset text field inside it, a 48-unit
 * label 16 units below that area, and a final 48-unit label 8 units further down. Each view's top
 * comes from the bottom (top plus height) of the view set before it, so the statements must run in
 * this order, and a missing map key throws on .vw.
 */
package ir.zenrevia.designerscripts;

public class LS_lytcomentcourse {
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("label1").vw.setLeft((int)((0 * width)-(0 * scale)));
        views.get("label1").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("label1").vw.setTop((int)((0 * height)-(0 * scale)));
        views.get("label1").vw.setHeight((int)((64.0 * scale)-(0 * scale)));
        views.get("lblbordertxt").vw.setLeft((int)((0 * scale)-(0 * scale)));
        views.get("lblbordertxt").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("lblbordertxt").vw.setTop((int)((views.get("label1").vw.getHeight())+(views.get("label1").vw.getTop())));
        views.get("lblbordertxt").vw.setHeight((int)(((views.get("label1").vw.getHeight())+(views.get("label1").vw.getTop())+(96.0 * scale))-((views.get("label1").vw.getHeight())+(views.get("label1").vw.getTop()))));
        views.get("ettxt").vw.setLeft((int)((8.0) * scale));
        // Inset 8*scale on each side, so the field sits inside the border horizontally.
        views.get("ettxt").vw.setWidth((int)((1.0 * width)-(8.0 * scale)-(8.0 * scale)));
        // Starts 4*scale below the border's top.
        views.get("ettxt").vw.setTop((int)((views.get("lblbordertxt").vw.getTop())+((4.0) * scale)));
        // Top is border top + 4*scale and bottom is border bottom + 3*scale, so the height is the
        // border height minus 1*scale. At scale 2 the border runs from 128 with height 192, and
        // the field runs from 136 with height 190, ending at 326, 6 past the border's bottom at
        // 320.
        views.get("ettxt").vw.setHeight((int)(((views.get("lblbordertxt").vw.getHeight())+((views.get("lblbordertxt").vw.getTop()))+((3.0) * scale))-(((views.get("lblbordertxt").vw.getTop()))+((4.0) * scale))));
        views.get("lblsend").vw.setLeft((int)((0 * scale)-(0 * scale)));
        views.get("lblsend").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("lblsend").vw.setTop((int)(((views.get("lblbordertxt").vw.getHeight())+((views.get("lblbordertxt").vw.getTop()))+((16.0) * scale))));
        // The terms reduce to 64*scale - 16*scale, giving a height of 48*scale.
        views.get("lblsend").vw.setHeight((int)(((views.get("lblbordertxt").vw.getHeight())+((views.get("lblbordertxt").vw.getTop()))+((64.0) * scale))-(((views.get("lblbordertxt").vw.getHeight())+((views.get("lblbordertxt").vw.getTop()))+((16.0) * scale)))));
        views.get("lblothercoment").vw.setLeft((int)((0 * scale)-(0 * scale)));
        views.get("lblothercoment").vw.setWidth((int)((1.0 * width)-(0 * scale)));
        views.get("lblothercoment").vw.setTop((int)(((views.get("lblsend").vw.getHeight())+((views.get("lblsend").vw.getTop()))+((8.0) * scale))));
        // The height again reduces to 48*scale, from 8*scale below lblsend to 56*scale below it.
        views.get("lblothercoment").vw.setHeight((int)(((views.get("lblsend").vw.getHeight())+((views.get("lblsend").vw.getTop()))+((56.0) * scale))-(((views.get("lblsend").vw.getHeight())+((views.get("lblsend").vw.getTop()))+((8.0) * scale)))));
    }
}
