/*
 * A command-line runner that shows the app's screens without a device. main starts the stub
 * server, runs Host through JUnitCore so that Robolectric's runner sets up the Android
 * environment, prints the trace of each failure, stops the server and exits with 0 on success or 1
 * on failure. Host can first write a stored login from -Dtoken, then launches main and follows the
 * activities it starts, printing each screen's text and any dialog text.
 */
package ir.zenrevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): brings up the stand-in backend, then does the host's part under
 * Robolectric - creates the launcher activity, runs the main looper, launches each activity that
 * the app starts - and prints what each screen shows. Not one of the tests. With -Dtoken=... the
 * stored login "Bearer <token>" is in place first (e.g. demo-token-ali from stubs/backend/data.json).
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        backend.StubServer server = AppHarness.startServer();
        // Robolectric's environment exists only inside its test runner, so the host code has to
        // run as a JUnit test.
        Result r = JUnitCore.runClasses(Host.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            String token = System.getProperty("token");
            // An empty -Dtoken is ignored, the same as when none is given.
            if (token != null && !token.isEmpty())
                Files.writeString(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "access").toPath(), "Bearer " + token);
            Activity a = AppHarness.launch(main.class, null);
            // At most five screens are followed. The loop also ends as soon as no further activity
            // is launched.
            for (int screen = 0; screen < 5 && a != null; screen++) {
                Intent[] next = new Intent[1];
                AppHarness.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
                int[] steps = {0};
                // The condition becomes true only on its 20th call, so waitUntil keeps polling for
                // 20 steps and gives the screen time to settle before it is printed.
                AppHarness.waitUntil(() -> ++steps[0] >= 20);
                System.out.println("== " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finished)" : "") + " shows:");
                System.out.println(AppHarness.screenText(a).trim());
                String dialog = AppHarness.dialogText();
                if (!dialog.isEmpty())
                    System.out.println("-- dialog:\n" + dialog);
                // Cleared first, so the loop ends unless the next intent names a component. An
                // intent without one, such as a link to view, is only printed.
                a = null;
                if (next[0] != null && next[0].getComponent() != null) {
                    System.out.println("-> starts " + next[0].getComponent().getShortClassName() + " " + next[0].getExtras());
                    a = AppHarness.launch(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
                } else if (next[0] != null) {
                    System.out.println("-> starts " + next[0]);
                }
            }
        }
    }
}
