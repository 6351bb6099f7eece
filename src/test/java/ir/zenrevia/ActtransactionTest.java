/*
 * Robolectric tests of the transactions screen: each one stores a token, launches the activity,
 * waits for its RecyclerView and reads rows as text. rows reports -1 while a layout is pending, so
 * waits compare only laid-out counts; row scrolls a position into view before taking its holder,
 * and text flattens a row's visible TextViews depth-first into lines. The tests cover row content
 * and which taps open details, the empty-list toast, a server message with status false, a
 * rejected token, and network failure with retry and back.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActtransactionTest extends WithServer {
    /**
     * The tests match these texts exactly, including the three spaces after the colon in the two
     * status lines.
     */
    static final String TITLE = "\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0645\u0646";
    static final String NONE = "\u0634\u0645\u0627 \u062a\u0627\u06a9\u0646\u0648\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u0646\u062f\u0627\u0634\u062a\u0647\u200c\u0627\u06cc\u062f!";
    static final String OK = "\u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634:   \u0645\u0648\u0641\u0642",
            FAILED = "\u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634:   \u0646\u0627\u0645\u0648\u0641\u0642",
            DETAILS = "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u0631\u0627\u06a9\u0646\u0634";

    /**
     * The token is stored before launch because the activity sends its request while it starts.
     */
    static acttransaction open(String token) throws Exception {
        login(token);
        return AppHarness.launch(acttransaction.class, null);
    }

    static RecyclerView list() {
        // Goes through the static mostCurrent, so it always reads the most recently created
        // acttransaction, not a particular instance.
        return (RecyclerView) acttransaction.mostCurrent._lv.getObject();
    }

    static int rows() {
        // -1 while a layout is pending keeps waitUntil from passing on an adapter count that the
        // screen has not yet shown.
        return list().isLayoutRequested() ? -1 : list().getAdapter().getItemCount();
    }

    /** The row at a position, scrolled into view. */
    static View row(int position) {
        // Holders exist only for bound positions, so the list is scrolled first and the wait lasts
        // until the holder at that position appears.
        list().scrollToPosition(position);
        assertTrue(AppHarness.waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a row shows, one a line. */
    static String text(View v) {
        // A hidden view drops its whole subtree, so a row without, say, its details label gives no
        // line for it.
        if (v.getVisibility() != View.VISIBLE)
            return "";
        // Unlike AppHarness.collect, an empty TextView still yields a line, so blank fields keep
        // their place in the expected text.
        if (v instanceof TextView)
            return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        // Views that are neither text nor group add nothing.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void transactionsListedAndSuccessfulPurchaseOpened() throws Exception {
        acttransaction a = open("demo-token-ali");
        // This account has six transactions.
        assertTrue(AppHarness.waitUntil(() -> rows() == 6));
        assertTrue(AppHarness.screenText(a).contains(TITLE));
        // newest first: a failed purchase, then a gift into the wallet, then a successful purchase
        assertEquals("\u06f2\u06f4\u06f0,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646\n\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f1/\u06f2\u06f0 \u06f1\u06f6:\u06f4\u06f5\n"
                + "\u0646\u0648\u0639:   \u062e\u0631\u06cc\u062f \u062f\u0648\u0631\u0647\n" + FAILED + "\n"
                + "\u0634\u0631\u062d:   \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u062e\u0631\u06cc\u062f \u062f\u0648\u0631\u0647 \u0631\u06cc\u200c\u0627\u06a9\u062a\n",
                text(row(0)));
        String gift = text(row(1)); // a successful incoming one: successful, with no details
        assertTrue(gift, gift.contains(OK) && !gift.contains(DETAILS));
        String bought = text(row(2));
        assertTrue(bought, bought.startsWith("\u06f1\u06f0\u06f0,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646\n")
                && bought.contains(OK) && bought.endsWith(DETAILS + "\n"));

        // row 1 is incoming, so the tap starts nothing and started returns null.
        row(1).performClick(); // not an outgoing one: nothing opens
        assertNull(AppHarness.started(a));
        row(2).performClick();
        Intent next = AppHarness.started(a);
        assertEquals(acttransactiondtail.class.getName(), next.getComponent().getClassName());
        // The details screen gets the wallet id of the tapped row as an int extra, 1004 for this
        // one.
        assertEquals(1004, next.getIntExtra("walletId", 0));
    }

    @Test
    public void noTransactionsSaysSo() throws Exception {
        open("demo-token-maryam");
        // The empty case is a toast, not a dialog; String.valueOf turns a missing toast into
        // "null", so the comparison fails until the toast appears.
        assertTrue(AppHarness.waitUntil(() -> NONE.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // Once the empty answer is laid out, rows is 0 rather than -1.
        assertEquals(0, rows());
    }

    @Test
    public void statusFalseShowsMessageAndGoesBack() throws Exception {
        // With a maintenance message configured, the server's reply carries this text, and the
        // dialog must show it followed only by back.
        server.config().put("maintenance", "\u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0633\u062a.");
        acttransaction a = open("demo-token-ali");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(
                "\u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0633\u062a.\n" + BACK)));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tokenErrorLogsOut() throws Exception {
        acttransaction a = open("not-a-token");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith("\n" + EXIT)));
        pressAndAssertLoggedOut(a);
    }

    @Test
    public void failedRequestOffersRetryAndBack() throws Exception {
        server.stop();
        server = null;
        acttransaction a = open("demo-token-ali");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(NET_ERROR + "\n" + RETRY + "\n" + BACK)));
        // The server comes back on the same port before retry is pressed, so the second attempt
        // loads the six rows.
        server = AppHarness.startServer();
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // retry
        assertTrue(AppHarness.waitUntil(() -> rows() == 6));
        assertFalse(a.isFinishing());

        server.stop();
        server = null;
        // A second screen is opened with the server down again, this time to check the back
        // button.
        acttransaction b = open("demo-token-ali");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(NET_ERROR)));
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL); // back
        assertTrue(b.isFinishing());
    }
}
