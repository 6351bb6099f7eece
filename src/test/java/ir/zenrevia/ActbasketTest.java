/*
 * Robolectric tests that drive the basket screen actbasket against a local HTTP test server, then
 * check both what the screen shows and what the server recorded. Each test logs a token in, builds
 * the activity through open, and waits for the list by polling the screen text. It then acts on
 * views found by walking the visible view tree. Checkout is followed through the VIEW intent for
 * the bank link, the HTML page at that link, and a new intent delivered back to the singleTask
 * basket. api posts straight to the server to read the basket, wallet, courses and transactions.
 * Amounts are compared in the screen's own form, built by fa.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Unqualified server, login, BACK, EXIT, RETRY and pressAndAssertLoggedOut come through
 * WithServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ActbasketTest extends WithServer {
    // what the screen and the stand-in server say
    static final String ITEMS3 = "(\u06f3 \u0645\u062d\u0635\u0648\u0644)", ITEMS2 = "(\u06f2 \u0645\u062d\u0635\u0648\u0644)";
    static final String PHOTOSHOP = "\u0622\u0645\u0648\u0632\u0634 \u0641\u062a\u0648\u0634\u0627\u067e \u0645\u0642\u062f\u0645\u0627\u062a\u06cc";
    static final String IELTS = "\u0622\u06cc\u0644\u062a\u0633 \u0633\u0637\u062d \u06cc\u06a9";
    static final String WALLET = "\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644";
    static final String CHECKOUT = "\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0628\u062f";
    static final String CHECK_CODE = "\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f";
    static final String PAID = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.";
    static final String NOT_PAID = "\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642\u06cc\u062a \u0622\u0645\u06cc\u0632 \u0646\u0628\u0648\u062f";
    static final String MY_COURSES = "\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646";
    static final String TOMAN = "\u062a\u0648\u0645\u0627\u0646";

    /**
     * The controller of the basket last built by open; checkout and returnFromBank drive its
     * lifecycle, so they act only on that basket.
     */
    ActivityController<actbasket> basket;
    final Application app = RuntimeEnvironment.getApplication();

    /** Ali's basket of three above his wallet: list, delete one, wallet, bank link paid, back with success. */
    @Test
    public void basketJob() throws Exception {
        actbasket a = open("demo-token-ali", true);
        // The count label appears only after the basket request has answered, so it is the signal
        // that the rest can be read.
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS3)));
        String s = screen(a);
        // One card shows two prices joined by four spaces, as the screen renders them; 544,000 is
        // the total payable before the wallet is used.
        assertTrue(s, s.contains(PHOTOSHOP) && s.contains(IELTS) && s.contains(fa(120000) + "    " + fa(84000) + " " + TOMAN)
                && s.contains(fa(300000) + " " + TOMAN) && s.contains(WALLET + " (" + fa(250000)) && s.contains(fa(544000) + " " + TOMAN));

        deleteButton(a, 0).performClick(); // the first card: the photoshop course (84,000)
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS2)));
        assertFalse(screen(a).contains(PHOTOSHOP));
        // 544,000 less the deleted card's 84,000 gives the new total of 460,000.
        assertTrue(screen(a).contains(fa(460000) + " " + TOMAN));
        assertEquals("\u062f\u0648\u0631\u0647 \u0627\u0632 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062d\u0630\u0641 \u0634\u062f.", ShadowToast.getTextOfLatestToast());

        text(a, WALLET).performClick(); // 460,000 less the wallet's 250,000; nothing left in it
        assertTrue(screen(a).contains(fa(210000) + " " + TOMAN));
        // The wallet label now shows what is left in the wallet, zero, because all 250,000 went
        // against the total.
        assertTrue(screen(a).contains(WALLET + " (" + fa(0)));

        // checkout stops the basket, as the custom tab covering it would, so the later return
        // reaches a stopped activity.
        String link = checkout(a);
        // Until markPaid is called the server's page sends the browser to the error return; the
        // payment id is the last path segment of the link.
        assertEquals("sampleapp://app/error", bankReturn(link)); // the bank stand-in: not paid yet
        server.markPaid(link.substring(link.lastIndexOf('/') + 1));
        String back = bankReturn(link);
        assertEquals("sampleapp://app/success", back);
        // Android routes the bank's return to the running basket
        android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE), 0);
        assertEquals(actbasket.class.getName(), r.activityInfo.name);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, r.activityInfo.launchMode);
        returnFromBank(back);
        // The success dialog follows the new intent, and by then the srupdatewallet service has
        // been started.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(PAID)));
        assertEquals(PAID + "\n" + MY_COURSES + "\n" + BACK, AppHarness.dialogText());
        assertEquals(srupdatewallet.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The positive button opens actcourse in myCourse mode and finishes the basket.
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(actcourse.class.getName(), next.getComponent().getClassName());
        assertEquals("myCourse", next.getStringExtra("type"));
        assertTrue(a.isFinishing());

        // the server settled it: basket empty, 250,000 from the wallet, courses added, transaction recorded
        assertFalse(api("demo-token-ali", "basket-list", "{}").getBoolean("status"));
        assertEquals(0, api("demo-token-ali", "refresh-token", "{}").getJSONObject("data").getLong("wallet"));
        assertEquals(1, api("demo-token-ali", "my-course-list", "{\"search\":\"" + IELTS + "\"}").getJSONArray("data").length());
        JSONObject t = api("demo-token-ali", "transaction", "{}").getJSONArray("data").getJSONObject(0);
        // The transaction records the basket total after the deletion, 460,000, not the 210,000
        // left for the bank.
        assertEquals(460000, t.getJSONObject("price").getLong("value"));
    }

    @Test
    public void discountCodeWrongRightAndRemoved() throws Exception {
        actbasket a = open("demo-token-ali", false);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS3)));
        RecyclerView list = list(a);
        // The code field sits at the end of the list, so the list is scrolled to its last item
        // before the check-code row can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(CHECK_CODE)));

        applyCode(a, "NOCODE");
        assertEquals("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves the total unchanged at 544,000.
        assertTrue(screen(a).contains(fa(544000) + " " + TOMAN));

        applyCode(a, "off\u06f2\u06f0"); // typed with Persian digits: OFF20, 20% of 544,000
        assertEquals("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641: OFF20")));
        String s = screen(a);
        // 20% of 544,000 is 108,800 off, leaving 435,200; the check-code row is replaced by a row
        // naming the applied code.
        assertTrue(s, s.contains(fa(108800) + " " + TOMAN) && s.contains(fa(435200) + " " + TOMAN) && !s.contains(CHECK_CODE));

        text(a, "\ue5cd").performClick(); // remove the code, after its question
        assertEquals("\u0627\u0632 \u062d\u0630\u0641 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062e\u0648\u062f \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f\n\u0628\u0644\u0647\n" + BACK,
                AppHarness.dialogText());
        // Confirming removes the code on the server: the check-code row comes back and the total
        // returns to 544,000.
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(CHECK_CODE)));
        assertTrue(screen(a).contains(fa(544000) + " " + TOMAN));
        assertEquals("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062d\u0630\u0641 \u0634\u062f.", ShadowToast.getTextOfLatestToast());
    }

    /** Reza's wallet covers his basket of two: the server settles it, no bank. */
    @Test
    public void walletCoveredCheckoutIsSettled() throws Exception {
        actbasket a = open("demo-token-reza", true);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS2)));
        // Two items totalling 520,000; using the wallet brings the sum payable to 0 and leaves
        // 1,480,000 in the wallet, the same figure the server reports after checkout.
        assertTrue(screen(a).contains(fa(520000) + " " + TOMAN));
        text(a, WALLET).performClick();
        assertTrue(screen(a).contains(fa(0) + " " + TOMAN));
        assertTrue(screen(a).contains(WALLET + " (" + fa(1480000)));

        // With nothing left to pay, the server settles the order itself and no VIEW intent is
        // started.
        clickCheckout(a);
        String msg = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f \u0648 \u062f\u0648\u0631\u0647\u200c\u0647\u0627 \u0628\u0647 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f.";
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(msg)));
        assertEquals(msg + "\n" + MY_COURSES + "\n" + BACK, AppHarness.dialogText());
        assertNull(shadowOf(app).getNextStartedActivity()); // no bank page
        assertEquals(srupdatewallet.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(api("demo-token-reza", "basket-list", "{}").getBoolean("status"));
        assertEquals(1480000, api("demo-token-reza", "refresh-token", "{}").getJSONObject("data").getLong("wallet"));
        // Three transactions and five courses are the server's counts for this user after the
        // purchase, old entries included.
        assertEquals(3, api("demo-token-reza", "transaction", "{}").getJSONArray("data").length());
        assertEquals(5, api("demo-token-reza", "my-course-list", "{}").getJSONArray("data").length());
        // The neutral button leaves the basket and, unlike the positive one, starts no activity.
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // back
        assertTrue(a.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bankLinkUnpaidReturnsToCancelMessage() throws Exception {
        actbasket a = open("demo-token-ali", false);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS3)));
        String link = checkout(a);
        // Without markPaid the bank page returns to the error URI.
        String back = bankReturn(link);
        assertEquals("sampleapp://app/error", back);
        returnFromBank(back);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(NOT_PAID)));
        // Dismissing the not-paid dialog keeps the basket open, and the server still holds its
        // three items.
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(a.isFinishing());
        assertTrue(screen(a).contains(ITEMS3)); // still in the basket, here and on the server
        assertEquals(3, api("demo-token-ali", "basket-list", "{}").getJSONObject("data").getJSONArray("details").length());
    }

    /** Deleting the last item, then opening an empty basket: the server's messages (status:false). */
    @Test
    public void emptyBasketShowsItsMessage() throws Exception {
        actbasket a = open("demo-token-reza", false);
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS2)));
        // Position 1 goes first, so the card that remains is at position 0 for the second delete.
        deleteButton(a, 1).performClick();
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains("(\u06f1 \u0645\u062d\u0635\u0648\u0644)")));
        deleteButton(a, 0).performClick();
        String emptied = "\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062e\u0627\u0644\u06cc \u0634\u062f.";
        // Emptying the basket by deletion shows a message whose only button leaves the basket.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(emptied)));
        assertEquals(emptied + "\n\u062e\u0631\u0648\u062c \u0627\u0632 \u0633\u0628\u062f", AppHarness.dialogText());
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());

        // A fresh open of the now empty basket gets a different server message, with the back
        // button.
        actbasket b = open("demo-token-reza", false);
        String empty = "\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.";
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(empty)));
        assertEquals(empty + "\n" + BACK, AppHarness.dialogText());
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(b.isFinishing());
    }

    @Test
    public void tokenErrorLeadsToLogin() throws Exception {
        actbasket a = open("not-a-token", false);
        // An unknown token makes the server report a session error, shown with an exit button that
        // leads to the logout checked by pressAndAssertLoggedOut.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith("\n" + EXIT)));
        assertTrue(AppHarness.dialogText(), AppHarness.dialogText().startsWith("\u0646\u0634\u0633\u062a \u0634\u0645\u0627 \u0645\u0646\u0642\u0636\u06cc"));
        pressAndAssertLoggedOut(a);
    }

    @Test
    public void failedRequestOffersRetryAndExit() throws Exception {
        server.stop();
        server = null;
        actbasket a = open("demo-token-ali", false);
        String failed = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631!";
        String dialog = failed + "\n" + RETRY + "\n" + EXIT;
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(dialog)));
        // A new server is started before retry, so the repeated request succeeds and the error
        // dialog goes away.
        server = AppHarness.startServer();
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // retry
        assertTrue(AppHarness.waitUntil(() -> screen(a).contains(ITEMS3)));
        assertFalse(AppHarness.dialogText().contains(failed));

        server.stop();
        server = null;
        actbasket b = open("demo-token-ali", false);
        // The second basket meets the same failure, and its neutral button closes it.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(dialog)));
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // exit
        assertTrue(b.isFinishing());
    }

    /** The user as the app leaves the process: the token stored, optionally main's start before (its
     *  refresh-token reads the wallet); then the basket, started by its class with no extras. */
    private actbasket open(String token, boolean throughMain) throws Exception {
        login(token);
        if (throughMain) {
            AppHarness.launch(main.class, null);
            // The wait on main's start of actmain marks that main has finished its start-up before
            // the basket is built.
            assertTrue(AppHarness.waitUntil(() -> {
                Intent i = shadowOf(app).getNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(actmain.class.getName());
            }));
        }
        basket = Robolectric.buildActivity(actbasket.class).setup();
        // AppHarness.runServices is called after setup, so the services started while the activity
        // was being built run before the test goes on.
        AppHarness.runServices();
        return basket.get();
    }

    static String screen(actbasket a) {
        return AppHarness.screenText(a);
    }

    /** The shown text view whose text contains the given text. */
    static TextView text(actbasket a, String part) {
        List<TextView> found = new ArrayList<>();
        // Only visible views are searched, and the first match in tree order is returned; the
        // assertion names the missing text when nothing matches.
        find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(part), found);
        assertFalse("no " + part, found.isEmpty());
        return found.get(0);
    }

    static RecyclerView list(actbasket a) {
        List<View> found = new ArrayList<>();
        find(a.getWindow().getDecorView(), v -> v instanceof RecyclerView, found);
        // found.get(0) throws when no visible RecyclerView exists.
        return (RecyclerView) found.get(0);
    }

    /** The delete icon of the card at this position. */
    static View deleteButton(actbasket a, int position) {
        List<TextView> found = new ArrayList<>();
        // The glyph's tag must equal the position as an Integer; a card that is not bound or is
        // out of view gives no match, and get(0) throws.
        find(list(a), v -> v instanceof TextView && "\ue16c".contentEquals(((TextView) v).getText())
                && Integer.valueOf(position).equals(v.getTag()), found);
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> void find(View v, java.util.function.Predicate<View> p, List<T> out) {
        // Invisible and gone views are skipped together with their children, so hidden rows never
        // match.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (p.test(v))
            out.add((T) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                find(((ViewGroup) v).getChildAt(i), p, out);
    }

    /** Types the code and presses "check code"; waits for the server's answer (a toast). */
    void applyCode(actbasket a, String code) {
        List<EditText> et = new ArrayList<>();
        find(a.getWindow().getDecorView(), v -> v instanceof EditText, et);
        et.get(0).setText(code);
        // Counting toasts before the click lets the wait detect the new toast even when its text
        // repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        ((View) text(a, CHECK_CODE).getParent()).performClick();
        assertTrue(AppHarness.waitUntil(() -> ShadowToast.shownToastCount() > toasts));
    }

    void clickCheckout(actbasket a) {
        ((View) text(a, CHECKOUT).getParent()).performClick();
    }

    /** Checkout with a bank link: the custom tab (a VIEW intent) covers the basket. Returns the link. */
    String checkout(actbasket a) {
        clickCheckout(a);
        Intent[] view = new Intent[1];
        // The lambda stores the started intent in the array, because a local variable captured by
        // a lambda cannot be assigned.
        assertTrue(AppHarness.waitUntil(() -> (view[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        // Pausing and stopping the basket mimics the custom tab covering it, so returnFromBank can
        // restart it.
        basket.pause().stop();
        return view[0].getDataString();
    }

    /** The bank page (the stand-in), read as the browser does: where it sends the user back to. */
    static String bankReturn(String link) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
        String page = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The return target is the first url= followed by a sampleapp URI, read up to the closing
        // quote of the page's redirect.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=(sampleapp://[^\"]+)").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** Android delivers the bank's return to the running singleTask basket. */
    void returnFromBank(String uri) {
        // newIntent delivers the VIEW intent to the existing instance; restart and resume then
        // bring it back to the foreground.
        basket.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE));
        basket.restart().resume();
    }

    /** A call to the stand-in server as the app makes it, to read what it settled. */
    static JSONObject api(String token, String endpoint, String body) throws Exception {
        // The raw token goes in as a Bearer Authorization header; the whole response is parsed as
        // one JSON object, and an error status makes getInputStream throw.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + AppHarness.port() + "/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Converts a number as the screen shows it: Persian digits, thousands separated. */
    static String fa(long n) {
        // For example, 544000 formats as 544,000, and each ASCII digit is shifted into the Persian
        // digit range starting at U+06F0; the grouping separator follows the default locale.
        StringBuilder sb = new StringBuilder(String.format("%,d", n));
        for (int i = 0; i < sb.length(); i++)
            if (Character.isDigit(sb.charAt(i)))
                sb.setCharAt(i, (char) ('\u06f0' + sb.charAt(i) - '0'));
        return sb.toString();
    }
}
