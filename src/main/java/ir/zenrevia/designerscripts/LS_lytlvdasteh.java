/*
 * Places a card panel and three children. panel1 starts at 1% of the width and is 48% of the width
 * wide, and it is made as tall as it is wide. The image is a third of the panel's width, square
 * and horizontally centered, with its bottom edge on the panel's vertical midpoint. The two labels
 * then stack from there to the panel's bottom, each reading the geometry set just before it.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvdasteh {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
		views.get("panel1").vw.setLeft((int)(width * 0.01d));
views.get("panel1").vw.setWidth((int)((0.49d * width) - (width * 0.01d)));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((0.48d * width) - (0d)));
views.get("imageview1").vw.setWidth((int)((views.get("panel1").vw.getWidth() / 3.0d)));
views.get("imageview1").vw.setHeight((int)((views.get("imageview1").vw.getWidth())));
// getWidth()/2 divides two ints, so an odd image width loses its half pixel. With width 1000,
// panel1 is at 10 and is 480 by 480; the image is 160 square, with left 240-80=160 and top
// 240-160=80.
views.get("imageview1").vw.setLeft((int)((views.get("panel1").vw.getWidth() / 2.0d) - (views.get("imageview1").vw.getWidth() / 2)));
views.get("imageview1").vw.setTop((int)(0d + ((views.get("panel1").vw.getHeight() / 2.0d) - (views.get("imageview1").vw.getHeight()))));
views.get("lbltitlecat").vw.setLeft((int)(0d + (scale * 8d)));
views.get("lbltitlecat").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (scale * 8d)) - (scale * 8d)));
views.get("lbltitlecat").vw.setTop((int)(0d + views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()));
// Height is a quarter of the panel height, 120 in the example, starting at the image bottom, 240.
views.get("lbltitlecat").vw.setHeight((int)(((0d + views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + (views.get("panel1").vw.getHeight() / 4.0d)) - (views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()))));
views.get("lbltedad").vw.setLeft((int)(0d + views.get("lbltitlecat").vw.getLeft()));
views.get("lbltedad").vw.setWidth((int)((0d + views.get("lbltitlecat").vw.getLeft() + views.get("lbltitlecat").vw.getWidth()) - (views.get("lbltitlecat").vw.getLeft())));
views.get("lbltedad").vw.setTop((int)(0d + views.get("lbltitlecat").vw.getTop() + views.get("lbltitlecat").vw.getHeight()));
// Fills what remains down to the panel bottom: 480-360=120 in the example.
views.get("lbltedad").vw.setHeight((int)(((0d + views.get("panel1").vw.getHeight()) - (views.get("lbltitlecat").vw.getTop() + views.get("lbltitlecat").vw.getHeight()))));
}
}
