/*
 * Centres a logo image on the screen and puts a version label in a band near the bottom, sizing
 * both from fractions of the screen width and height after LayoutBuilder's scaling.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytsplash {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//imgback
		views.get("imgback").vw.setLeft((int)(0.3 * width));
		views.get("imgback").vw.setWidth((int)((0.7 * width) - (0.3 * width)));
		// The image keeps a 1.66:1 ratio; width 1000 gives a 400-wide image, 240 tall after
		// truncation, centred on half the height.
		views.get("imgback").vw.setHeight((int)(views.get("imgback").vw.getWidth()/1.66));
		views.get("imgback").vw.setTop((int)((0.5 * height) - (views.get("imgback").vw.getHeight()/2)));
		//lblversion
		views.get("lblversion").vw.setLeft((int)(0.25 * width));
		views.get("lblversion").vw.setWidth((int)((0.75 * width) - (0.25 * width)));
		views.get("lblversion").vw.setTop((int)(0.8 * height));
		views.get("lblversion").vw.setHeight((int)((0.9 * height) - (0.8 * height)));

	}
}
