/*
 * Static helpers for a video player UI: showing and hiding the status and navigation bars,
 * formatting durations and file names, and sizing the header and footer controller views. The
 * layout methods combine the shared static flags isFullScreenMode, isTranslucentTop and
 * isTranslucentBottom with the window's translucency flags to decide whether a bar's size is added
 * to a view. Navigation bar size comes from comparing the usable display size with the real screen
 * size. Views passed to the layout methods must carry FrameLayout.LayoutParams.
 */
package com.sylavio.exoplayerui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sylavio.exoplayerui.BasePlayer;
import com.sylavio.exoplayerui.R;

import java.lang.reflect.InvocationTargetException;

public class Utils {

    /**
     * Before Jelly Bean the window fullscreen flag is set. From Jelly Bean on, the decor view's
     * system UI visibility is replaced outright, which clears any other visibility flags.
     */
    public static void hideStatusBar(Activity context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    /**
     * Mirrors hideStatusBar. Resetting visibility to SYSTEM_UI_FLAG_VISIBLE also drops flags set
     * by hideNavBar or showNavBar.
     */
    public static void showStatusBar(Activity context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
    /**
     * Only the last extension is removed: "a.b.mp4" becomes "a.b". A null Uri, or one without a path segment, gives "".
     */
    public static String getVideoName(Uri mUri){
        String vdoName = "";
        if (mUri != null && mUri.getLastPathSegment() != null) {
            vdoName = mUri.getLastPathSegment();
            if (vdoName.contains(".")) {
                vdoName = vdoName.substring(0, vdoName.lastIndexOf("."));
            }
        }
        return vdoName;
    }
    public static boolean isLandscape(Context context){
        return context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * When false, loadFullScreen returns at once and the requested orientation is left as it is.
     */
    public static boolean landscapeSupport = true;
    /**
     * Entering fullscreen forces landscape only if the player reports that landscape fits better.
     * Leaving fullscreen always forces portrait. The context must be an Activity, or the cast
     * throws.
     */
    public static void loadFullScreen(boolean fullScreen,Context context,BasePlayer player){
        if (!landscapeSupport)
            return;
        if (fullScreen) {
            if (player.isBetterToBeLandscape())
                ((Activity)context).setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ((Activity)context).setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Shared mode flags read by dpCalNav, dpCalLeftNav and the header and footer layout methods.
     */
    public static boolean isFullScreenMode = false;
    public static boolean isTranslucentBottom = false;
    public static boolean isTranslucentTop = false;


    /**
     * Reads the FLAG_TRANSLUCENT_STATUS bit of the window attributes. Below Lollipop this reports
     * false.
     */
    public static boolean isTranslucentStatus(Activity context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = context.getWindow();
            WindowManager.LayoutParams a = w.getAttributes();
            return (a.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        } else {
            return false;
        }
    }
    public static boolean isTranslucentNavigation(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = context.getWindow();
            WindowManager.LayoutParams a = w.getAttributes();
            return (a.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        } else {
            return false;
        }
    }
    /**
     * Takes the top edge of the decor view's visible display frame as the height, so the result
     * reflects what is currently on screen.
     */
    public static int getStatusBarHeight(Activity context) {
        Rect rectangle = new Rect();
        Window window = context.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }
    /**
     * A navigation bar is assumed whenever the usable size is smaller than the real size on either
     * axis.
     */
    public static boolean hasNavBar(Context context) {
       return getNavigationBarSize(context) != null;
    }
    /**
     * Only ROTATION_90 counts as the bar being on the right. Every other rotation, including 270,
     * counts as the left side.
     */
    public static boolean isNavigationBarRightOfContent(Activity context) {
        return context.getWindowManager().getDefaultDisplay()
                .getRotation() == Surface.ROTATION_90;
    }
    /**
     * Width is checked first. On a 1080x1920 screen with a usable area of 1080x1794, the widths
     * match, so the method returns (1080, 126). In landscape, with 1794x1080 usable out of
     * 1920x1080, it returns (126, 1080). Equal sizes return null.
     */
    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }
        return null;
    }
    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }
    /**
     * From Jelly Bean MR1 on, getRealSize is used. On Ice Cream Sandwich, the raw-size methods are
     * called by reflection, and a failure leaves the fields at 0. Older versions return (0, 0), so
     * getNavigationBarSize then returns null.
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
        }
        return size;
    }
    /**
     * Converts dp to pixels by display density, truncating the result. For example, 10 dp at
     * density 2.75 gives 27 px.
     */
    public static int dp(Context context,int size){
        return (int) (size * context.getResources().getDisplayMetrics().density);
    }
    /**
     * Adds the navigation bar height only in portrait, and only when fullscreen or
     * translucent-bottom mode is on and the window's navigation bar is translucent. For example,
     * 48 dp at density 3 is 144 px, and a 126 px bar makes it 270.
     */
    public static int dpCalNav(Activity context,int size){
        boolean state = false;
        if ((isFullScreenMode || isTranslucentBottom)
                && hasNavBar(context) && isTranslucentNavigation(context))
            state = true;
        size =  (int) (size * context.getResources().getDisplayMetrics().density);
        if (state && !Utils.isLandscape(context))
            size += getNavigationBarSize(context).y;
        return size;
    }

    /**
     * Landscape counterpart of dpCalNav. In fullscreen with a translucent bar on the left, the
     * bar's width is added so content clears it.
     */
    public static int dpCalLeftNav(Activity context,int size){
        boolean state = false;
        if (isFullScreenMode && hasNavBar(context) && isTranslucentNavigation(context)
                && Utils.isLandscape(context))
            state = true;
        size = (int) (size * context.getResources().getDisplayMetrics().density);
        if (state && !isNavigationBarRightOfContent(context))
            size += getNavigationBarSize(context).x;
        return size;
    }

    /**
     * Picks the orientation's dp height and gives it in pixels to the controller. The header gets
     * that height plus the status bar height when the status bar is translucent and fullscreen or
     * translucent-top mode is on, so the controls sit below the status bar.
     */
    public static void setHeaderControllerLayout(ViewGroup header, ViewGroup controller,
                                                 Activity context, int heightPort,
                                                 int heightLand, int h) {
        boolean state = false;
        if ((isFullScreenMode || isTranslucentTop) && isTranslucentStatus(context))
            state = true;
        // portrait uses the last argument, landscape uses heightLand
        h = !Utils.isLandscape(context) ? h : heightLand;
        h =  (int) (h * context.getResources().getDisplayMetrics().density);
        // The controller height is stored before the status bar height is added, so only the
        // header reaches under the status bar.
        controller.getLayoutParams().height = h;
        if (state)
            h += getStatusBarHeight(context);
        ((FrameLayout.LayoutParams) header.getLayoutParams()).height = h;
        ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                rightMargin = 0;
        ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                leftMargin = 0;
        // Both margins were reset to 0 above, so after a rotation only the side holding the
        // navigation bar keeps a margin equal to its width.
        if (isTranslucentNavigation(context) && hasNavBar(context)
                && Utils.isLandscape(context)) {
            if (Utils.isNavigationBarRightOfContent(context))
                ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                        rightMargin = getNavigationBarSize(context).x;
            else
                ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                        leftMargin = getNavigationBarSize(context).x;
        }
        header.requestLayout();

    }

    /**
     * Bottom counterpart of setHeaderControllerLayout. In portrait the footer grows by the
     * navigation bar height. Landscape side margins are applied only in fullscreen mode, not in
     * translucent-bottom mode.
     */
    public static void setFooterControllerLayout(ViewGroup footer, ViewGroup controller,
                                                 Activity context, int heightPort,
                                                 int heightLand) {
        boolean state = false;
        if ((isFullScreenMode || isTranslucentBottom)
 && hasNavBar(context) && isTranslucentNavigation(context))
            state = true;
        int h = !Utils.isLandscape(context) ? heightPort : heightLand;
        h =  (int) (h * context.getResources().getDisplayMetrics().density);
        if (state && !Utils.isLandscape(context))
            h += getNavigationBarSize(context).y;
        ((FrameLayout.LayoutParams) footer.getLayoutParams()).height = h;
        ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                rightMargin = 0;
        ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                leftMargin = 0;
        if (isFullScreenMode && isTranslucentNavigation(context) && hasNavBar(context)
                && Utils.isLandscape(context)) {
            if (Utils.isNavigationBarRightOfContent(context))
                ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                        rightMargin = getNavigationBarSize(context).x;
            else
                ((FrameLayout.LayoutParams) controller.getLayoutParams()).
                        leftMargin = getNavigationBarSize(context).x;
        }
        footer.requestLayout();
    }


    /**
     * The argument is in milliseconds. Hours wrap at 24, and the hours
     * field appears only when it is not zero. For example, 3,725,000 gives 3725 s, which is
     * "01:02:05", while 65,000 gives "01:05".
     */
    public static String secondsToDuration(long millis) {
        // Days are dropped. For example, 90,000,000 ms is 90,000 s, which gives H = 25 % 24 = 1
        // and prints "01:00:00".
        long seconds = millis / 1000;
        int S = (int) (seconds % 60);
        int M = (int) ((seconds / 60) % 60);
        int H = (int) ((seconds / (60 * 60)) % 24);
        if (H == 0)
            return String.format("%02d:%02d", M, S);
        else
            return String.format("%02d:%02d:%02d", H, M, S);
    }

    /**
     * Reads colorAccent, falling back to 0 when it has no value, and recycles the TypedArray after
     * reading.
     */
    public static int getAccentColor(Context context) {
        TypedValue typedValue = new TypedValue();
        int id = typedValue.data;
        TypedArray a = context.obtainStyledAttributes(id, new int[]{R.attr.colorAccent});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * Lays content out behind the system bars while leaving them visible. This replaces the flags
     * set by hideNavBar.
     */
    public static void showNavBar(Activity context){
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Hides the status and navigation bars in immersive mode. LAYOUT_STABLE keeps content from
     * shifting when the bars return.
     */
    public static void hideNavBar(Activity context){
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
