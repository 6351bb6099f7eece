/*
 * Lays out a screen as a top bar 56*scale tall holding two labels, with webview1 filling the full
 * width below it down to the bottom. LS_general first lets LayoutBuilder apply its automatic
 * scaling, then overwrites the bounds of each named view in turn. Later blocks read the bounds
 * just set on earlier ones, so the blocks must run in this order.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytpay {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//panel1
		views.get("panel1").vw.setLeft((int)(0d));
		views.get("panel1").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panel1").vw.setTop((int)(0d));
		views.get("panel1").vw.setHeight((int)((56d * scale) - (0d)));
		//lblback
		views.get("lblback").vw.setLeft((int)(views.get("panel1").vw.getWidth() - (64d * scale)));
		views.get("lblback").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (16d * scale)) - (views.get("panel1").vw.getWidth() - (64d * scale))));
		views.get("lblback").vw.setTop((int)(0d));
		views.get("lblback").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0d)));
		//lbltitle
		views.get("lbltitle").vw.setLeft((int)(16d * scale));
		views.get("lbltitle").vw.setWidth((int)((views.get("lblback").vw.getLeft()) - (16d * scale)));
		views.get("lbltitle").vw.setTop((int)(0d));
		views.get("lbltitle").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0d)));
		//webview1
		views.get("webview1").vw.setLeft((int)(0d));
		views.get("webview1").vw.setWidth((int)((1d * width) - (0d)));
		// webview1 starts where panel1 ends and takes the remaining height, so it shrinks whenever
		// panel1 grows.
		views.get("webview1").vw.setTop((int)(views.get("panel1").vw.getTop() + (views.get("panel1").vw.getHeight())));
		views.get("webview1").vw.setHeight((int)((1d * height) - (views.get("panel1").vw.getTop() + (views.get("panel1").vw.getHeight()))));

	}
}
