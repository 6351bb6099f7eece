/*
 * Lays out a screen with a top bar holding a logo and two icon labels, a content panel with a
 * centred loading indicator, and a full-screen cover holding a centred dialog panel. The dialog
 * panel carries a close label, a text label and a button. LayoutBuilder scales every view first,
 * then each block overwrites bounds using the screen size or views placed earlier, so the blocks
 * must keep this order.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyttabhome {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		//panel1
		views.get("panel1").vw.setLeft((int)(0d));
		views.get("panel1").vw.setWidth((int)((1d * width) - (0d)));
		views.get("panel1").vw.setTop((int)(0d));
		views.get("panel1").vw.setHeight((int)((56d * scale) - (0d)));
		//pnlindicator
		views.get("pnlindicator").vw.setLeft((int)(0d));
		views.get("pnlindicator").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pnlindicator").vw.setTop((int)(views.get("panel1").vw.getTop() + (views.get("panel1").vw.getHeight())));
		// pnlindicator runs from panel1's bottom to 56*scale above the screen bottom, leaving a
		// strip as tall as panel1 free at the bottom.
		views.get("pnlindicator").vw.setHeight((int)(((1d * height) - (56d * scale)) - ((views.get("panel1").vw.getTop() + (views.get("panel1").vw.getHeight())))));
		//loadingindicatorview1
		views.get("loadingindicatorview1").vw.setWidth((int)(48d * scale));
		// The indicator is square; its top is centred on pnlindicator's height, while its left is
		// centred on the full screen width.
		views.get("loadingindicatorview1").vw.setHeight(views.get("loadingindicatorview1").vw.getWidth());
		views.get("loadingindicatorview1").vw.setTop((int)((views.get("pnlindicator").vw.getHeight() / 2d) - (views.get("loadingindicatorview1").vw.getHeight()/2)));
		views.get("loadingindicatorview1").vw.setLeft((int)((0.5 * width) - (views.get("loadingindicatorview1").vw.getWidth()/2)));
		//lbltoolbar
		views.get("lbltoolbar").vw.setLeft((int)(views.get("panel1").vw.getWidth() - (72d * scale)));
		views.get("lbltoolbar").vw.setWidth((int)((views.get("panel1").vw.getWidth() - (32d * scale)) - (views.get("panel1").vw.getWidth() - (72d * scale))));
		views.get("lbltoolbar").vw.setTop((int)(0d));
		views.get("lbltoolbar").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0d)));
		//lblsearchtop
		views.get("lblsearchtop").vw.setLeft((int)(32d * scale));
		views.get("lblsearchtop").vw.setWidth((int)((72d * scale) - (32d * scale)));
		views.get("lblsearchtop").vw.setTop((int)(0d));
		views.get("lblsearchtop").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0d)));
		//imglogo
		views.get("imglogo").vw.setWidth((int)(80d * scale));
		// The logo is 80*scale wide with a 3.268:1 ratio and is centred both ways within panel1's
		// size.
		views.get("imglogo").vw.setHeight((int)(views.get("imglogo").vw.getWidth()/3.268));
		views.get("imglogo").vw.setTop((int)((views.get("panel1").vw.getHeight() / 2d) - (views.get("imglogo").vw.getHeight()/2)));
		views.get("imglogo").vw.setLeft((int)((views.get("panel1").vw.getWidth() / 2d) - (views.get("imglogo").vw.getWidth()/2)));
		//pnlhoshdar
		views.get("pnlhoshdar").vw.setLeft((int)(0d));
		views.get("pnlhoshdar").vw.setWidth((int)((1d * width) - (0d)));
		views.get("pnlhoshdar").vw.setTop((int)(0d));
		views.get("pnlhoshdar").vw.setHeight((int)((1d * height) - (0d)));
		//panel3
		views.get("panel3").vw.setLeft((int)(0.1 * width));
		views.get("panel3").vw.setWidth((int)((0.9 * width) - (0.1 * width)));
		// panel3 spans 10% to 90% of the width and is 300*scale tall, centred on half the screen
		// height.
		views.get("panel3").vw.setTop((int)((0.5 * height) - (150d * scale)));
		views.get("panel3").vw.setHeight((int)(((0.5 * height) + (150d * scale)) - ((0.5 * height) - (150d * scale))));
		//lblbastan
		views.get("lblbastan").vw.setLeft((int)(8d * scale));
		views.get("lblbastan").vw.setWidth((int)((48d * scale) - (8d * scale)));
		views.get("lblbastan").vw.setTop((int)(8d * scale));
		views.get("lblbastan").vw.setHeight((int)((48d * scale) - (8d * scale)));
		//btnhoshdar
		views.get("btnhoshdar").vw.setTop((int)(252d * scale));
		views.get("btnhoshdar").vw.setHeight((int)((292d * scale) - (252d * scale)));
		views.get("btnhoshdar").vw.setWidth((int)(160d * scale));
		views.get("btnhoshdar").vw.setLeft((int)((views.get("panel3").vw.getWidth() / 2d) - (views.get("btnhoshdar").vw.getWidth()/2)));
		//lblhoshdar
		views.get("lblhoshdar").vw.setLeft((int)(16d * scale));
		// lblhoshdar is inset 16*scale from both sides of panel3's width and runs from 52*scale to
		// 248*scale, ending 4*scale above the button.
		views.get("lblhoshdar").vw.setWidth((int)((views.get("panel3").vw.getWidth() - (16d * scale)) - (16d * scale)));
		views.get("lblhoshdar").vw.setTop((int)(52d * scale));
		views.get("lblhoshdar").vw.setHeight((int)((248d * scale) - (52d * scale)));

	}
}
