/*
 * Robolectric tests of how the launcher activity main chooses its first screen: each test runs in
 * a new process with a new server (from WithServer), changes the stored login file, the server's
 * config or the shadow network, launches main through AppHarness, and then checks the dialog it
 * shows or the activity it starts. The work happens asynchronously, so every check polls with
 * AppHarness.waitUntil, either for a dialog's text or for the next intent on the shadow
 * application. Dialogs are answered with AppHarness.press, and each path ends by checking that
 * main is finishing.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends WithServer {

    /**
     * Tests change the active network and its capabilities through the shadow of this manager
     * before main is launched, because main reads them when it starts.
     */
    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The next activity the app starts (waiting for it), or fails. */
    static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the shadow's queue, so the value cannot be read a second time.
        Intent[] next = new Intent[1];
        assertTrue("an activity is started", AppHarness.waitUntil(
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    static void assertStarted(Class<?> cls) {
        // Only the target class name is compared. The intent's action and extras are not checked.
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    /** Waits until a dialog that contains the text shows, and returns the dialog's text. */
    static String awaitDialog(String text) {
        // The failure message includes the dialog text that was shown, so a wrong dialog is
        // visible in the test output. The assertions below show the text as the message followed
        // by the button labels, one per line.
        assertTrue("dialog with " + text + ", shown: " + AppHarness.dialogText(),
                AppHarness.waitUntil(() -> AppHarness.dialogText().contains(text)));
        return AppHarness.dialogText();
    }

    @Test
    public void withoutTokenSplashThenLogin() {
        // There is no access file, so after the splash text main goes straight to actlogin.
        main m = AppHarness.launch(main.class, null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(m).contains("\u0646\u0633\u062e\u0647")));
        Intent[] next = new Intent[1];
        // Polls the same way nextStarted does: the lambda stores the intent it removed from the
        // queue.
        assertTrue(AppHarness.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(actlogin.class.getName(), next[0].getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void storedTokenIsRefreshedOrRejected() throws Exception {
        // The server knows this token, so main's refresh succeeds, fills starter's user fields and
        // opens actmain.
        Files.writeString(access().toPath(), "Bearer demo-token-ali");
        main m = AppHarness.launch(main.class, null);
        assertStarted(actmain.class);
        assertTrue(m.isFinishing());
        assertEquals("علی رضایی", starter._userfullname);
        assertEquals("09121234567", starter._mobile);
        assertEquals(250000, starter._wallet);
        assertTrue(starter._imguserlink.endsWith("img/avatar-ali.png"));
        String stored = Files.readString(access().toPath());
        // After the refresh the stored value is replaced by a token of 32 lower-case hex
        // characters. The message shows what was stored if it is not.
        assertTrue(stored, stored.matches("Bearer [0-9a-f]{32}"));

        // a token the server does not know: access is deleted and the login screen opens
        AppHarness.newProcess();
        Files.writeString(access().toPath(), "Bearer not-a-token");
        main m2 = AppHarness.launch(main.class, null);
        assertStarted(actlogin.class);
        assertTrue(m2.isFinishing());
        // A rejected token deletes the file, unlike a network failure, which keeps it (see
        // failedRequestsOfferRetryAndExit).
        assertFalse(access().exists());
    }

    @Test
    public void updateOfferLaterOrForced() throws Exception {
        // A config appVersion of 2 makes main offer an update. The dialog text is the server's msg
        // followed by the two button labels.
        server.config().put("appVersion", 2);
        main m = AppHarness.launch(main.class, null);
        String text = awaitDialog("دریافت نسخه جدید");
        assertEquals(server.config().getString("msg") + "\nدریافت نسخه جدید\nبعداً", text);
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // later: on to the login check
        assertStarted(actlogin.class);
        assertTrue(m.isFinishing());

        AppHarness.newProcess();
        // With forceUpdate set, the later button is gone and the last label is EXIT.
        server.config().put("forceUpdate", true);
        main m2 = AppHarness.launch(main.class, null);
        assertTrue(awaitDialog("دریافت نسخه جدید").endsWith("دریافت نسخه جدید\n" + EXIT));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // the download link opens
        // The positive button opens the config's linkDownload as an ACTION_VIEW intent, and main
        // finishes.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.config().getString("linkDownload"), view.getDataString());
        assertTrue(m2.isFinishing());
    }

    @Test
    public void configStatusFalseShowsServerMessage() throws Exception {
        // A maintenance entry in the config makes main show that message with the retry and exit
        // buttons.
        server.config().put("maintenance", "سرور در حال به‌روزرسانی است.");
        main m = AppHarness.launch(main.class, null);
        assertEquals("سرور در حال به‌روزرسانی است.\n" + RETRY + "\n" + EXIT, awaitDialog("سرور در حال"));
        // The entry is removed before retry is pressed, so the second config request succeeds and
        // main goes on to login.
        server.config().remove("maintenance");
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // retry: config-app again, then on to login
        assertStarted(actlogin.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void failedRequestsOfferRetryAndExit() throws Exception {
        Files.writeString(access().toPath(), "Bearer demo-token-ali");
        server.stop();
        // The field is set to null so that the @After method does not stop this server a second
        // time.
        server = null;
        main m = AppHarness.launch(main.class, null);
        assertEquals(NET_ERROR + "\n" + RETRY + "\n" + EXIT, awaitDialog(NET_ERROR));

        // retry with the server back (offering an update, so the refresh can be made to fail)
        server = AppHarness.startServer();
        server.config().put("appVersion", 2);
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        awaitDialog("بعداً");
        // The server is stopped while the update dialog is open, so the refresh-token request that
        // follows "later" fails.
        server.stop();
        server = null;
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // later: refresh-token fails
        assertEquals(NET_ERROR + "\n" + RETRY + "\n" + EXIT, awaitDialog(NET_ERROR));
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // exit
        assertTrue(m.isFinishing());
        // Exit starts no activity. The stored login survives a failed request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(access().exists());
    }

    @Test
    public void offlineDialogRetriesOrOpensDownloads() throws Exception {
        // A null active network means offline. The first dialog also offers the offline choice.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        main m = AppHarness.launch(main.class, null);
        assertEquals("اتصال به اینترنت نیاز است!\nبررسی اتصال\nویدان آفلاین\n" + EXIT, awaitDialog("اتصال به اینترنت"));
        // After a retry that is still offline, the dialog has no offline button: only check and
        // exit are offered.
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // still offline: asked again, without the offline choice
        assertEquals("اتصال به اینترنت نیاز است!\nبررسی اتصال\n" + EXIT, awaitDialog("اتصال به اینترنت"));
        // A connected Wi-Fi network lets the next retry go on to the config request.
        shadowOf(connectivity()).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // online now: config-app, then login
        assertStarted(actlogin.class);
        assertTrue(m.isFinishing());

        AppHarness.newProcess();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        main m2 = AppHarness.launch(main.class, null);
        awaitDialog("ویدان آفلاین");
        // The negative button is the offline choice, and it opens actdownload.
        AppHarness.press(AlertDialog.BUTTON_NEGATIVE);
        assertStarted(actdownload.class);
        assertTrue(m2.isFinishing());
    }

    @Test
    public void vpnWarningShowsFirst() {
        // Adding a VPN transport to the active network's capabilities makes main warn before any
        // request is made.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity()).setNetworkCapabilities(connectivity().getActiveNetwork(), vpn);
        main m = AppHarness.launch(main.class, null);
        String text = awaitDialog("فیلترشکن");
        assertTrue(text, text.endsWith("\nادامه"));
        // While the warning is showing, no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // continue: config-app, then login
        assertStarted(actlogin.class);
        assertTrue(m.isFinishing());
    }
}
