// Stand-in for the B4A runtime's BA (event dispatch, pause state, process plumbing): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

/**
 * One BA per module of the process (processBA), one per activity instance (activityBA, which hands
 * its events on to the processBA) and one per class instance (whose subs are instance methods).
 * Subs are found by the lower-cased name without the leading underscore.
 */
public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static final String TAG = "B4A";

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public HashMap<String, Method> htSubs;
    /** The process BA this activity BA hands on to; null for process and class BAs. */
    private final BA processBA;
    /** The class instance whose methods a class BA invokes; null otherwise. */
    private final Object eventsTarget;
    /** Resumable subs waiting in Common.WaitFor, by event name. */
    private final HashMap<String, ArrayList<Object[]>> waitForEvents = new HashMap<String, ArrayList<Object[]>>();

    /** Process BA (processBA == null; the 4th argument is not used) or activity BA (processBA given). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this(context, vg, processBA, SharedProcessBA.ModuleType.ACTIVITY, className);
    }

    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
        Common.Density = context.getResources().getDisplayMetrics().density;
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        this.processBA = processBA;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA(type);
            htSubs = new HashMap<String, Method>();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** Class BA: lives in the parent's context and activity; its subs are methods of the instance. */
    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.className = className;
        this.processBA = null;
        this.eventsTarget = instance;
        this.htSubs = htSubs != null ? htSubs : new HashMap<String, Method>();
    }

    /** Registers every method whose name starts with "_" under its lower-cased name without the "_". */
    public void loadHtSubs(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String event) {
        if (processBA != null)
            return processBA.subExists(event);
        return htSubs.containsKey(event.toLowerCase(cul));
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    /** Stores the pause flag; on resume the messages held while paused run, in order. */
    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value && !sharedProcessBA.held.isEmpty()) {
            ArrayList<Runnable> l = new ArrayList<Runnable>(sharedProcessBA.held);
            sharedProcessBA.held.clear();
            for (Runnable r : l)
                handler.post(r);
        }
    }

    /** Runs r now, or holds it until the module is resumed. */
    public void runWhenResumed(Runnable r) {
        if (sharedProcessBA.isActivityPaused)
            sharedProcessBA.held.add(r);
        else
            r.run();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(final Object sender, final boolean allowDuringPause, final String event,
                              final boolean throwErrorIfMissingSub, final Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        final String name = event.toLowerCase(cul);
        // Here the event is held and raised again on resume. The B4A runtime instead ignores an
        // event raised while its activity is paused and only logs that it did so.
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            runWhenResumed(new Runnable() {
                public void run() {
                    raiseEvent2(sender, allowDuringPause, name, false, params);
                }
            });
            return null;
        }
        if (checkAndRunWaitForEvent(sender, name, params))
            return null;
        Method m = htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, convertParams(m, params));
        } catch (Throwable e) {
            if (e instanceof InvocationTargetException && e.getCause() != null)
                e = e.getCause();
            Log.e(TAG, "Error occurred in sub " + className + "._" + name, e);
            if (e instanceof Exception)
                setLastException((Exception) e);
            return null;
        } finally {
            senderHolder.set(old);
        }
    }

    /** A raw object passed where the sub takes a wrapper is wrapped. */
    private static Object[] convertParams(Method m, Object[] params) throws Exception {
        if (params == null)
            params = new Object[0];
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length && i < params.length; i++) {
            if (params[i] != null && AbsObjectWrapper.class.isAssignableFrom(types[i]) && !types[i].isInstance(params[i]))
                params[i] = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) types[i].getDeclaredConstructor().newInstance(), params[i]);
        }
        return params;
    }

    /** Registers a resumable sub that the next event of this name resumes (Common.WaitFor). */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        if (processBA != null) {
            processBA.waitFor(event, rs, senderFilter);
            return;
        }
        String name = event.toLowerCase(cul);
        ArrayList<Object[]> l = waitForEvents.get(name);
        if (l == null)
            waitForEvents.put(name, l = new ArrayList<Object[]>());
        l.add(new Object[] {rs, senderFilter, this});
    }

    private boolean checkAndRunWaitForEvent(Object sender, String name, Object[] params) {
        ArrayList<Object[]> l = waitForEvents.get(name);
        if (l == null)
            return false;
        for (int i = 0; i < l.size(); i++) {
            Object[] w = l.get(i);
            if (w[1] == null || w[1] == sender) {
                l.remove(i);
                if (l.isEmpty())
                    waitForEvents.remove(name);
                resumeSub((BA) w[2], (ResumableSub) w[0], params);
                return true;
            }
        }
        return false;
    }

    /** Resumes rs, logging an exception it throws. */
    public static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable e) {
            Log.e(TAG, "Error occurred in resumable sub " + rs.getClass().getName(), e);
            if (e instanceof Exception && ba != null)
                ba.setLastException((Exception) e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                try {
                    raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
                } catch (RuntimeException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /** Runs the module's hook sub of this name if it has one; true if it returned True. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs.get(hook);
        if (m == null)
            return false;
        try {
            Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args == null ? new Object[0] : args);
            return Boolean.TRUE.equals(r);
        } catch (Exception e) {
            Log.e(TAG, "Error in hook " + hook, e);
            return false;
        }
    }

    /**
     * Empty in this stub, so an activity result is dropped. The B4A runtime passes the result on
     * to the object that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /**
     * Always false here. The B4A runtime reports whether the BA runs in the rapid debugger's shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    /** Whole numbers are written without a fraction, others in plain decimals (no exponent). */
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        if (Double.isNaN(d) || Double.isInfinite(d))
            return String.valueOf(d);
        return java.math.BigDecimal.valueOf(d).toPlainString();
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    /** The index of the first option equal to o (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object o, Object... options) {
        for (int i = 0; i < options.length; i++) {
            Object x = options[i];
            if (o instanceof Number && x instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) x).doubleValue())
                    return i;
            } else if (o == null ? x == null : o.equals(x))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** What a module's process BAs share: the current activity BA, the pause state and the held messages. */
    public static class SharedProcessBA {
        public enum ModuleType {ACTIVITY, SERVICE, RECEIVER}
        public final ModuleType moduleType;
        public WeakReference<BA> activityBA;
        public volatile boolean isActivityPaused;
        final ArrayList<Runnable> held = new ArrayList<Runnable>();
        Exception lastException;

        public SharedProcessBA(ModuleType moduleType) {
            this.moduleType = moduleType;
        }
    }

    /** Base of the generated state machines of subs that Sleep or WaitFor. */
    public static abstract class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Implemented by classes that answer subs by name themselves. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
