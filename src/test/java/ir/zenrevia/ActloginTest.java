/*
 * Exercises actlogin end to end. open launches main, takes the intent main asked to start and
 * launches that as the login screen. Tests type into the visible EditTexts, tap labels by their
 * exact text, and check the outcome through toasts, dialogs, the countdown and assertLoggedIn.
 * Three numbers cover the cases: 09121234567 logs in with a one-time code, 09130000001 registers,
 * and 09129876543 uses a password. shown and clickText see only visible views, so field indexes
 * count only the fields of the screen's current step.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The login screen as its user meets it: started by main, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActloginTest extends WithServer {
    static final String SEND = "\u0627\u0631\u0633\u0627\u0644 \u06a9\u062f"; // "send code"
    static final String LOGIN = "\u0648\u0631\u0648\u062f"; // "login" button
    static final String SIGN_UP = "\u062b\u0628\u062a\u200c\u0646\u0627\u0645"; // "sign up" button
    static final String COUNT_59 = "\u06f0\u06f0:\u06f5\u06f9\n"; // the countdown's first tick, 00:59
    /**
     * Offered once the countdown reaches zero. The resend test checks that it disappears after a
     * new send.
     */
    static final String RESEND = "\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f";

    @Test
    public void knownUserLogsInWithTheLoggedCode() throws Exception {
        actlogin a = open();
        clickText(a, "\u0627\u06cc\u0631\u0627\u0646 (+\u06f9\u06f8)"); // the country label: Iran (+98)
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(4, popup.getMenu().size()); // the countries of config-app
        // Calls the popup's listener directly with the third of the four items.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        assertTrue(AppHarness.screenText(a).contains("\u062a\u0631\u06a9\u06cc\u0647 (+\u06f9\u06f0)")); // Turkey (+90)
        mobile(a).setText("\u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7"); // in Persian digits
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(COUNT_59)));
        shown(a, EditText.class).get(0).setText(server.lastOtp("09121234567")); // four characters send it
        assertLoggedIn(a);
        assertEquals("\u0639\u0644\u06cc \u0631\u0636\u0627\u06cc\u06cc", starter._userfullname);
        // These values come from the server's profile of the known user, copied into starter's
        // globals on login.
        assertEquals(250000, starter._wallet);
        assertEquals("09121234567", starter._mobile);
        assertTrue(starter._imguserlink.endsWith("avatar-ali.png"));
    }

    @Test
    public void newUserRegistersWithNameAndFamily() throws Exception {
        actlogin a = open();
        mobile(a).setText("09130000001");
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(COUNT_59)));
        // After the send, a new user sees the name, family and code fields in that order, so the
        // code is index 2.
        List<EditText> form = shown(a, EditText.class);
        assertEquals("\u0646\u0640\u0640\u0627\u0645", form.get(0).getHint().toString()); // name
        form.get(0).setText("\u0633\u06cc\u0646\u0627");
        form.get(1).setText("\u0645\u0631\u0627\u062f\u06cc");
        form.get(2).setText(server.lastOtp("09130000001"));
        // Unlike a known user's code, the sign-up form is sent only by this click.
        clickText(a, SIGN_UP);
        assertLoggedIn(a);
        assertEquals("\u0633\u06cc\u0646\u0627 \u0645\u0631\u0627\u062f\u06cc", starter._userfullname);
    }

    @Test
    public void staticPasswordUserIsAskedForThePassword() throws Exception {
        actlogin a = open();
        mobile(a).setText("09129876543");
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(LOGIN + "\n")));
        EditText password = shown(a, EditText.class).get(0);
        assertEquals("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.",
                password.getHint().toString()); // "enter your password"
        password.setText("1357"); // no auto-send, no code sent, no countdown
        // Advances two seconds of main-looper time, so any delayed auto-send or start would
        // already have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, nextStarted());
        assertEquals(null, server.lastOtp("09129876543"));
        assertFalse(AppHarness.screenText(a).contains("\u06f0\u06f0:"));
        clickText(a, LOGIN);
        assertLoggedIn(a);
    }

    @Test
    public void wrongCodeShowsServerMessageAndCountdownOffersResend() throws Exception {
        actlogin a = open();
        mobile(a).setText("09121234567");
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(COUNT_59)));
        String code = server.lastOtp("09121234567");
        // Always a different four-digit code: "4821" becomes "4822", and "9999" becomes
        // (9999+1)%10000 = 0, formatted as "0000".
        shown(a, EditText.class).get(0).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(
                "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a.\n" + BACK)));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        // An empty dialogText means no dialog is showing, and the screen stays open for another
        // try.
        assertEquals("", AppHarness.dialogText());
        assertFalse(a.isFinishing());

        // Sixty seconds of looper time carry the countdown from its first tick to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(AppHarness.screenText(a).contains("\u06f0\u06f0:\u06f0\u06f0\n")); // 00:00
        clickText(a, RESEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(COUNT_59)));
        assertFalse(AppHarness.screenText(a).contains(RESEND));
        // lastOtp now returns the code of the resend, and that code logs in.
        shown(a, EditText.class).get(0).setText(server.lastOtp("09121234567"));
        assertLoggedIn(a);
    }

    @Test
    public void emptyMobileIsRefusedByTheScreen() {
        actlogin a = open();
        clickText(a, SEND);
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!",
                ShadowToast.getTextOfLatestToast()); // "enter the mobile correctly"
        assertEquals("", AppHarness.dialogText()); // no request, no progress
        assertTrue(AppHarness.screenText(a).contains(SEND));
    }

    @Test
    public void failedSendShowsToastAndSendingAgainWorks() throws Exception {
        actlogin a = open();
        // With the server stopped before the send, the request fails.
        server.stop();
        mobile(a).setText("09121234567");
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc!",
                ShadowToast.getTextOfLatestToast()); // "error sending the activation code"
        assertEquals("", AppHarness.dialogText()); // the progress is gone; the number stays for another try
        assertEquals("09121234567", mobile(a).getText().toString());
        // A new server is started, and the same number is sent again without retyping.
        server = AppHarness.startServer();
        clickText(a, SEND);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(COUNT_59)));
    }

    /** actmain started, the login screen finished, "Bearer <token>" in access and as the header. */
    static void assertLoggedIn(actlogin a) throws Exception {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda.
        assertTrue(AppHarness.waitUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(actmain.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
        String access = Files.readString(new File(a.getFilesDir(), "access").toPath());
        assertTrue(access, access.matches("Bearer [0-9a-f]{32}"));
        // The headers field is read through reflection, with access checks turned off, to compare
        // the builder's Authorization header with the stored token.
        java.lang.reflect.Field headers = sylavio.retrofit.RetrofitBuilder.class.getDeclaredField("headers");
        headers.setAccessible(true);
        assertEquals(access, ((java.util.Map<?, ?>) headers.get(starter._builder)).get("Authorization"));
    }

    // ---- the user's part ----

    static actlogin open() {
        // main is launched with no extras. The assertion below requires that the next activity it
        // starts is actlogin.
        AppHarness.launch(main.class, null);
        Intent[] next = new Intent[1];
        assertTrue(AppHarness.waitUntil(() -> (next[0] = nextStarted()) != null));
        assertEquals(actlogin.class.getName(), next[0].getComponent().getClassName());
        actlogin a = AppHarness.launch(actlogin.class, next[0]);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(SEND)));
        return a;
    }

    static EditText mobile(Activity a) {
        return shown(a, EditText.class).get(0);
    }

    static Intent nextStarted() {
        // Robolectric removes the intent it returns from its queue, so each call gives the next
        // one and null once none is left. The password test relies on that null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clickText(Activity a, String text) {
        TextView hit = null; // the last one: a button below a title of the same text
        for (TextView v : shown(a, TextView.class))
            if (v.getText().toString().equals(text))
                hit = v;
        // Fails with the whole screen text, so a missing label shows what was there instead.
        if (hit == null)
            throw new AssertionError("no " + text + " in\n" + AppHarness.screenText(a));
        hit.performClick();
        // Idles the main looper so work the click handler posted runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <V extends View> List<V> shown(Activity a, Class<V> cls) {
        List<V> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), cls, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> cls, List<V> out) {
        // Prunes the whole subtree of a hidden view, unlike Actdownload2Test.find, which still
        // searches a hidden group's children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Pre-order, so the list follows the view tree from the top down; the field indexes in the
        // tests depend on this order.
        if (cls.isInstance(v))
            out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), cls, out);
    }
}
