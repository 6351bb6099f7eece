/*
 * Tests the push path: a broadcast with action b4a_firebasemessaging reaches the app's receiver,
 * which posts notification 1, stores the message in the datanot file, reports its arrival to the
 * server and sends refreshed tokens there. Before each test an access file holds a bearer token,
 * so reports and tokens are sent as that account. The server is then asked, under the ALI key,
 * what it received. A stopped server must not keep later pushes from being handled.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest extends WithServer {
    /**
     * Key under which the server records this account's reports and tokens.
     */
    static final String ALI = "09121234567";

    @Before
    public void loggedIn() throws Exception {
        // Written before any push, so the receiver's report already carries this token.
        Files.writeString(internal("access").toPath(), "Bearer demo-token-ali");
    }

    static File internal(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** Hands a push to the app as the push service does (FirebaseNotificationsService): a broadcast to its receiver. */
    static void push(String event, Bundle data, String token) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage sends the broadcast only to this app, and the event extra selects a received
        // message or a token refresh.
        Intent i = new Intent("b4a_firebasemessaging").setPackage(app.getPackageName()).putExtra("event", event);
        if (data != null)
            i.putExtra("data", data);
        if (token != null)
            i.putExtra("token", token);
        app.sendBroadcast(i);
        // Idling runs the receiver on the main looper before push returns, so the notification
        // exists as soon as the call ends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Bundle message(String id, String title, String subtitle) {
        Bundle b = new Bundle();
        b.putString("notification_id", id);
        b.putString("title", title);
        b.putString("subtitle", subtitle);
        return b;
    }

    static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app posts every message under id 1, so a newer message replaces the one shown.
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void messageIsStoredReportedAndShownAndTokenIsSent() throws Exception {
        push("b4a_messagereceived", message("42", "دوره جدید", "دوره پایتون منتشر شد"), null);

        Notification n = notification();
        assertEquals("دوره جدید", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("دوره پایتون منتشر شد", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(act_notic.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        Properties stored = new Properties();
        // datanot is read as a properties file in UTF-8.
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(internal("datanot")), StandardCharsets.UTF_8)) {
            stored.load(r);
        }
        assertEquals("42", stored.getProperty("notification_id"));
        assertEquals("دوره جدید", stored.getProperty("title"));
        // The report is sent asynchronously, so the test waits for it before checking its body.
        assertTrue(AppHarness.waitUntil(() -> !server.firebaseReports(ALI).isEmpty()));
        assertEquals("{\"notification_id\":\"42\",\"type\":\"arrived\"}", server.firebaseReports(ALI).get(0).toString());

        push("b4a_tokenrefresh", null, "fcm-token-1");
        // The new token is in starter's static _ftoken as soon as push returns, while sending it
        // to the server happens later.
        assertEquals("fcm-token-1", starter._ftoken);
        assertTrue(AppHarness.waitUntil(() -> server.firebaseTokens(ALI).contains("fcm-token-1")));
    }

    @Test
    public void tappedNotificationShowsTheLastMessage() throws Exception {
        push("b4a_messagereceived", message("1", "پیام اول", "متن اول"), null);
        push("b4a_messagereceived", message("2", "پیام دوم", "متن دوم"), null);
        // Launches with the exact intent that the notification's tap would fire.
        act_notic a = AppHarness.launch(act_notic.class, shadowOf(notification().contentIntent).getSavedIntent());
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains("پیام دوم\n")));
        String screen = AppHarness.screenText(a);
        // The second message replaced the first, so nothing of the first one shows.
        assertTrue(screen, screen.contains("متن دوم") && !screen.contains("اول"));
        // Tapping the view whose text is that single icon character closes the screen.
        ActcourseTest.find(a.getWindow().getDecorView(), android.widget.TextView.class, "\ue5c8").performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedReportDoesNotStopTheReceiver() throws Exception {
        server.stop();
        server = null;
        push("b4a_messagereceived", message("7", "پیام", "متن"), null);
        assertEquals("پیام", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The counter sits in an array because the lambda needs an effectively final variable; 20
        // steps of 100 ms give the failed report time to come back.
        int[] steps = {0};
        AppHarness.waitUntil(() -> ++steps[0] >= 20); // the failed report comes back meanwhile
        server = AppHarness.startServer();
        push("b4a_messagereceived", message("8", "پیام دوم", "متن"), null);
        assertEquals("پیام دوم", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(AppHarness.waitUntil(() -> !server.firebaseReports(ALI).isEmpty()));
        // The first report the server holds is for message 8, so the report for message 7 was not
        // sent again once the server returned.
        assertEquals("8", server.firebaseReports(ALI).get(0).getString("notification_id"));
    }
}
