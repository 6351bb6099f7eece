/*
 * Lays out three full-screen panels, pnllogin, pnlcode and pnlregister, each filling the whole
 * width-by-height area from 0,0, and places logos, labels, input panels and edit texts inside
 * them. Most vertical positions are chained: a view's top is computed from the top plus height of
 * a view placed earlier. The statements must therefore keep their order, or later views will read
 * geometry that has not been set yet. Horizontal placement is either centered on half the width
 * with a fixed scaled half-span, or copied from a sibling panel. Every coordinate passes through
 * an (int) cast, which truncates any fraction.
 */
package ir.zenrevia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lytlogin {
/**
 * Changes the views in the map in place and returns nothing; width and height are the available
 * area, and scale multiplies every fixed offset, so 75 becomes 150 at scale 2. Every key read here
 * must be in the map, because get returns null for a missing key and the .vw access then throws
 * NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Automatic scaling of every view runs first, and the explicit setLeft, setTop, setWidth and
// setHeight calls come after it, so their values are the ones that remain.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
		// Each full-screen panel takes exactly the width and height passed in; the same four
		// statements are repeated for pnlcode and pnlregister.
		views.get("pnllogin").vw.setLeft((int)(0d));
views.get("pnllogin").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnllogin").vw.setTop((int)(0d));
views.get("pnllogin").vw.setHeight((int)((1d * height) - (0d)));
// Centered on the horizontal midpoint with a half-span of 75*scale, so the width reduces to
// 150*scale. With width 720, height 1280 and scale 2: left 360-150=210, width 300, top
// 0.1*1280=128, height 100.
views.get("imglogo").vw.setLeft((int)(0.5d * width - ((75d) * scale)));
views.get("imglogo").vw.setWidth((int)((0.5d * width + ((75d) * scale)) - ((0.5d * width - ((75d) * scale)))));
views.get("imglogo").vw.setTop((int)(0.1d * height));
views.get("imglogo").vw.setHeight((int)((0.1d * height + ((50d) * scale)) - ((0.1d * height))));
views.get("lbltitle1").vw.setLeft((int)(0.5d * width - ((150d) * scale)));
views.get("lbltitle1").vw.setWidth((int)((0.5d * width + ((150d) * scale)) - ((0.5d * width - ((150d) * scale)))));
// Starts directly under the logo; the shared term cancels in the height expression, leaving
// 104*scale, so with the numbers above the top is 228 and the height 208.
views.get("lbltitle1").vw.setTop((int)(0d + views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight()));
views.get("lbltitle1").vw.setHeight((int)(((0d + views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() + ((104d) * scale)) - (views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight()))));
views.get("pnlmobile").vw.setLeft((int)(0.5d * width - ((125d) * scale)));
views.get("pnlmobile").vw.setWidth((int)((0.5d * width + ((125d) * scale)) - ((0.5d * width - ((125d) * scale)))));
// Sits 8*scale below the title, and its height reduces to 56*scale minus 8*scale, which is
// 48*scale: in the example, left 110, width 500, top 228+208+16=452, height 96. The same 8/56
// pattern places pnlcode1, pnlname, pnlcode2 and pnlmoaref.
views.get("pnlmobile").vw.setTop((int)(0d + views.get("lbltitle1").vw.getTop() + views.get("lbltitle1").vw.getHeight() + ((8d) * scale)));
views.get("pnlmobile").vw.setHeight((int)(((0d + views.get("lbltitle1").vw.getTop() + views.get("lbltitle1").vw.getHeight() + ((56d) * scale)) - (views.get("lbltitle1").vw.getTop() + views.get("lbltitle1").vw.getHeight() + ((8d) * scale)))));
// Inset by 8*scale on both sides of pnlmobile's width, without adding pnlmobile's own left or top,
// and made 4*scale taller than that panel; in the example it is 16 from the left, 468 wide and 104
// high.
views.get("etmobile").vw.setLeft((int)(0d + ((8d) * scale)));
views.get("etmobile").vw.setWidth((int)((views.get("pnlmobile").vw.getWidth() - ((8d) * scale)) - ((8d) * scale)));
views.get("etmobile").vw.setTop((int)(0d));
views.get("etmobile").vw.setHeight((int)((views.get("pnlmobile").vw.getHeight() + ((4d) * scale)) - (0d)));
// Copies pnlmobile's left and width; its height is set before its top, and the top is 16*scale
// below pnlmobile's bottom, which in the example gives 452+96+32=580.
views.get("lbllogin").vw.setLeft((int)(0d + views.get("pnlmobile").vw.getLeft()));
views.get("lbllogin").vw.setWidth((int)((0d + views.get("pnlmobile").vw.getLeft() + views.get("pnlmobile").vw.getWidth()) - (views.get("pnlmobile").vw.getLeft())));
views.get("lbllogin").vw.setHeight((int)((views.get("pnlmobile").vw.getHeight())));
views.get("lbllogin").vw.setTop((int)(0d + views.get("pnlmobile").vw.getTop() + views.get("pnlmobile").vw.getHeight() + ((16d) * scale)));
// Spans from 10% to 90% of the width, so its width is 0.8*width; it is 48*scale high and starts
// 16*scale below lbllogin.
views.get("lblqavanin").vw.setLeft((int)(0.1d * width));
views.get("lblqavanin").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
views.get("lblqavanin").vw.setTop((int)(0d + views.get("lbllogin").vw.getTop() + views.get("lbllogin").vw.getHeight() + ((16d) * scale)));
views.get("lblqavanin").vw.setHeight((int)(((0d + views.get("lbllogin").vw.getTop() + views.get("lbllogin").vw.getHeight() + ((64d) * scale)) - (views.get("lbllogin").vw.getTop() + views.get("lbllogin").vw.getHeight() + ((16d) * scale)))));
views.get("pnlcode").vw.setLeft((int)(0d));
views.get("pnlcode").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnlcode").vw.setTop((int)(0d));
views.get("pnlcode").vw.setHeight((int)((1d * height) - (0d)));
// The code and register screens repeat the first screen's logo and title placement with their own
// views.
views.get("imglogo2").vw.setLeft((int)(0.5d * width - ((75d) * scale)));
views.get("imglogo2").vw.setWidth((int)((0.5d * width + ((75d) * scale)) - ((0.5d * width - ((75d) * scale)))));
views.get("imglogo2").vw.setTop((int)(0.1d * height));
views.get("imglogo2").vw.setHeight((int)((0.1d * height + ((50d) * scale)) - ((0.1d * height))));
views.get("lbltitlecode").vw.setLeft((int)(0.5d * width - ((150d) * scale)));
views.get("lbltitlecode").vw.setWidth((int)((0.5d * width + ((150d) * scale)) - ((0.5d * width - ((150d) * scale)))));
views.get("lbltitlecode").vw.setTop((int)(0d + views.get("imglogo2").vw.getTop() + views.get("imglogo2").vw.getHeight()));
views.get("lbltitlecode").vw.setHeight((int)(((0d + views.get("imglogo2").vw.getTop() + views.get("imglogo2").vw.getHeight() + ((104d) * scale)) - (views.get("imglogo2").vw.getTop() + views.get("imglogo2").vw.getHeight()))));
views.get("pnlcode1").vw.setLeft((int)(0.5d * width - ((125d) * scale)));
views.get("pnlcode1").vw.setWidth((int)((0.5d * width + ((125d) * scale)) - ((0.5d * width - ((125d) * scale)))));
views.get("pnlcode1").vw.setTop((int)(0d + views.get("lbltitlecode").vw.getTop() + views.get("lbltitlecode").vw.getHeight() + ((8d) * scale)));
views.get("pnlcode1").vw.setHeight((int)(((0d + views.get("lbltitlecode").vw.getTop() + views.get("lbltitlecode").vw.getHeight() + ((56d) * scale)) - (views.get("lbltitlecode").vw.getTop() + views.get("lbltitlecode").vw.getHeight() + ((8d) * scale)))));
views.get("etcode1").vw.setLeft((int)(0d + ((8d) * scale)));
views.get("etcode1").vw.setWidth((int)((views.get("pnlcode1").vw.getWidth() - ((8d) * scale)) - ((8d) * scale)));
views.get("etcode1").vw.setTop((int)(0d));
views.get("etcode1").vw.setHeight((int)((views.get("pnlcode1").vw.getHeight() + ((4d) * scale)) - (0d)));
// Mirrors lbllogin: it takes its horizontal bounds and height from pnlcode1, and its top is
// 16*scale below pnlcode1's bottom.
views.get("lblchekcode1").vw.setLeft((int)(0d + views.get("pnlcode1").vw.getLeft()));
views.get("lblchekcode1").vw.setWidth((int)((0d + views.get("pnlcode1").vw.getLeft() + views.get("pnlcode1").vw.getWidth()) - (views.get("pnlcode1").vw.getLeft())));
views.get("lblchekcode1").vw.setHeight((int)((views.get("pnlcode1").vw.getHeight())));
views.get("lblchekcode1").vw.setTop((int)(0d + views.get("pnlcode1").vw.getTop() + views.get("pnlcode1").vw.getHeight() + ((16d) * scale)));
views.get("pnlregister").vw.setLeft((int)(0d));
views.get("pnlregister").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnlregister").vw.setTop((int)(0d));
views.get("pnlregister").vw.setHeight((int)((1d * height) - (0d)));
views.get("imglogo3").vw.setLeft((int)(0.5d * width - ((75d) * scale)));
views.get("imglogo3").vw.setWidth((int)((0.5d * width + ((75d) * scale)) - ((0.5d * width - ((75d) * scale)))));
views.get("imglogo3").vw.setTop((int)(0.1d * height));
views.get("imglogo3").vw.setHeight((int)((0.1d * height + ((50d) * scale)) - ((0.1d * height))));
// This title is 76*scale high rather than 104*scale, so the register fields start 28*scale higher
// than pnlmobile or pnlcode1.
views.get("lbltitleregister").vw.setLeft((int)(0.5d * width - ((150d) * scale)));
views.get("lbltitleregister").vw.setWidth((int)((0.5d * width + ((150d) * scale)) - ((0.5d * width - ((150d) * scale)))));
views.get("lbltitleregister").vw.setTop((int)(0d + views.get("imglogo3").vw.getTop() + views.get("imglogo3").vw.getHeight()));
views.get("lbltitleregister").vw.setHeight((int)(((0d + views.get("imglogo3").vw.getTop() + views.get("imglogo3").vw.getHeight() + ((76d) * scale)) - (views.get("imglogo3").vw.getTop() + views.get("imglogo3").vw.getHeight()))));
// The name, code and pnlmoaref panels are stacked, each 48*scale high and 8*scale below the bottom
// of the one before.
views.get("pnlname").vw.setLeft((int)(0.5d * width - ((125d) * scale)));
views.get("pnlname").vw.setWidth((int)((0.5d * width + ((125d) * scale)) - ((0.5d * width - ((125d) * scale)))));
views.get("pnlname").vw.setTop((int)(0d + views.get("lbltitleregister").vw.getTop() + views.get("lbltitleregister").vw.getHeight() + ((8d) * scale)));
views.get("pnlname").vw.setHeight((int)(((0d + views.get("lbltitleregister").vw.getTop() + views.get("lbltitleregister").vw.getHeight() + ((56d) * scale)) - (views.get("lbltitleregister").vw.getTop() + views.get("lbltitleregister").vw.getHeight() + ((8d) * scale)))));
views.get("etname").vw.setLeft((int)(0d + ((8d) * scale)));
views.get("etname").vw.setWidth((int)((views.get("pnlname").vw.getWidth() - ((8d) * scale)) - ((8d) * scale)));
views.get("etname").vw.setTop((int)(0d));
views.get("etname").vw.setHeight((int)((views.get("pnlname").vw.getHeight() + ((4d) * scale)) - (0d)));
views.get("pnlcode2").vw.setLeft((int)(0.5d * width - ((125d) * scale)));
views.get("pnlcode2").vw.setWidth((int)((0.5d * width + ((125d) * scale)) - ((0.5d * width - ((125d) * scale)))));
views.get("pnlcode2").vw.setTop((int)(0d + views.get("pnlname").vw.getTop() + views.get("pnlname").vw.getHeight() + ((8d) * scale)));
views.get("pnlcode2").vw.setHeight((int)(((0d + views.get("pnlname").vw.getTop() + views.get("pnlname").vw.getHeight() + ((56d) * scale)) - (views.get("pnlname").vw.getTop() + views.get("pnlname").vw.getHeight() + ((8d) * scale)))));
views.get("etcode2").vw.setLeft((int)(0d + ((8d) * scale)));
views.get("etcode2").vw.setWidth((int)((views.get("pnlcode2").vw.getWidth() - ((8d) * scale)) - ((8d) * scale)));
views.get("etcode2").vw.setTop((int)(0d));
views.get("etcode2").vw.setHeight((int)((views.get("pnlcode2").vw.getHeight() + ((4d) * scale)) - (0d)));
views.get("pnlmoaref").vw.setLeft((int)(0.5d * width - ((125d) * scale)));
views.get("pnlmoaref").vw.setWidth((int)((0.5d * width + ((125d) * scale)) - ((0.5d * width - ((125d) * scale)))));
views.get("pnlmoaref").vw.setTop((int)(0d + views.get("pnlcode2").vw.getTop() + views.get("pnlcode2").vw.getHeight() + ((8d) * scale)));
views.get("pnlmoaref").vw.setHeight((int)(((0d + views.get("pnlcode2").vw.getTop() + views.get("pnlcode2").vw.getHeight() + ((56d) * scale)) - (views.get("pnlcode2").vw.getTop() + views.get("pnlcode2").vw.getHeight() + ((8d) * scale)))));
// Width is taken from pnlcode2, which has the same 250*scale width as pnlmoaref, and height from
// pnlmoaref.
views.get("etmoaref").vw.setLeft((int)(0d + ((8d) * scale)));
views.get("etmoaref").vw.setWidth((int)((views.get("pnlcode2").vw.getWidth() - ((8d) * scale)) - ((8d) * scale)));
views.get("etmoaref").vw.setTop((int)(0d));
views.get("etmoaref").vw.setHeight((int)((views.get("pnlmoaref").vw.getHeight() + ((4d) * scale)) - (0d)));
// Horizontal bounds and height come from pnlcode1 on the code screen, while the top is 16*scale
// below pnlmoaref; pnlcode1 was set earlier in this method, so its values are current here.
views.get("lblchekcode2").vw.setLeft((int)(0d + views.get("pnlcode1").vw.getLeft()));
views.get("lblchekcode2").vw.setWidth((int)((0d + views.get("pnlcode1").vw.getLeft() + views.get("pnlcode1").vw.getWidth()) - (views.get("pnlcode1").vw.getLeft())));
views.get("lblchekcode2").vw.setHeight((int)((views.get("pnlcode1").vw.getHeight())));
views.get("lblchekcode2").vw.setTop((int)(0d + views.get("pnlmoaref").vw.getTop() + views.get("pnlmoaref").vw.getHeight() + ((16d) * scale)));
// Both resend labels span the full width minus a 16*scale margin on each side, are 40*scale high
// and start 8*scale below their check label; lblresendcode2 must come after lblchekcode2 is
// placed, because it reads that label's top and height.
views.get("lblresendcode1").vw.setLeft((int)(0d + ((16d) * scale)));
views.get("lblresendcode1").vw.setWidth((int)((1d * width) - ((16d) * scale) - ((16d) * scale)));
views.get("lblresendcode1").vw.setTop((int)(0d + views.get("lblchekcode1").vw.getTop() + views.get("lblchekcode1").vw.getHeight() + ((8d) * scale)));
views.get("lblresendcode1").vw.setHeight((int)(((0d + views.get("lblchekcode1").vw.getTop() + views.get("lblchekcode1").vw.getHeight() + ((48d) * scale)) - (views.get("lblchekcode1").vw.getTop() + views.get("lblchekcode1").vw.getHeight() + ((8d) * scale)))));
views.get("lblresendcode2").vw.setLeft((int)(0d + ((16d) * scale)));
views.get("lblresendcode2").vw.setWidth((int)((1d * width) - ((16d) * scale) - ((16d) * scale)));
views.get("lblresendcode2").vw.setTop((int)(0d + views.get("lblchekcode2").vw.getTop() + views.get("lblchekcode2").vw.getHeight() + ((8d) * scale)));
views.get("lblresendcode2").vw.setHeight((int)(((0d + views.get("lblchekcode2").vw.getTop() + views.get("lblchekcode2").vw.getHeight() + ((48d) * scale)) - (views.get("lblchekcode2").vw.getTop() + views.get("lblchekcode2").vw.getHeight() + ((8d) * scale)))));
}
}
