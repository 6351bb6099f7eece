/*
 * Lays out a screen with a header image across the top, a search field and label centred on that
 * header, and a results panel filling the space beneath it. A loading indicator sits in the middle
 * of that panel. Each view is sized from the screen width and height or from views already placed
 * above it, so the blocks depend on running in this order after LayoutBuilder's automatic scaling.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytsearch {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//imgheader
		views.get("imgheader").vw.setLeft((int)(0d));
		views.get("imgheader").vw.setWidth((int)((1d * width) - (0d)));
		views.get("imgheader").vw.setTop((int)(0d));
		// The header keeps a 2.24:1 width-to-height ratio; a width of 1120 gives a height of 500.
		views.get("imgheader").vw.setHeight((int)((views.get("imgheader").vw.getWidth() / 2.24) - (0d)));
		//etsearch
		views.get("etsearch").vw.setLeft((int)(0.18 * width));
		views.get("etsearch").vw.setWidth((int)((0.88 * width) - (0.18 * width)));
		// The height is set before the top because the top computation below reads it back.
		views.get("etsearch").vw.setHeight((int)(0.075 * height));
		// Centres etsearch on the header's midline, shifted up by 0.3% of the screen height; with
		// height 2000 and a header of 500, top = 250 - 6 - 75 = 169.
		views.get("etsearch").vw.setTop((int)((views.get("imgheader").vw.getHeight() / 2d) - (0.003 * height) - (views.get("etsearch").vw.getHeight()/2)));
		//lblsearch
		views.get("lblsearch").vw.setLeft((int)(0.06 * width));
		// lblsearch fills the strip from 6% to 18% of the width, ending exactly where etsearch
		// begins, and copies its top and height.
		views.get("lblsearch").vw.setWidth((int)((0.18 * width) - (0.06 * width)));
		views.get("lblsearch").vw.setTop(views.get("etsearch").vw.getTop());
		views.get("lblsearch").vw.setHeight((views.get("etsearch").vw.getTop() + views.get("etsearch").vw.getHeight()) - (views.get("etsearch").vw.getTop()));
		//pnlsearchdata
		views.get("pnlsearchdata").vw.setLeft((int)(0d));
		views.get("pnlsearchdata").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pnlsearchdata").vw.setTop((int)(views.get("imgheader").vw.getTop() + (views.get("imgheader").vw.getHeight())));
		// The results panel takes everything below the header, so its height is the screen height
		// minus the header's bottom edge.
		views.get("pnlsearchdata").vw.setHeight((int)((1d * height) - (views.get("imgheader").vw.getTop() + (views.get("imgheader").vw.getHeight()))));
		//pnlindicatsearch
		views.get("pnlindicatsearch").vw.setLeft((int)(0d));
		views.get("pnlindicatsearch").vw.setWidth((int)((views.get("pnlsearchdata").vw.getWidth()) - (0d)));
		views.get("pnlindicatsearch").vw.setTop((int)(0d));
		views.get("pnlindicatsearch").vw.setHeight((int)((views.get("pnlsearchdata").vw.getHeight()) - (0d)));
		//indicatsearch
		views.get("indicatsearch").vw.setLeft((int)((views.get("pnlindicatsearch").vw.getWidth() / 2d) - (20d * scale)));
		views.get("indicatsearch").vw.setWidth((int)(((views.get("pnlindicatsearch").vw.getWidth() / 2d) + (20d * scale)) - ((views.get("pnlindicatsearch").vw.getWidth() / 2d) - (20d * scale))));
		views.get("indicatsearch").vw.setTop((int)((views.get("pnlindicatsearch").vw.getHeight() / 2d) - (20d * scale)));
		views.get("indicatsearch").vw.setHeight((int)(((views.get("pnlindicatsearch").vw.getHeight() / 2d) + (20d * scale)) - ((views.get("pnlindicatsearch").vw.getHeight() / 2d) - (20d * scale))));

	}
}
