/*
 * Lays out a form with a top bar, four equally sized rows stacked below it and a full-width footer
 * image pinned to the bottom. The bar holds a back control on the right and a title filling the
 * rest. Each row stacks a background image, a square view at its left, a thin divider after the
 * square, and a field running to 78% of the parent width. The first row image fixes the width and
 * height all rows share. Later views read bounds set earlier, so heights must come before tops and
 * the statement order cannot be shuffled.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytmydata {

    // Lays out the views; width/height are the parent size in pixels, scale converts dip to pixels.
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft((int)(0d));
        // The bar spans the full width at the top and is 56 dip tall, 168 px at scale 3.
        views.get("panel1").vw.setWidth((int)((1d)*width - (0d)));
        views.get("panel1").vw.setTop((int)(0d));
        views.get("panel1").vw.setHeight((int)((56d)*scale-0d));
        // The back label takes a 48 dip slot ending 16 dip before the bar's right edge. With bar
        // width 1080 and scale 3, left is 1080-192=888 and width is 1080-48-888=144.
        views.get("lblback").vw.setLeft((int)((views.get("panel1").vw.getWidth())-(64d)*scale));
        views.get("lblback").vw.setWidth((int)((views.get("panel1").vw.getWidth())-(16d)*scale-((views.get("panel1").vw.getWidth())-(64d)*scale)));
        views.get("lblback").vw.setTop((int)(0d));
        views.get("lblback").vw.setHeight((int)((views.get("panel1").vw.getHeight())-0d));
        views.get("lbltitle").vw.setLeft((int)((16d)*scale));
        // The title runs from 16 dip to wherever the back label begins, so it grows or shrinks
        // with the bar width.
        views.get("lbltitle").vw.setWidth((int)((views.get("lblback").vw.getLeft())-(16d)*scale));
        views.get("lbltitle").vw.setTop((int)(0d));
        views.get("lbltitle").vw.setHeight((int)((views.get("panel1").vw.getHeight())-0d));
        // The row image spans 10% to 90% of the parent width: for width 1080, left is 108 and
        // width is 972-108=864.
        views.get("imgname").vw.setLeft((int)((0.1d)*width));
        views.get("imgname").vw.setWidth((int)((0.9d)*width-(0.1d)*width));
        // The other three row images copy the first one's left and width, so all rows stay
        // aligned.
        views.get("imgtell").vw.setLeft((int)(views.get("imgname").vw.getLeft()));
        views.get("imgtell").vw.setWidth((int)(views.get("imgname").vw.getLeft()+views.get("imgname").vw.getWidth()-views.get("imgname").vw.getLeft()));
        views.get("imgmail").vw.setLeft((int)(views.get("imgname").vw.getLeft()));
        views.get("imgmail").vw.setWidth((int)(views.get("imgname").vw.getLeft()+views.get("imgname").vw.getWidth()-views.get("imgname").vw.getLeft()));
        views.get("imgbirthday").vw.setLeft((int)(views.get("imgname").vw.getLeft()));
        views.get("imgbirthday").vw.setWidth((int)(views.get("imgname").vw.getLeft()+views.get("imgname").vw.getWidth()-views.get("imgname").vw.getLeft()));
        // Height is one seventh of the width, so 864 gives 123 after truncation. This must run
        // before any top is set, because the tops below add this height.
        views.get("imgname").vw.setHeight((int)((views.get("imgname").vw.getWidth())/(double)7));
        views.get("imgtell").vw.setHeight((int)(views.get("imgname").vw.getHeight()));
        views.get("imgmail").vw.setHeight((int)(views.get("imgname").vw.getHeight()));
        views.get("imgbirthday").vw.setHeight((int)(views.get("imgname").vw.getHeight()));
        // Rows start 64 dip below the bar and are 32 dip apart. With scale 3, bar height 168 and
        // row height 123, the tops are 360, 579, 798 and 1017.
        views.get("imgname").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+(64d)*scale));
        views.get("imgtell").vw.setTop((int)(views.get("imgname").vw.getTop()+views.get("imgname").vw.getHeight()+(32d)*scale));
        views.get("imgmail").vw.setTop((int)(views.get("imgtell").vw.getTop()+views.get("imgtell").vw.getHeight()+(32d)*scale));
        views.get("imgbirthday").vw.setTop((int)(views.get("imgmail").vw.getTop()+views.get("imgmail").vw.getHeight()+(32d)*scale));
        // Each square view takes its row's top and height, sets its width equal to that height,
        // and sits 1% of the parent width inside the row image. For row height 123 and width 1080,
        // it is a 123 px square at left 118.
        views.get("editname").vw.setTop((int)(views.get("imgname").vw.getTop()));
        views.get("editname").vw.setHeight((int)(views.get("imgname").vw.getTop()+views.get("imgname").vw.getHeight()-views.get("imgname").vw.getTop()));
        views.get("editname").vw.setWidth((int)(views.get("editname").vw.getHeight()));
        views.get("editname").vw.setLeft((int)(views.get("imgname").vw.getLeft()+(width)*(0.01d)));
        views.get("edittell").vw.setTop((int)(views.get("imgtell").vw.getTop()));
        views.get("edittell").vw.setHeight((int)(views.get("imgtell").vw.getTop()+views.get("imgtell").vw.getHeight()-views.get("imgtell").vw.getTop()));
        views.get("edittell").vw.setWidth((int)(views.get("edittell").vw.getHeight()));
        views.get("edittell").vw.setLeft((int)(views.get("imgtell").vw.getLeft()+(width)*(0.01d)));
        views.get("editmail").vw.setTop((int)(views.get("imgmail").vw.getTop()));
        views.get("editmail").vw.setHeight((int)(views.get("imgmail").vw.getTop()+views.get("imgmail").vw.getHeight()-views.get("imgmail").vw.getTop()));
        views.get("editmail").vw.setWidth((int)(views.get("editmail").vw.getHeight()));
        views.get("editmail").vw.setLeft((int)(views.get("imgmail").vw.getLeft()+(width)*(0.01d)));
        views.get("editbirth").vw.setTop((int)(views.get("imgbirthday").vw.getTop()));
        views.get("editbirth").vw.setHeight((int)(views.get("imgbirthday").vw.getTop()+views.get("imgbirthday").vw.getHeight()-views.get("imgbirthday").vw.getTop()));
        // The birth square's width comes from the mail square's height, which matches because
        // every row height is copied from the first row image.
        views.get("editbirth").vw.setWidth((int)(views.get("editmail").vw.getHeight()));
        views.get("editbirth").vw.setLeft((int)(views.get("imgbirthday").vw.getLeft()+(width)*(0.01d)));
        // Each divider starts at the first square's right edge and is 2 dip wide. One square
        // serves every row because all squares share the same left and size. At scale 3 the
        // divider's left is 118+123=241 and its width is 6.
        views.get("pnlname").vw.setLeft((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()));
        views.get("pnlname").vw.setWidth((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()+(2d)*scale-(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth())));
        // The divider is inset by a seventh of the row height at top and bottom. For row top 360
        // and height 123, top is 377 and height is 123 minus 2 times 17.57, truncated to 87.
        views.get("pnlname").vw.setTop((int)(views.get("imgname").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7));
        views.get("pnlname").vw.setHeight((int)(views.get("imgname").vw.getTop()+views.get("imgname").vw.getHeight()-(views.get("imgname").vw.getHeight())/(double)7-(views.get("imgname").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7)));
        views.get("pnltell").vw.setLeft((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()));
        views.get("pnltell").vw.setWidth((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()+(2d)*scale-(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth())));
        views.get("pnltell").vw.setTop((int)(views.get("imgtell").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7));
        views.get("pnltell").vw.setHeight((int)(views.get("imgtell").vw.getTop()+views.get("imgtell").vw.getHeight()-(views.get("imgname").vw.getHeight())/(double)7-(views.get("imgtell").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7)));
        views.get("pnlmail").vw.setLeft((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()));
        views.get("pnlmail").vw.setWidth((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()+(2d)*scale-(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth())));
        views.get("pnlmail").vw.setTop((int)(views.get("imgmail").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7));
        views.get("pnlmail").vw.setHeight((int)(views.get("imgmail").vw.getTop()+views.get("imgmail").vw.getHeight()-(views.get("imgname").vw.getHeight())/(double)7-(views.get("imgmail").vw.getTop()+(views.get("imgname").vw.getHeight())/(double)7)));
        views.get("pnlbirth").vw.setLeft((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()));
        views.get("pnlbirth").vw.setWidth((int)(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth()+(2d)*scale-(views.get("editname").vw.getLeft()+views.get("editname").vw.getWidth())));
        views.get("pnlbirth").vw.setTop((int)(views.get("imgbirthday").vw.getTop()+(views.get("imgbirthday").vw.getHeight())/(double)7));
        views.get("pnlbirth").vw.setHeight((int)(views.get("imgbirthday").vw.getTop()+views.get("imgbirthday").vw.getHeight()-(views.get("imgbirthday").vw.getHeight())/(double)7-(views.get("imgbirthday").vw.getTop()+(views.get("imgbirthday").vw.getHeight())/(double)7)));
        // Each field starts at the first divider's right edge and extends to 78% of the parent
        // width. With the divider ending at 247 and width 1080, the field's width is 842.4-247,
        // truncated to 595.
        views.get("etname").vw.setLeft((int)(views.get("pnlname").vw.getLeft()+views.get("pnlname").vw.getWidth()));
        views.get("etname").vw.setWidth((int)((0.78d)*width-((views.get("pnlname").vw.getLeft())+views.get("pnlname").vw.getWidth())));
        // Top and height copy the row image, so the field shares its row's vertical band.
        views.get("etname").vw.setTop((int)(views.get("imgname").vw.getTop()));
        views.get("etname").vw.setHeight((int)(views.get("imgname").vw.getTop()+views.get("imgname").vw.getHeight()-views.get("imgname").vw.getTop()));
        views.get("ettell").vw.setLeft((int)(views.get("pnlname").vw.getLeft()+views.get("pnlname").vw.getWidth()));
        views.get("ettell").vw.setWidth((int)((0.78d)*width-((views.get("pnlname").vw.getLeft())+views.get("pnlname").vw.getWidth())));
        views.get("ettell").vw.setTop((int)(views.get("imgtell").vw.getTop()));
        views.get("ettell").vw.setHeight((int)(views.get("imgtell").vw.getTop()+views.get("imgtell").vw.getHeight()-views.get("imgtell").vw.getTop()));
        views.get("etmail").vw.setLeft((int)(views.get("pnlname").vw.getLeft()+views.get("pnlname").vw.getWidth()));
        views.get("etmail").vw.setWidth((int)((0.78d)*width-((views.get("pnlname").vw.getLeft())+views.get("pnlname").vw.getWidth())));
        views.get("etmail").vw.setTop((int)(views.get("imgmail").vw.getTop()));
        views.get("etmail").vw.setHeight((int)(views.get("imgmail").vw.getTop()+views.get("imgmail").vw.getHeight()-views.get("imgmail").vw.getTop()));
        views.get("etbirthday").vw.setLeft((int)(views.get("pnlname").vw.getLeft()+views.get("pnlname").vw.getWidth()));
        views.get("etbirthday").vw.setWidth((int)((0.78d)*width-((views.get("pnlname").vw.getLeft())+views.get("pnlname").vw.getWidth())));
        views.get("etbirthday").vw.setTop((int)(views.get("imgbirthday").vw.getTop()));
        views.get("etbirthday").vw.setHeight((int)(views.get("imgbirthday").vw.getTop()+views.get("imgbirthday").vw.getHeight()-views.get("imgbirthday").vw.getTop()));
        // The footer spans the full width and its height is one fifth of that, 216 for width 1080.
        // Height is set first because the top subtracts it to pin the image to the bottom.
        views.get("imgsavechange").vw.setLeft((int)(0d));
        views.get("imgsavechange").vw.setWidth((int)((1d)*width-(0d)));
        views.get("imgsavechange").vw.setHeight((int)((views.get("imgsavechange").vw.getWidth())/(double)5));
        views.get("imgsavechange").vw.setTop((int)((1d)*height-(views.get("imgsavechange").vw.getHeight())));
    }
}
