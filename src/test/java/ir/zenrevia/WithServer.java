package ir.zenrevia;

import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that run the app against the stand-in server: each test is a new process with a new server. */
public abstract class WithServer {
    protected backend.StubServer server;
    /** The port held while a test keeps the server stopped (AppHarness.stopServer). */
    protected java.io.Closeable down;

    @Before
    public void newProcessAndServer() throws Exception {
        AppHarness.newProcess();
        server = AppHarness.startServer();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null)
            server.stop();
        if (down != null)
            down.close();
    }

    /** The internal file in which the app keeps "Bearer <token>". */
    static File access() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "access");
    }
}
