/*
 * Base class for the tests that run the app against the stub server. Before each test it starts a
 * new process and a new server, and after the test it stops the server unless the test has set the
 * field to null. The helpers write and locate the stored login file. The string constants are the
 * labels the dialog assertions compare with.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that run the app against the stand-in server: each test is a new process with a new server. */
public abstract class WithServer {
    /** The screens' own words for a failed request and for their dialogs' buttons. */
    static final String NET_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!";
    static final String RETRY = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f", EXIT = "\u062e\u0631\u0648\u062c",
            BACK = "\u0628\u0627\u0632\u06af\u0634\u062a";
    /**
     * Tests that stop the server themselves set this field to null, or replace it with a server
     * they started.
     */
    protected backend.StubServer server;

    @Before
    public void newProcessAndServer() throws Exception {
        AppHarness.newProcess();
        server = AppHarness.startServer();
    }

    @After
    public void stopServer() throws Exception {
        // Guards the case where a test left the field null after stopping its server.
        if (server != null)
            server.stop();
    }

    /** The internal file in which the app keeps "Bearer <token>". */
    static File access() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "access");
    }

    /** The login as the app stores it. */
    static void login(String token) throws Exception {
        Files.writeString(access().toPath(), "Bearer " + token);
    }

    /** The token-error dialog's button: the stored login is dropped and the login screen opens in place of the activity. */
    static void pressAndAssertLoggedOut(Activity a) {
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(access().exists());
        assertEquals(actlogin.class.getName(), AppHarness.started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
