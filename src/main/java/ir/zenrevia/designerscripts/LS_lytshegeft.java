/*
 * Lays out a two-column screen: a title image pinned to the right, and a left column 171*scale
 * narrower than the screen that stacks a row of five small labels, four text labels and a buy
 * panel. A separator line sits at a fixed height. Each block after LayoutBuilder's scaling reads
 * bounds set earlier, so the order matters. Every name looked up must be a key in views;
 * LinkedHashMap.get returns null for a missing key and the following .vw access would then throw.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytshegeft {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//line
		views.get("line").vw.setLeft((int)(0d));
		views.get("line").vw.setWidth((int)((1d * width) - (0d)));
		// The line is a full-width strip 5*scale tall starting at 270*scale; with scale 2 that is
		// rows 540 to 550.
		views.get("line").vw.setTop((int)(270d * scale));
		views.get("line").vw.setHeight((int)((275d * scale) - (270d * scale)));
		//imgtitleshegeft
		views.get("imgtitleshegeft").vw.setTop((int)(16d * scale));
		views.get("imgtitleshegeft").vw.setHeight((int)((46d * scale) - (16d * scale)));
		// The title image is 175*scale wide and 30*scale tall, with its right edge 16*scale in
		// from the screen's right edge.
		views.get("imgtitleshegeft").vw.setLeft((int)((1d * width) - (191d * scale)));
		views.get("imgtitleshegeft").vw.setWidth((int)(((1d * width) - (16d * scale)) - ((1d * width) - (191d * scale))));
		//lbldarsad
		views.get("lbldarsad").vw.setLeft((int)(0d));
		// The left column spans from 0 to width - 171*scale; lbldarsad sets that width and the
		// labels below copy it.
		views.get("lbldarsad").vw.setWidth((int)(((1d * width) - (171d * scale)) - (0d)));
		// Starts 10*scale below the title image's bottom and is 56*scale tall; with scale 2 the
		// image ends at 92, so lbldarsad covers 112 to 224.
		views.get("lbldarsad").vw.setTop((int)(views.get("imgtitleshegeft").vw.getTop() + (views.get("imgtitleshegeft").vw.getHeight()) + (10d * scale)));
		views.get("lbldarsad").vw.setHeight((int)(((views.get("imgtitleshegeft").vw.getTop() + (views.get("imgtitleshegeft").vw.getHeight()) + (66d * scale))) - ((views.get("imgtitleshegeft").vw.getTop() + (views.get("imgtitleshegeft").vw.getHeight()) + (10d * scale)))));
		//lblshegeftaneh
		views.get("lblshegeftaneh").vw.setLeft((int)(views.get("lbldarsad").vw.getLeft()));
		views.get("lblshegeftaneh").vw.setWidth((int)((views.get("lbldarsad").vw.getLeft() + (views.get("lbldarsad").vw.getWidth())) - (views.get("lbldarsad").vw.getLeft())));
		// lblshegeftaneh sits directly under lbldarsad with no gap and is 40*scale tall.
		views.get("lblshegeftaneh").vw.setTop((int)(views.get("lbldarsad").vw.getTop() + (views.get("lbldarsad").vw.getHeight())));
		views.get("lblshegeftaneh").vw.setHeight((int)(((views.get("lbldarsad").vw.getTop() + (views.get("lbldarsad").vw.getHeight()) + (40d * scale))) - ((views.get("lbldarsad").vw.getTop() + (views.get("lbldarsad").vw.getHeight())))));
		//lbloldprice
		views.get("lbloldprice").vw.setLeft((int)(views.get("lbldarsad").vw.getLeft()));
		views.get("lbloldprice").vw.setWidth((int)((views.get("lbldarsad").vw.getLeft() + (views.get("lbldarsad").vw.getWidth())) - (views.get("lbldarsad").vw.getLeft())));
		// lbloldprice leaves a 4*scale gap and is 28*scale tall; lblnewprice then follows directly
		// with 34*scale.
		views.get("lbloldprice").vw.setTop((int)(views.get("lblshegeftaneh").vw.getTop() + (views.get("lblshegeftaneh").vw.getHeight()) + (4d * scale)));
		views.get("lbloldprice").vw.setHeight((int)(((views.get("lblshegeftaneh").vw.getTop() + (views.get("lblshegeftaneh").vw.getHeight()) + (32d * scale))) - ((views.get("lblshegeftaneh").vw.getTop() + (views.get("lblshegeftaneh").vw.getHeight()) + (4d * scale)))));
		//lblnewprice
		views.get("lblnewprice").vw.setLeft((int)(views.get("lbldarsad").vw.getLeft()));
		views.get("lblnewprice").vw.setWidth((int)((views.get("lbldarsad").vw.getLeft() + (views.get("lbldarsad").vw.getWidth())) - (views.get("lbldarsad").vw.getLeft())));
		views.get("lblnewprice").vw.setTop((int)(views.get("lbloldprice").vw.getTop() + (views.get("lbloldprice").vw.getHeight())));
		views.get("lblnewprice").vw.setHeight((int)(((views.get("lbloldprice").vw.getTop() + (views.get("lbloldprice").vw.getHeight()) + (34d * scale))) - ((views.get("lbloldprice").vw.getTop() + (views.get("lbloldprice").vw.getHeight())))));
		//lblm
		views.get("lblm").vw.setWidth((int)(30d * scale));
		// Centres lblm in the left column; with width 720 and scale 2 the column is 378 wide, so
		// left = 189 - 30 = 159, using integer division for the half width.
		views.get("lblm").vw.setLeft((int)(((1d * width) - (171d * scale)) /2 - (views.get("lblm").vw.getWidth()/2)));
		views.get("lblm").vw.setTop((int)(16d * scale));
		views.get("lblm").vw.setHeight((int)((46d * scale) - (16d * scale)));
		//lbldoc1
		views.get("lbldoc1").vw.setLeft((int)(views.get("lblm").vw.getLeft() - (10d * scale)));
		views.get("lbldoc1").vw.setWidth((int)((views.get("lblm").vw.getLeft()) - (views.get("lblm").vw.getLeft() - (10d * scale))));
		views.get("lbldoc1").vw.setTop(views.get("lblm").vw.getTop());
		views.get("lbldoc1").vw.setHeight((views.get("lblm").vw.getTop() + views.get("lblm").vw.getHeight()) - (views.get("lblm").vw.getTop()));
		//lbldoc2
		views.get("lbldoc2").vw.setLeft((int)(views.get("lblm").vw.getLeft() + (views.get("lblm").vw.getWidth())));
		views.get("lbldoc2").vw.setWidth((int)(((views.get("lblm").vw.getLeft() + (views.get("lblm").vw.getWidth()) + (10d * scale))) - ((views.get("lblm").vw.getLeft() + (views.get("lblm").vw.getWidth())))));
		views.get("lbldoc2").vw.setTop(views.get("lblm").vw.getTop());
		views.get("lbldoc2").vw.setHeight((views.get("lblm").vw.getTop() + views.get("lblm").vw.getHeight()) - (views.get("lblm").vw.getTop()));
		//lblh
		views.get("lblh").vw.setWidth((int)(views.get("lblm").vw.getWidth()));
		views.get("lblh").vw.setLeft((int)(views.get("lbldoc1").vw.getLeft() - (views.get("lblh").vw.getWidth())));
		views.get("lblh").vw.setTop(views.get("lblm").vw.getTop());
		views.get("lblh").vw.setHeight((views.get("lblm").vw.getTop() + views.get("lblm").vw.getHeight()) - (views.get("lblm").vw.getTop()));
		//lbls
		views.get("lbls").vw.setWidth((int)(views.get("lblm").vw.getWidth()));
		views.get("lbls").vw.setLeft((int)(views.get("lbldoc2").vw.getLeft() + (views.get("lbldoc2").vw.getWidth())));
		views.get("lbls").vw.setTop(views.get("lblm").vw.getTop());
		views.get("lbls").vw.setHeight((views.get("lblm").vw.getTop() + views.get("lblm").vw.getHeight()) - (views.get("lblm").vw.getTop()));
		//pnlbuynow
		views.get("pnlbuynow").vw.setWidth((int)(130d * scale));
		// The buy panel is 130*scale wide and centred in the left column the same way as lblm,
		// 4*scale below lblnewprice and 32*scale tall.
		views.get("pnlbuynow").vw.setLeft((int)(((1d * width) - (171d * scale)) /2 - (views.get("pnlbuynow").vw.getWidth()/2)));
		views.get("pnlbuynow").vw.setTop((int)(views.get("lblnewprice").vw.getTop() + (views.get("lblnewprice").vw.getHeight()) + (4d * scale)));
		views.get("pnlbuynow").vw.setHeight((int)(((views.get("lblnewprice").vw.getTop() + (views.get("lblnewprice").vw.getHeight()) + (36d * scale))) - ((views.get("lblnewprice").vw.getTop() + (views.get("lblnewprice").vw.getHeight()) + (4d * scale)))));
		//lblbuynow
		views.get("lblbuynow").vw.setTop((int)(0d));
		views.get("lblbuynow").vw.setHeight((int)((views.get("pnlbuynow").vw.getHeight()) - (0d)));
		views.get("lblbuynow").vw.setLeft((int)(0d));
		views.get("lblbuynow").vw.setWidth((int)((views.get("pnlbuynow").vw.getWidth()) - (0d)));

	}
}
