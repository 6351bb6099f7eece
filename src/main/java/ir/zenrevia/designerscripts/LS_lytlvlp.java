/*
 * Lays out a row card that spans the container width less 16-unit margins. An image and panel2
 * fill the card, two labels sit on it and four 8-unit squares are pinned to its corners. All views
 * but tl read panel1's width or height back, so panel1's four lines must stay first. The height
 * argument is not read.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvlp {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // These scaling calls come before the explicit placement, so the set calls that follow are
        // the last values this method gives the views.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft((int)((0+16d)*scale));
        // With width 720 and scale 2, panel1 gets left 32 and width 720 - 32 - 32 = 656. Its
        // height is 120 units, 240 at scale 2. A container narrower than 32*scale gives a negative
        // width.
        views.get("panel1").vw.setWidth((int)(1d * width - ((0+16d)*scale) - ((0+16d)*scale)));
        views.get("panel1").vw.setTop((int)((0+8d)*scale));
        views.get("panel1").vw.setHeight((int)((0+128d)*scale - ((0+8d)*scale)));
        views.get("imageview1").vw.setLeft((int)((0)*scale));
        // imageview1 and panel2 both take panel1's full width and height at its origin, so they
        // occupy the same rectangle.
        views.get("imageview1").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (0)*scale));
        views.get("imageview1").vw.setTop((int)((0)*scale));
        views.get("imageview1").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (0)*scale));
        views.get("panel2").vw.setLeft((int)((0)*scale));
        views.get("panel2").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (0)*scale));
        views.get("panel2").vw.setTop((int)((0)*scale));
        views.get("panel2").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (0)*scale));
        // Both labels keep 16 units on each side, 592 wide in the example above. lbltitle spans
        // units 16 to 64 down and lbltedad spans 64 to 112, so they meet with no gap.
        views.get("lbltedad").vw.setLeft((int)((0+16d)*scale));
        views.get("lbltedad").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+16d)*scale) - ((0+16d)*scale)));
        views.get("lbltedad").vw.setTop((int)((0+64d)*scale));
        views.get("lbltedad").vw.setHeight((int)((0+112d)*scale - ((0+64d)*scale)));
        views.get("lbltitle").vw.setLeft((int)((0+16d)*scale));
        views.get("lbltitle").vw.setWidth((int)(views.get("panel1").vw.getWidth() - ((0+16d)*scale) - ((0+16d)*scale)));
        views.get("lbltitle").vw.setTop((int)((0+16d)*scale));
        views.get("lbltitle").vw.setHeight((int)((0+64d)*scale - ((0+16d)*scale)));
        views.get("tl").vw.setLeft((int)((0)*scale));
        views.get("tl").vw.setWidth((int)((0+8d)*scale - ((0)*scale)));
        views.get("tl").vw.setTop((int)((0)*scale));
        views.get("tl").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
        // tr and br start 8*scale before panel1's right edge: 640 at scale 2 with width 656. Their
        // width reduces to 8*scale.
        views.get("tr").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("tr").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("tr").vw.setTop((int)((0)*scale));
        views.get("tr").vw.setHeight((int)((0+8d)*scale - ((0)*scale)));
        views.get("bl").vw.setLeft((int)((0)*scale));
        views.get("bl").vw.setWidth((int)((0+8d)*scale - ((0)*scale)));
        // bl and br take their top from panel1's height minus 8*scale, 224 at scale 2 with height
        // 240. Their height reduces to 8*scale, so they end flush with panel1's bottom.
        views.get("bl").vw.setTop((int)(views.get("panel1").vw.getHeight() - ((0+8d)*scale)));
        views.get("bl").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (views.get("panel1").vw.getHeight() - ((0+8d)*scale))));
        views.get("br").vw.setLeft((int)(views.get("panel1").vw.getWidth() - ((0+8d)*scale)));
        views.get("br").vw.setWidth((int)(views.get("panel1").vw.getWidth() - (views.get("panel1").vw.getWidth() - ((0+8d)*scale))));
        views.get("br").vw.setTop((int)(views.get("panel1").vw.getHeight() - ((0+8d)*scale)));
        views.get("br").vw.setHeight((int)(views.get("panel1").vw.getHeight() - (views.get("panel1").vw.getHeight() - ((0+8d)*scale))));
    }
}
