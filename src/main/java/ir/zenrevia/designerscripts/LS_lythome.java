/*
 * Positions and sizes the named views of one screen layout, with a routine for a 1280x800 variant
 * and a general routine. Views are found by lowercase string key, so each key used must be in the
 * map, or get returns null and the call throws a NullPointerException. Expressions such as 10d /
 * 100 * width turn percentages of the screen into pixels. Many statements read the left, top,
 * width or height set by earlier ones, so the order of the statements fixes the result. The
 * general routine builds a header, a thin strip, two tab images, and three stacked panels whose
 * fields are placed around each panel's midline.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no state; each routine works only on the map and the numbers passed in.
 */
public class LS_lythome
{
/**
 * Sets only imgmail's horizontal span to the full screen and does not call scaleAll. For example,
 * width 1280 gives left 0 and width 1280.
 */
public static void LS_1280x800_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
// Uses the same scale rate, 0.3, as LS_general.
LayoutBuilder.setScaleRate(0.3d);
views.get("imgmail").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("imgmail").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3d);
// Scaling every view comes first, so the explicit settings below override the scaled values for
// the properties they set.
LayoutBuilder.scaleAll(views);
views.get("imgheader").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("imgheader").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
// Keeps the header at a fixed aspect ratio. For example, width 800 gives a height of 585.6, cut to
// 585.
views.get("imgheader").vw.setHeight((int)(views.get("imgheader").vw.getWidth()/1.366));
views.get("pnltop").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("pnltop").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("pnltop").vw.setTop((int)(views.get("imgheader").vw.getTop()+(views.get("imgheader").vw.getHeight())));
// The two sums cancel, leaving 5 * scale. For example, scale 2 gives a strip 10 pixels high just
// under the header.
views.get("pnltop").vw.setHeight((int)((views.get("imgheader").vw.getTop()+views.get("imgheader").vw.getHeight()+5.0*scale) - ((views.get("imgheader").vw.getTop()+(views.get("imgheader").vw.getHeight())))));
views.get("imgvorood").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("imgvorood").vw.setWidth((int)((50d / 100 * width) - (0d / 100 * width)));
// Half the screen wide with a 4.285 ratio. For example, width 800 gives width 400 and height 93.
views.get("imgvorood").vw.setHeight((int)(views.get("imgvorood").vw.getWidth()/4.285));
// The bottom edge sits on the strip's top, so the image overlaps the lower part of the header.
views.get("imgvorood").vw.setTop((int)(views.get("pnltop").vw.getTop()-views.get("imgvorood").vw.getHeight()));
views.get("imgregister").vw.setLeft((int)((50d / 100 * width) + 0));
views.get("imgregister").vw.setWidth((int)((100d / 100 * width) - (50d / 100 * width)));
views.get("imgregister").vw.setHeight((int)(views.get("imgregister").vw.getWidth()/4.285));
// Aligns imgregister's bottom edge with imgvorood's, so the two halves line up even if their
// heights differ.
views.get("imgregister").vw.setTop((int)(views.get("imgvorood").vw.getTop()+views.get("imgvorood").vw.getHeight()-views.get("imgregister").vw.getHeight()));
views.get("pnlcentervorood").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("pnlcentervorood").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("pnlcentervorood").vw.setTop((int)(views.get("pnltop").vw.getTop()+(views.get("pnltop").vw.getHeight())));
// Fills from the strip's bottom to the screen's bottom. For example, height 1280 with header 585
// and strip 10 gives 685.
views.get("pnlcentervorood").vw.setHeight((int)(((0d / 100 * height) + 100d / 100 * height) - ((views.get("pnltop").vw.getTop()+(views.get("pnltop").vw.getHeight())))));
views.get("imgtell").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgtell").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgtell").vw.setHeight((int)(48.0*scale));
// Uses only the panel's height, measured from zero rather than from the panel's top. This puts the
// field's bottom 16 * scale above the midline. For example, height 685 and scale 2 give 342.5 - 32
// - 96 = 214.5, cut to 214.
views.get("imgtell").vw.setTop((int)(views.get("pnlcentervorood").vw.getHeight()/2.0-16.0*scale-views.get("imgtell").vw.getHeight()));
views.get("ettell").vw.setLeft((int)(views.get("imgtell").vw.getLeft()+8.0*scale));
// Insets the text field 8 * scale from the image's left and stops it one seventh of the image
// width short of the right edge. For example, image left 80, width 640 and scale 2 give left 96
// and a right edge of 628.57, so the width is 532.
views.get("ettell").vw.setWidth((int)((views.get("imgtell").vw.getLeft()+views.get("imgtell").vw.getWidth()-views.get("imgtell").vw.getWidth()/7.0) - ((views.get("imgtell").vw.getLeft()+8.0*scale))));
views.get("ettell").vw.setTop((int)(views.get("imgtell").vw.getTop()));
// Reduces to imgtell's height, so the text field covers the image vertically.
views.get("ettell").vw.setHeight((int)(((views.get("imgtell").vw.getTop()+(views.get("imgtell").vw.getHeight())) - (views.get("imgtell").vw.getTop()))));
views.get("imgvoroodbtn").vw.setLeft((int)((views.get("imgtell").vw.getLeft()) + 0));
views.get("imgvoroodbtn").vw.setWidth((int)(((views.get("imgtell").vw.getLeft()+(views.get("imgtell").vw.getWidth()))) - ((views.get("imgtell").vw.getLeft()))));
// A 7:1 button spanning imgtell's width.
views.get("imgvoroodbtn").vw.setHeight((int)(views.get("imgvoroodbtn").vw.getWidth()/(double)7));
// Starts 16 * scale below the midline, leaving a gap of 32 * scale under imgtell.
views.get("imgvoroodbtn").vw.setTop((int)(views.get("pnlcentervorood").vw.getHeight()/(double)2+16.0*scale));
views.get("pnlcenterregister").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("pnlcenterregister").vw.setWidth((int)((100d / 100 * width) - (0d / 100 * width)));
views.get("pnlcenterregister").vw.setTop((int)(views.get("pnltop").vw.getTop()+(views.get("pnltop").vw.getHeight())));
// Takes the same rectangle as pnlcentervorood.
views.get("pnlcenterregister").vw.setHeight((int)(((0d / 100 * height) + 100d / 100 * height) - ((views.get("pnltop").vw.getTop()+(views.get("pnltop").vw.getHeight())))));
views.get("imgmail").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgmail").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgmail").vw.setHeight((int)(48.0*scale));
// Centers imgmail on the panel's midline.
views.get("imgmail").vw.setTop((int)(views.get("pnlcenterregister").vw.getHeight()/(double)2-views.get("imgmail").vw.getHeight()/2));
views.get("etmail").vw.setLeft((int)(views.get("imgmail").vw.getLeft()+8.0*scale));
views.get("etmail").vw.setWidth((int)((views.get("imgmail").vw.getLeft()+views.get("imgmail").vw.getWidth()-views.get("imgmail").vw.getWidth()/7.0) - ((views.get("imgmail").vw.getLeft()+8.0*scale))));
views.get("etmail").vw.setTop((int)(views.get("imgmail").vw.getTop()));
views.get("etmail").vw.setHeight((int)(((views.get("imgmail").vw.getTop()+(views.get("imgmail").vw.getHeight())) - (views.get("imgmail").vw.getTop()))));
views.get("imgtell2").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgtell2").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgtell2").vw.setHeight((int)(48.0*scale));
// Stacks upward from imgmail with 16 * scale gaps. imgname is then placed above this view the same
// way.
views.get("imgtell2").vw.setTop((int)(views.get("imgmail").vw.getTop()-16.0*scale-views.get("imgtell2").vw.getHeight()));
views.get("ettell2").vw.setLeft((int)(views.get("imgtell2").vw.getLeft()+8.0*scale));
views.get("ettell2").vw.setWidth((int)((views.get("imgtell2").vw.getLeft()+views.get("imgtell2").vw.getWidth()-views.get("imgtell2").vw.getWidth()/7.0) - ((views.get("imgtell2").vw.getLeft()+8.0*scale))));
views.get("ettell2").vw.setTop((int)(views.get("imgtell2").vw.getTop()));
views.get("ettell2").vw.setHeight((int)(((views.get("imgtell2").vw.getTop()+(views.get("imgtell2").vw.getHeight())) - (views.get("imgtell2").vw.getTop()))));
views.get("imgname").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgname").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgname").vw.setHeight((int)(48.0*scale));
views.get("imgname").vw.setTop((int)(views.get("imgtell2").vw.getTop()-16.0*scale-views.get("imgname").vw.getHeight()));
views.get("etname").vw.setLeft((int)(views.get("imgname").vw.getLeft()+8.0*scale));
views.get("etname").vw.setWidth((int)((views.get("imgname").vw.getLeft()+views.get("imgname").vw.getWidth()-views.get("imgname").vw.getWidth()/7.0) - ((views.get("imgname").vw.getLeft()+8.0*scale))));
views.get("etname").vw.setTop((int)(views.get("imgname").vw.getTop()));
views.get("etname").vw.setHeight((int)(((views.get("imgname").vw.getTop()+(views.get("imgname").vw.getHeight())) - (views.get("imgname").vw.getTop()))));
views.get("imgmoaref").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgmoaref").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgmoaref").vw.setHeight((int)(48.0*scale));
// Stacks downward under imgmail, followed by imgdaryaftecode.
views.get("imgmoaref").vw.setTop((int)(views.get("imgmail").vw.getTop()+views.get("imgmail").vw.getHeight()+16.0*scale));
views.get("etmoaref").vw.setLeft((int)(views.get("imgmoaref").vw.getLeft()+8.0*scale));
views.get("etmoaref").vw.setWidth((int)((views.get("imgmoaref").vw.getLeft()+views.get("imgmoaref").vw.getWidth()-views.get("imgmoaref").vw.getWidth()/7.0) - ((views.get("imgmoaref").vw.getLeft()+8.0*scale))));
views.get("etmoaref").vw.setTop((int)(views.get("imgmoaref").vw.getTop()));
views.get("etmoaref").vw.setHeight((int)(((views.get("imgmoaref").vw.getTop()+(views.get("imgmoaref").vw.getHeight())) - (views.get("imgmoaref").vw.getTop()))));
views.get("imgdaryaftecode").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgdaryaftecode").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
// Height is one seventh of the width. For example, width 640 gives 91.
views.get("imgdaryaftecode").vw.setHeight((int)(views.get("imgdaryaftecode").vw.getWidth()/(double)7));
views.get("imgdaryaftecode").vw.setTop((int)(views.get("imgmoaref").vw.getTop()+views.get("imgmoaref").vw.getHeight()+16.0*scale));
views.get("pnlverification").vw.setLeft((int)((0d / 100 * width) + 0));
// Copies pnlcentervorood's size and sits at the origin, so it must come after that panel is sized.
views.get("pnlverification").vw.setWidth((int)((views.get("pnlcentervorood").vw.getWidth()) - ((0d / 100 * width) + 0)));
views.get("pnlverification").vw.setTop((int)((0d / 100 * height) + 0));
views.get("pnlverification").vw.setHeight((int)((views.get("pnlcentervorood").vw.getHeight()) - ((0d / 100 * height) + 0)));
views.get("lbleditnumber").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("lbleditnumber").vw.setWidth((int)((views.get("pnlverification").vw.getWidth()) - ((0d / 100 * width) + 0)));
views.get("lbleditnumber").vw.setHeight((int)(48.0*scale));
// Centered vertically in pnlverification. The other views in this panel are placed above or below
// it.
views.get("lbleditnumber").vw.setTop((int)(views.get("pnlverification").vw.getHeight()/(double)2-views.get("lbleditnumber").vw.getHeight()/2));
views.get("imggetcode").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imggetcode").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imggetcode").vw.setHeight((int)(48.0*scale));
// Sits 16 * scale above lbleditnumber. lblshomareh is then stacked above it the same way.
views.get("imggetcode").vw.setTop((int)(views.get("lbleditnumber").vw.getTop()-16.0*scale-views.get("imggetcode").vw.getHeight()));
views.get("etgetcode").vw.setLeft((int)(views.get("imggetcode").vw.getLeft()));
// Reduces to imggetcode's width with no inset, unlike the other text fields, so etgetcode covers
// the image exactly.
views.get("etgetcode").vw.setWidth((int)(((views.get("imggetcode").vw.getLeft()+(views.get("imggetcode").vw.getWidth()))) - ((views.get("imggetcode").vw.getLeft()))));
views.get("etgetcode").vw.setTop((int)(views.get("imggetcode").vw.getTop()));
views.get("etgetcode").vw.setHeight((int)(((views.get("imggetcode").vw.getTop()+(views.get("imggetcode").vw.getHeight())) - (views.get("imggetcode").vw.getTop()))));
views.get("lblshomareh").vw.setLeft((int)((0d / 100 * width) + 0));
views.get("lblshomareh").vw.setWidth((int)((views.get("pnlverification").vw.getWidth()) - ((0d / 100 * width) + 0)));
views.get("lblshomareh").vw.setHeight((int)(48.0*scale));
views.get("lblshomareh").vw.setTop((int)(views.get("imggetcode").vw.getTop()-16.0*scale-views.get("lblshomareh").vw.getHeight()));
views.get("imgtaeed").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgtaeed").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgtaeed").vw.setHeight((int)(views.get("imgtaeed").vw.getWidth()/(double)7));
// Placed below lbleditnumber with a 16 * scale gap.
views.get("imgtaeed").vw.setTop((int)(views.get("lbleditnumber").vw.getTop()+views.get("lbleditnumber").vw.getHeight()+16.0*scale));
views.get("imgsendagain").vw.setLeft((int)((10d / 100 * width) + 0));
views.get("imgsendagain").vw.setWidth((int)((90d / 100 * width) - (10d / 100 * width)));
views.get("imgsendagain").vw.setHeight((int)(views.get("imgsendagain").vw.getWidth()/(double)7));
// Placed below imgtaeed, which must already have its final top and height.
views.get("imgsendagain").vw.setTop((int)(views.get("imgtaeed").vw.getTop()+views.get("imgtaeed").vw.getHeight()+16.0*scale));
}
}
