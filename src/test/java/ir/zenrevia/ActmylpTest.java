/*
 * Tests actmylp, the user's learning paths, shown as image cards in a paged list, against the
 * server from WithServer. open logs in with a token and launches the screen. list reads the
 * RecyclerView through actmylp.mostCurrent, and rows reports the item count only once layout is
 * done. scrollTo triggers a page load and waits for its progress dialog to close. The token
 * chooses the case: a user with paths, a user with none, and an invalid token.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActmylpTest extends WithServer {
    static final String TITLE = "\u0645\u0647\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0645\u0646";
    static final String NOTHING = "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!";

    static actmylp open(String token) throws Exception {
        login(token);
        return AppHarness.launch(actmylp.class, null);
    }

    static RecyclerView list() {
        return (RecyclerView) actmylp.mostCurrent._lv.getObject();
    }

    /** The rows the list shows once laid out. */
    static int rows() {
        // Returns -1 while a layout is pending, so a wait on rows() == n is not met by a count
        // that is not yet on screen.
        return list().isLayoutRequested() ? -1 : list().getAdapter().getItemCount();
    }

    /** Scrolls the list to a row and waits for the request that it makes to be answered. */
    static void scrollTo(int position) {
        // The wait needs a dialog newer than this one that is no longer showing, meaning the
        // request's progress came and went, and the layout must also be done.
        Dialog before = ShadowDialog.getLatestDialog();
        list().scrollToPosition(position);
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing() && rows() >= 0));
    }

    @Test
    public void pathsAsImageCardsPagedOnScrollAndOpened() throws Exception {
        actmylp a = open("demo-token-ali");
        // The first page holds 20 paths.
        assertTrue(AppHarness.waitUntil(() -> rows() == 20));
        assertTrue(AppHarness.screenText(a).contains(TITLE));
        ImageView card = (ImageView) ((ViewGroup) ((ViewGroup) list().getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The card image is laid out at twice its height in width.
        assertTrue(card.getWidth() > 0 && card.getWidth() == 2 * card.getHeight());

        scrollTo(19);
        // Page 2 adds two rows: 20 + 2 = 22.
        assertEquals(22, rows());
        scrollTo(21); // page 3 is empty: the list ends
        assertEquals(22, rows());

        list().scrollToPosition(0);
        // After scrolling back, the holder for position 1 must exist before it can be clicked; the
        // second path carries slug "path-java".
        assertTrue(AppHarness.waitUntil(() -> list().findViewHolderForAdapterPosition(1) != null));
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = AppHarness.started(a);
        assertEquals(actmylp2.class.getName(), next.getComponent().getClassName());
        assertEquals("path-java", next.getStringExtra("slug"));
    }

    @Test
    public void noPathsShowsNothingFound() throws Exception {
        actmylp a = open("demo-token-maryam");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(NOTHING)));
        assertEquals(0, rows());
    }

    @Test
    public void statusFalseShowsMessageAndAsksAgain() throws Exception {
        // While this config key is set, the server answers with a false status and this message.
        server.config().put("maintenance", "\u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u0633\u062a.");
        open("demo-token-ali");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith("\u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644")));
        assertTrue(AppHarness.dialogText().endsWith("\n" + BACK));
        // The key is removed before pressing, so the request the positive button makes again
        // succeeds.
        server.config().remove("maintenance");
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHarness.waitUntil(() -> rows() == 20));
    }

    @Test
    public void tokenErrorLogsOut() throws Exception {
        actmylp a = open("not-a-token");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith("\n" + EXIT)));
        // pressAndAssertLoggedOut, from WithServer, presses the dialog and checks the logout.
        pressAndAssertLoggedOut(a);
    }

    @Test
    public void failedRequestsOfferRetryAndExit() throws Exception {
        server.stop();
        server = null;
        actmylp a = open("demo-token-ali");
        // The error dialog lists the message, then retry (the positive button), then exit (the
        // neutral button).
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(NET_ERROR + "\n" + RETRY + "\n" + EXIT)));
        server = AppHarness.startServer();
        AppHarness.press(AlertDialog.BUTTON_POSITIVE); // retry
        assertTrue(AppHarness.waitUntil(() -> rows() == 20));

        server.stop(); // the next page fails: exit closes the screen
        server = null;
        // Position 19 makes the next page's request, as scrollTo does. scrollTo is not used here
        // because this request ends in the error dialog.
        list().scrollToPosition(19);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith(NET_ERROR)));
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
    }
}
