/*
 * Positions a wide panel holding a row of paired labels with a taller label below, a second panel
 * with the same pattern, and a trailing label under it. Sizes come from the parent width and
 * dip-scaled constants. Each later view reads bounds already set on earlier ones, so a line moved
 * above the one it reads gets stale values.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmoshverehlv {

    // Lays out the views; width/height are the parent size in pixels, scale converts dip to pixels.
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The rate is set before scaleAll, which applies it to every view; the explicit bounds
        // that follow then replace the scaled geometry of each view they touch.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft((int)(16d*scale));
        // 16 dip margins on both sides: with width 1080 and scale 3, left is 48 and width is
        // 1080-48-48=984.
        views.get("panel1").vw.setWidth((int)((1d)*width - (16d)*scale - (16d)*scale));
        views.get("panel1").vw.setTop((int)(0d));
        views.get("panel1").vw.setHeight((int)((246d)*scale-0d));
        // Label1 fills the right half of panel1 and ends 12 dip short of its right edge. Only
        // panel1's width is read, not its left, so these are panel1-relative coordinates. For
        // width 984 and scale 3, left is 492 and width is 984-36-492=456.
        views.get("label1").vw.setLeft((int)((views.get("panel1").vw.getWidth())*(0.5d)));
        views.get("label1").vw.setWidth((int)((views.get("panel1").vw.getWidth())-(12d)*scale-(views.get("panel1").vw.getWidth())*(0.5d)));
        views.get("label1").vw.setTop((int)((4d)*scale));
        // Written as bottom minus top, so the label spans from 4 dip to 44 dip, a height of 40
        // dip.
        views.get("label1").vw.setHeight((int)((44d)*scale-(4d)*scale));
        views.get("label2").vw.setLeft((int)((12d)*scale));
        // Label2 fills the rest of the row, from 12 dip to where label1 starts, and copies
        // label1's top and height.
        views.get("label2").vw.setWidth((int)((views.get("label1").vw.getLeft())-(12d)*scale));
        views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()));
        views.get("label2").vw.setHeight((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()-views.get("label1").vw.getTop()));
        views.get("label3").vw.setLeft((int)(views.get("label2").vw.getLeft()));
        views.get("label3").vw.setWidth((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()-views.get("label2").vw.getLeft()));
        // Label3 sits directly under label1 with no gap, spans both labels and is 56 dip tall.
        views.get("label3").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
        views.get("label3").vw.setHeight((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+(56d)*scale-(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())));
        views.get("panel2").vw.setLeft((int)(views.get("label2").vw.getLeft()));
        views.get("panel2").vw.setWidth((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()-views.get("label2").vw.getLeft()));
        // Panel2 starts 4 dip below label3 and ends 100 dip below it, so its height is 96 dip.
        views.get("panel2").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(4d)*scale));
        views.get("panel2").vw.setHeight((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(100d)*scale-(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(4d)*scale)));
        // Label4 to label6 repeat the label1 to label3 pattern, measured from panel2's width
        // alone.
        views.get("label4").vw.setLeft((int)((views.get("panel2").vw.getWidth())*(0.5d)));
        views.get("label4").vw.setWidth((int)((views.get("panel2").vw.getWidth())-(12d)*scale-(views.get("panel2").vw.getWidth())*(0.5d)));
        views.get("label4").vw.setTop((int)(0d));
        views.get("label4").vw.setHeight((int)((40d)*scale-0d));
        views.get("label5").vw.setLeft((int)((12d)*scale));
        views.get("label5").vw.setWidth((int)((views.get("label4").vw.getLeft())-(12d)*scale));
        views.get("label5").vw.setTop((int)(views.get("label4").vw.getTop()));
        views.get("label5").vw.setHeight((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()-views.get("label4").vw.getTop()));
        views.get("label6").vw.setLeft((int)(views.get("label5").vw.getLeft()));
        views.get("label6").vw.setWidth((int)(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()-views.get("label5").vw.getLeft()));
        views.get("label6").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()));
        views.get("label6").vw.setHeight((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+(56d)*scale-(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight())));
        views.get("label7").vw.setLeft((int)(views.get("label2").vw.getLeft()));
        // Label7 shares label2's left edge and is 8 dip wider; it starts 2 dip below panel2 and is
        // 40 dip tall.
        views.get("label7").vw.setWidth((int)(views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth()+(8d)*scale-views.get("label2").vw.getLeft()));
        views.get("label7").vw.setTop((int)(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+(2d)*scale));
        views.get("label7").vw.setHeight((int)(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+(42d)*scale-(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+(2d)*scale)));
    }
}
