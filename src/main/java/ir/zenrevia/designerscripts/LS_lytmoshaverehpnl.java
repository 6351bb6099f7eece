/*
 * Lays out a vertical form as a chain in which each row's top is computed from the top and height
 * of the row just above it. Two input views sit inside bordered rows and extend slightly past
 * them. Because every block reads the view placed before it, the order of the blocks is required.
 * The height argument is not read, so the stack can run past the container's bottom.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmoshaverehpnl {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling runs over the whole map first; the chained set calls below then give the final
        // values in this method.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
        // label1 is the anchor of the chain: it sits at the top with a height of 96 units, 192 at
        // scale 2.
        views.get("label1").vw.setLeft((int)((0)*scale));
        views.get("label1").vw.setWidth((int)(1d * width - (0)*scale));
        views.get("label1").vw.setTop((int)((0)*scale));
        views.get("label1").vw.setHeight((int)((0+96d)*scale - ((0)*scale)));
        views.get("label2").vw.setLeft((int)((0)*scale));
        views.get("label2").vw.setWidth((int)(1d * width - (0)*scale));
        // label2 starts at label1's bottom, 192 at scale 2. Its height expression subtracts that
        // same top again, leaving 48*scale, 96 at scale 2.
        views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
        views.get("label2").vw.setHeight((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + ((0+48d)*scale)) - (views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())));
        views.get("lblbordercat").vw.setLeft((int)((0)*scale));
        views.get("lblbordercat").vw.setWidth((int)(1d * width - (0)*scale));
        // lblbordercat follows label2, so at scale 2 it has top 288 and height 96.
        views.get("lblbordercat").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()));
        views.get("lblbordercat").vw.setHeight((int)((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + ((0+48d)*scale)) - (views.get("label2").vw.getTop() + views.get("label2").vw.getHeight())));
        // etcat shares lblbordercat's top, is inset 32 units on the left and 8 on the right, and
        // extends 3 units below the border's bottom. With width 720 and scale 2 it is 640 wide,
        // with top 288 and height 102.
        views.get("etcat").vw.setLeft((int)((0+32d)*scale));
        views.get("etcat").vw.setWidth((int)(1d * width - ((0+8d)*scale) - ((0+32d)*scale)));
        views.get("etcat").vw.setTop((int)(views.get("lblbordercat").vw.getTop()));
        views.get("etcat").vw.setHeight((int)((views.get("lblbordercat").vw.getTop() + views.get("lblbordercat").vw.getHeight() + ((0+3d)*scale)) - (views.get("lblbordercat").vw.getTop())));
        views.get("label4").vw.setLeft((int)((0)*scale));
        views.get("label4").vw.setWidth((int)(1d * width - (0)*scale));
        // label4 chains from lblbordercat's bottom rather than from etcat's, so etcat's 3-unit
        // overhang does not push the rows down. At scale 2 label4 has top 384.
        views.get("label4").vw.setTop((int)(views.get("lblbordercat").vw.getTop() + views.get("lblbordercat").vw.getHeight()));
        views.get("label4").vw.setHeight((int)((views.get("lblbordercat").vw.getTop() + views.get("lblbordercat").vw.getHeight() + ((0+48d)*scale)) - (views.get("lblbordercat").vw.getTop() + views.get("lblbordercat").vw.getHeight())));
        views.get("lblbordertxt").vw.setLeft((int)((0)*scale));
        views.get("lblbordertxt").vw.setWidth((int)(1d * width - (0)*scale));
        // lblbordertxt is 96 units tall: at scale 2 its top is 480 and its height 192.
        views.get("lblbordertxt").vw.setTop((int)(views.get("label4").vw.getTop() + views.get("label4").vw.getHeight()));
        views.get("lblbordertxt").vw.setHeight((int)((views.get("label4").vw.getTop() + views.get("label4").vw.getHeight() + ((0+96d)*scale)) - (views.get("label4").vw.getTop() + views.get("label4").vw.getHeight())));
        views.get("ettxt").vw.setLeft((int)((0+8d)*scale));
        views.get("ettxt").vw.setWidth((int)(1d * width - ((0+8d)*scale) - ((0+8d)*scale)));
        // ettxt starts 4 units inside lblbordertxt's top and ends 3 units past its bottom, with 8
        // units on each side. At scale 2 that gives top 488, height 190 and width 720 - 32 = 688.
        views.get("ettxt").vw.setTop((int)(views.get("lblbordertxt").vw.getTop() + ((0+4d)*scale)));
        views.get("ettxt").vw.setHeight((int)((views.get("lblbordertxt").vw.getTop() + views.get("lblbordertxt").vw.getHeight() + ((0+3d)*scale)) - (views.get("lblbordertxt").vw.getTop() + ((0+4d)*scale))));
        views.get("lblsend").vw.setLeft((int)((0)*scale));
        views.get("lblsend").vw.setWidth((int)(1d * width - (0)*scale));
        // lblsend leaves a 16-unit gap after lblbordertxt and is 48 units tall: top 704 and height
        // 96 at scale 2.
        views.get("lblsend").vw.setTop((int)(views.get("lblbordertxt").vw.getTop() + views.get("lblbordertxt").vw.getHeight() + ((0+16d)*scale)));
        views.get("lblsend").vw.setHeight((int)((views.get("lblbordertxt").vw.getTop() + views.get("lblbordertxt").vw.getHeight() + ((0+64d)*scale)) - (views.get("lblbordertxt").vw.getTop() + views.get("lblbordertxt").vw.getHeight() + ((0+16d)*scale))));
        views.get("lblmymoshavereh").vw.setLeft((int)((0)*scale));
        views.get("lblmymoshavereh").vw.setWidth((int)(1d * width - (0)*scale));
        // The last row leaves an 8-unit gap after lblsend, giving top 816 and height 96 at scale
        // 2. The stack therefore ends at 912 whatever the container height.
        views.get("lblmymoshavereh").vw.setTop((int)(views.get("lblsend").vw.getTop() + views.get("lblsend").vw.getHeight() + ((0+8d)*scale)));
        views.get("lblmymoshavereh").vw.setHeight((int)((views.get("lblsend").vw.getTop() + views.get("lblsend").vw.getHeight() + ((0+56d)*scale)) - (views.get("lblsend").vw.getTop() + views.get("lblsend").vw.getHeight() + ((0+8d)*scale))));
    }
}
