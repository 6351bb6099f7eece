/*
 * Sends the SMS Retriever broadcast to actlogin, first for a known user and then for a new one,
 * with the default locale set to "fa". For the known user the filled code logs in; for the new
 * user it only fills the code field. The server field and access() come from WithServer, and
 * ActloginTest supplies the screen helpers.
 */
package ir.zenrevia;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code in the SMS that the device's SMS Retriever service hands the app fills the login screen's code field. */
@RunWith(RobolectricTestRunner.class)
public class ActloginSmsTest extends WithServer {
    @Test
    public void codeFromTheSmsFillsTheCodeField() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("fa")); // the server's codes stay in ASCII digits under it
        try {
            actlogin a = ActloginTest.open();
            ActloginTest.mobile(a).setText("09121234567");
            ActloginTest.clickText(a, ActloginTest.SEND);
            assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(ActloginTest.COUNT_59)));
            sms(server.lastOtp("09121234567")); // the known user's code field fills, which sends it
            ActloginTest.assertLoggedIn(a);

            assertTrue(access().delete()); // logged out: the login screen again, a new user
            actlogin b = ActloginTest.open();
            ActloginTest.mobile(b).setText("09130000001");
            ActloginTest.clickText(b, ActloginTest.SEND);
            assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(b).contains(ActloginTest.COUNT_59)));
            String code = server.lastOtp("09130000001");
            sms(code);
            EditText field = ActloginTest.shown(b, EditText.class).get(2); // name, family, code
            assertTrue(AppHarness.waitUntil(() -> field.getText().toString().equals(code)));
        } finally {
            // Restores the default locale, which is global to the JVM, so later tests in the same
            // process are unaffected.
            Locale.setDefault(locale);
        }
    }

    /** The broadcast in which the SMS Retriever API hands the app an SMS. */
    static void sms(String code) {
        // The action and extra key are the ones the SMS Retriever API uses. The code follows a
        // fixed text prefix, so the receiver has to pick it out of the message.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Zenrevia Code: " + code));
    }
}
