// Stand-in for the B4A runtime's Common keywords (units, Sleep/WaitFor, starting activities and services, dialogs, bitmaps ...): only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.lang.reflect.Field;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Set from the display by every new BA. */
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;
    public static final B4AApplication Application = null;

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Percent of the width of the activity's layout. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (layoutOf(ba).getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (layoutOf(ba).getHeight() * percent / 100);
    }

    private static android.view.View layoutOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = currentActivityBA(ba);
        if (a == null || a.vg == null)
            throw new RuntimeException("No activity layout for PerX/PerY.");
        return a.vg;
    }

    private static BA currentActivityBA(BA ba) {
        return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
    }

    /** The BA's activity, or else the module's current activity, or else null. */
    private static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = currentActivityBA(ba);
        return a == null ? null : a.activity;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    /** At least minimumIntegers integer digits, at most maximumFractions fraction digits, with grouping. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored in this stub, unlike the B4A runtime, where the
        // color sets how the message appears in the IDE's log.
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** A Map initialized with the key/value pairs kv[0], kv[1], kv[2], kv[3] ... */
    public static Map createMap(Object[] kv) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < kv.length; i += 2)
            m.Put(kv[i], kv[i + 1]);
        return m;
    }

    /** Resumes rs with null after ms on the main looper (held while the module is paused). */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA current = currentActivityBA(ba);
                // a sub of an activity instance that was replaced by a newer one is not resumed
                if (ba.activity != null && current != null && current.activity != ba.activity)
                    return;
                ba.runWhenResumed(new Runnable() {
                    public void run() {
                        BA.resumeSub(ba, rs, null);
                    }
                });
            }
        }, Math.max(0, ms));
    }

    /** The next event of that name raised through ba (or its process BA) resumes rs with the event's arguments. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    /** Calls the sub of an activity or service module (by its class) or of a class instance. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA target = targetBA(component);
        if (target == null || target.isActivityPaused() || !target.subExists(sub)) {
            Log.w("B4A", "CallSub: sub " + sub + " not run (module not active).");
            return "";
        }
        return target.raiseEvent2(null, true, sub, false);
    }

    private static BA targetBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class) {
            try {
                Field f = ((Class<?>) component).getDeclaredField("processBA");
                f.setAccessible(true);
                return (BA) f.get(null);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** The module class of a Class, a module name or an Intent. */
    private static Intent intentFor(Context c, Object o) throws ClassNotFoundException {
        if (o instanceof Intent)
            return (Intent) o;
        if (o instanceof anywheresoftware.b4a.AbsObjectWrapper && ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObjectOrNull() instanceof Intent)
            return (Intent) ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObject();
        Class<?> cls = o instanceof Class ? (Class<?>) o : Class.forName(BA.packageName + "." + String.valueOf(o).toLowerCase(BA.cul));
        return new Intent(c, cls);
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = activityOf(ba);
        Intent i = intentFor(c == null ? BA.applicationContext : c, activity);
        if (c == null) {
            c = BA.applicationContext;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(i);
    }

    /** Starts the Android service of the module (a Class, a module name such as "starter", or an Intent). */
    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.startService(intentFor(BA.applicationContext, service));
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing())
            return;
        Msgbox.showProgress(a, text, cancelable);
    }

    public static void ProgressDialogHide() {
        Msgbox.hideProgress();
    }

    public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
        return decode(dir, fileName, null);
    }

    private static ObjectWrapper<Bitmap> decode(String dir, String fileName, BitmapFactory.Options o) throws java.io.IOException {
        InputStream in = File.OpenInput(dir, fileName);
        try {
            Bitmap b = BitmapFactory.decodeStream(in, null, o);
            if (b == null)
                throw new java.io.IOException("Not a bitmap: " + fileName);
            return new ObjectWrapper<Bitmap>(b);
        } finally {
            in.close();
        }
    }

    /** The bitmap scaled down by a power of two while it stays at least width x height. */
    public static ObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int width, int height) throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = File.OpenInput(dir, fileName);
        try {
            BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
        int sample = 1;
        while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
            sample *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = sample;
        return decode(dir, fileName, o2);
    }
}
