package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    backend.StubServer server;

    @Before
    public void setUp() throws Exception {
        AppHarness.newProcess();
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutTokenSplashThenLogin() {
        main m = AppHarness.launch(main.class, null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(m).contains("\u0646\u0633\u062e\u0647")));
        Intent[] next = new Intent[1];
        assertTrue(AppHarness.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(actlogin.class.getName(), next[0].getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
