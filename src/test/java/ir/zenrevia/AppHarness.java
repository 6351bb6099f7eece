/*
 * Shared helpers for the Robolectric tests. They reach the server on the port from the app's base
 * URL asset, reset the app's static state as a new process would have it, launch activities and
 * run the services they request, and drive the paused main looper until a condition holds. They
 * also read screen and dialog text, press dialog buttons and take started intents. The usual order
 * is newProcess in setup, startServer, launch, then waitUntil before reading with screenText,
 * dialogText, press or started.
 */
package ir.zenrevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: the stand-in server on the app's own base URL, and the host's part for activities. */
public final class AppHarness {
    /**
     * Only static helpers; no instances.
     */
    private AppHarness() {
    }

    /** The port of the app's base URL setting (src/main/assets/baseurl.txt). */
    public static int port() throws IOException {
        // The path is relative to the working directory, and trim drops a trailing newline;
        // getPort gives -1 if the URL names no port.
        String url = Files.readString(Path.of("src/main/assets/baseurl.txt")).trim();
        return java.net.URI.create(url).getPort();
    }

    public static backend.StubServer startServer() throws IOException {
        // The server listens on exactly the app's configured port, so the app's requests reach it
        // unchanged.
        return backend.StubServer.start(port());
    }

    /**
     * A new process for the next test: Robolectric keeps the app's statics between tests, so the
     * per-process state of every module (and the starter hand-off) is set back as a new process has it.
     */
    public static void newProcess() throws Exception {
        // Lists the directory that holds main.class, that is every compiled class of the package;
        // this needs the classes as files on disk, since a jar resource does not give a file URI.
        java.io.File[] classes = new java.io.File(main.class.getResource("main.class").toURI()).getParentFile().listFiles();
        for (java.io.File f : classes) {
            String name = f.getName();
            // Nested classes (with $) are skipped, and the 6 characters of ".class" are cut to get
            // the class name.
            if (!name.endsWith(".class") || name.contains("$"))
                continue;
            Class<?> c = Class.forName("ir.zenrevia." + name.substring(0, name.length() - 6));
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                // Only non-final statics can be set back; the finals keep their values.
                if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m))
                    continue;
                field.setAccessible(true);
                // Fields are reset by name only, and any other static keeps what the previous test
                // left in it.
                switch (field.getName()) {
                    case "processBA": case "mostCurrent": case "previousOne": field.set(null, null); break;
                    case "isFirst": case "firstTime": field.set(null, true); break;
                    case "processGlobalsRun": case "afterFirstLayout": field.set(null, false); break;
                }
            }
        }
        // Clearing both flags lets the starter run again for the new application, as in a fresh
        // process.
        Class<?> starter = Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper");
        for (String flag : new String[] {"starterRan", "starting"}) {
            java.lang.reflect.Field field = starter.getDeclaredField(flag);
            field.setAccessible(true);
            field.set(null, false);
        }
        // each test has a new Application (its own files dir): the runtime works in it, as the first BA of a process sets it
        anywheresoftware.b4a.BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        // The package name is read from the context, so it must be set after applicationContext.
        anywheresoftware.b4a.BA.packageName = anywheresoftware.b4a.BA.applicationContext.getPackageName();
    }

    /** Starts an activity as Android does, and runs the services that it starts, as the system would. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // With no intent, Robolectric builds the activity's default one.
        org.robolectric.android.controller.ActivityController<T> c = intent == null
                ? org.robolectric.Robolectric.buildActivity(cls) : org.robolectric.Robolectric.buildActivity(cls, intent);
        // setup runs the whole start-up sequence through resume and visible, so the activity has
        // its window before services run.
        c.setup();
        // Services run after setup because the activity asks for them while it starts.
        runServices();
        return c.get();
    }

    /** Creates and starts each service that the app asked for since the last call. */
    @SuppressWarnings("unchecked")
    public static void runServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent svc;
        // The loop drains the queue, so services started by these services during startCommand are
        // also run before it ends.
        while ((svc = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> c = (Class<? extends android.app.Service>) Class.forName(svc.getComponent().getClassName());
                // Each service is created and given one start command with flags 0 and start id 1.
                org.robolectric.Robolectric.buildService(c, svc).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // A started intent naming a class that cannot be loaded ends the test with an
                // unchecked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds (10 s of real time at most). */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The deadline is real time, while each step advances the looper clock by 100 ms, so 10 s
        // may cover much more looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return true;
            try {
                // The short real sleep gives background threads, such as HTTP requests, time to
                // answer between looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure; the interrupt flag is not set again.
                return false;
            }
        }
        return false;
    }

    /** Every text that the activity's window shows, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Both invisible and gone views prune their whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped here, so screenText never has blank lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The latest dialog's message and buttons, or "" when none is showing. */
    public static String dialogText() {
        AlertDialog d = dialog();
        // A dismissed latest dialog also gives "", so a wait does not match a dialog that has
        // already closed.
        if (d == null || !d.isShowing())
            return "";
        // String.valueOf turns a missing message into "null" instead of throwing.
        StringBuilder sb = new StringBuilder(String.valueOf(shadowOf(d).getMessage()));
        // The order is fixed as positive, negative, neutral, so an error dialog reads message,
        // retry, back when retry is positive and back is neutral.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button b = d.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE)
                sb.append('\n').append(b.getText());
        }
        return sb.toString();
    }

    /** Presses a button of the latest dialog (AlertDialog.BUTTON_POSITIVE, ...). */
    public static void press(int which) {
        // There must be a showing dialog with that button, or this throws; idling afterwards runs
        // the work the click posts, such as dismissing or finishing.
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the given one started, or null. */
    public static Intent started(Activity activity) {
        // Each call takes one entry off the queue, so a second call gives the next started
        // activity or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
