/*
 * Lays out a grid cell. panel1 sits at 3% of the width, spans 44% of it and is 1.3 times as tall
 * as it is wide, and panel2 gets exactly the same bounds. Inside, img takes the full panel width
 * and 1/2.6 of its height. lbltitle, lbltedad and lblprice then stack under it, each positioned
 * from the one before. Two 8*scale squares are placed at the top-left and top-right corners.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlvgrid {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
		views.get("panel1").vw.setLeft((int)(width * 0.03d));
views.get("panel1").vw.setWidth((int)((width * 0.47d) - (width * 0.03d)));
// Height is derived from the width just set, so the width line must run first; with width 1000 the
// panel is at 30, 440 wide and 572 tall.
views.get("panel1").vw.setHeight((int)((views.get("panel1").vw.getWidth() * 1.3d)));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel2").vw.setLeft((int)(0d + views.get("panel1").vw.getLeft()));
views.get("panel2").vw.setWidth((int)((0d + views.get("panel1").vw.getLeft() + views.get("panel1").vw.getWidth()) - (views.get("panel1").vw.getLeft())));
views.get("panel2").vw.setTop((int)(0d + views.get("panel1").vw.getTop()));
views.get("panel2").vw.setHeight((int)(((0d + views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()) - (views.get("panel1").vw.getTop()))));
views.get("img").vw.setLeft((int)(0d));
views.get("img").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (0d)));
views.get("img").vw.setTop((int)(0d));
views.get("img").vw.setHeight((int)((views.get("panel1").vw.getHeight() / 2.6d) - (0d)));
views.get("lbltitle").vw.setLeft((int)(0d + (8d) * scale));
views.get("lbltitle").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (8d) * scale) - (8d) * scale));
views.get("lbltitle").vw.setTop((int)(0d + (views.get("img").vw.getTop() + views.get("img").vw.getHeight() + (8d) * scale)));
// Net height is panel1's height/3.8 minus 4*scale; with scale 2 the image is 572/2.6=220 high, the
// title starts at 236 and is (int)142.5=142 high.
views.get("lbltitle").vw.setHeight((int)(((0d + views.get("img").vw.getTop() + views.get("img").vw.getHeight() + (4d) * scale + (views.get("panel1").vw.getHeight() / 3.8d)) - (views.get("img").vw.getTop() + views.get("img").vw.getHeight() + (8d) * scale))));
views.get("lbltedad").vw.setLeft((int)(0d + (8d) * scale));
views.get("lbltedad").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (8d) * scale) - (8d) * scale));
// Height is set before top and is the title height divided by 1.6, 88 in the example, with top
// 236+142+2=380. lblprice below copies that height and starts at 470, ending at 558 inside the
// 572-high panel.
views.get("lbltedad").vw.setHeight((int)(views.get("lbltitle").vw.getHeight() / 1.6d));
views.get("lbltedad").vw.setTop((int)(0d + views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight() + (1d) * scale));
views.get("lblprice").vw.setLeft((int)(0d + (8d) * scale));
views.get("lblprice").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (8d) * scale) - (8d) * scale));
views.get("lblprice").vw.setHeight((int)((views.get("lbltedad").vw.getHeight())));
views.get("lblprice").vw.setTop((int)(0d + views.get("lbltedad").vw.getTop() + views.get("lbltedad").vw.getHeight() + (1d) * scale));
views.get("borderl").vw.setLeft((int)(0d));
views.get("borderl").vw.setWidth((int)((8d) * scale - (0d)));
views.get("borderl").vw.setTop((int)(0d));
views.get("borderl").vw.setHeight((int)((8d) * scale - (0d)));
// Left is the panel width minus 8*scale, and the width expression reduces to 8*scale; in the
// example it sits at 424 and is 16 wide, matching borderl's 16 square at the opposite corner.
views.get("borderr").vw.setLeft((int)(views.get("panel1").vw.getWidth() - (8d) * scale));
views.get("borderr").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (views.get("panel1").vw.getWidth() - (8d) * scale)));
views.get("borderr").vw.setTop((int)(0d));
views.get("borderr").vw.setHeight((int)((8d) * scale - (0d)));
}
}
