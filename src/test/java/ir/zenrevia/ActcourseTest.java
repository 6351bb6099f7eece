/*
 * Robolectric tests of the course list screen actcourse in its zone, myCourse and bookmark modes,
 * run against the test server. open starts the activity with the type and title extras and an
 * optional slug. The tests then poll the RecyclerView's item count through cards and scroll to the
 * end to fetch the next page. They search through the EditText's search action and tap cards to
 * check which intent is started next. Other cases cover empty results, server messages, session
 * errors and network failures, each with its dialog.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActcourseTest extends WithServer {
    static final String NO_RESULT = "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!";
    static final String VIEW_COURSE = "\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0648\u0631\u0647";
    /**
     * The glyph that clears an active search.
     */
    static final String CANCEL_GLYPH = "\ue14c";

    static actcourse open(String type, String slug) {
        // The title extra is T- plus the type, so the screen text can be checked for it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), actcourse.class).putExtra("type", type).putExtra("title", "T-" + type);
        if (slug != null)
            i.putExtra("slug", slug);
        return AppHarness.launch(actcourse.class, i);
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> cls, String text) {
        // Depth-first, returning the first match; unlike ActbasketTest's find it also visits
        // hidden views, and a non-null text must equal the whole text and needs cls to be a
        // TextView type for the cast.
        if (cls.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text)))
            return (V) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V r = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (r != null)
                    return r;
            }
        return null;
    }

    static RecyclerView list(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class, null);
    }

    /** The number of cards in the list, or -1 when no list shows. */
    static int cards(Activity a) {
        RecyclerView r = list(a);
        // Gives -1 both when no list exists and when the list is detached from the window.
        return r == null || !r.isAttachedToWindow() ? -1 : r.getAdapter().getItemCount();
    }

    static void scrollToEnd(Activity a) {
        RecyclerView r = list(a);
        // Scrolling to the last card is what asks for the next page; the wait is for the progress
        // dialog to be gone.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        AppHarness.waitUntil(() -> false == progressShowing());
    }

    static boolean progressShowing() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a ProgressDialog that is the latest dialog and still showing counts.
        return d instanceof android.app.ProgressDialog && d.isShowing();
    }

    static void tapCard(Activity a, int position) {
        RecyclerView r = list(a);
        r.scrollToPosition(position);
        // A holder exists only once the RecyclerView has laid out that position, hence the wait
        // after scrolling.
        assertTrue(AppHarness.waitUntil(() -> r.findViewHolderForAdapterPosition(position) != null));
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void search(Activity a, String text) {
        EditText et = find(a.getWindow().getDecorView(), EditText.class, null);
        et.setText(text);
        // The search runs on the keyboard's search action, not on a change of text.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void zoneShowsCardsPageByPageAndOpensCourseInfo() {
        actcourse a = open("zone", "programming");
        // 20 cards make one page.
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        String screen = AppHarness.screenText(a);
        assertTrue(screen, screen.contains("T-zone\n"));
        assertTrue(screen, screen.contains("\u0622\u0645\u0648\u0632\u0634 \u067e\u0627\u06cc\u062a\u0648\u0646 \u0645\u0642\u062f\u0645\u0627\u062a\u06cc\n\u0633\u0627\u0631\u0627 \u0627\u062d\u0645\u062f\u06cc\n\u06f1\u06f5\u06f0,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646"));
        scrollToEnd(a);
        // The second page held 4 cards; after the empty third page the counter stays at 3, and
        // further scrolls add nothing.
        assertEquals(24, cards(a));
        scrollToEnd(a); // page 3 is empty: the list has ended
        scrollToEnd(a);
        assertEquals(24, cards(a));
        assertEquals(3, actcourse._intpageitem);
        tapCard(a, 23);
        Intent next = AppHarness.started(a);
        assertEquals(actcourseinfo.class.getName(), next.getComponent().getClassName());
        assertEquals("linux-2", next.getStringExtra("slug"));
    }

    @Test
    public void myCourseSearchFindsThenCancelShowsWholeListAndOpensPlayer() throws Exception {
        login("demo-token-ali");
        actcourse a = open("myCourse", null);
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        assertTrue(AppHarness.screenText(a).contains(VIEW_COURSE));
        search(a, "\u062c\u0627\u0648\u0627"); // "java": java-1, java-2, javascript-1, javascript-2
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 4));
        // In myCourse mode a card opens the player, not the course info; position 2 of the four
        // results is javascript-1.
        tapCard(a, 2);
        Intent next = AppHarness.started(a);
        assertEquals(actcourseplay.class.getName(), next.getComponent().getClassName());
        assertEquals("javascript-1", next.getStringExtra("slug"));
        View cancel = find(a.getWindow().getDecorView(), TextView.class, CANCEL_GLYPH);
        assertTrue(cancel.isShown());
        cancel.performClick();
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        // Cancel clears the search text and reloads the full list from its first page.
        assertEquals("", find(a.getWindow().getDecorView(), EditText.class, null).getText().toString());
        scrollToEnd(a); // the whole list pages on to its 25th course
        assertEquals(25, cards(a));
        scrollToEnd(a); // page 3 is empty: the list has ended
        search(a, "\u0622\u0645\u0648\u0632\u0634"); // "course": all 25 again, and they page too
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        scrollToEnd(a);
        assertEquals(25, cards(a));
    }

    @Test
    public void searchWithoutTextOrResult() throws Exception {
        login("demo-token-ali");
        actcourse a = open("myCourse", null);
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        // Text of only spaces is rejected by a toast, and the list keeps its 20 cards.
        search(a, "  ");
        assertEquals("\u0645\u062a\u0646 \u062c\u0633\u062a\u062c\u0648 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!", ShadowToast.getTextOfLatestToast());
        assertEquals(20, cards(a));
        search(a, "zzz");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(NO_RESULT)));
        // With no result the list is not shown, so cards gives -1.
        assertEquals(-1, cards(a));
    }

    @Test
    public void bookmarksPageAndOpenCourseInfoAfterASearchInMyCourses() throws Exception {
        login("demo-token-ali");
        actcourse mine = open("myCourse", null);
        assertTrue(AppHarness.waitUntil(() -> cards(mine) == 20));
        search(mine, "\u062c\u0627\u0648\u0627");
        assertTrue(AppHarness.waitUntil(() -> cards(mine) == 4));
        // Backing out of a searched myCourse list before opening bookmarks checks that the
        // bookmark list still pages in full.
        mine.onBackPressed();
        actcourse a = open("bookmark", null);
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        // Bookmark cards lack the view-course label that myCourse cards show.
        assertFalse(AppHarness.screenText(a).contains(VIEW_COURSE));
        scrollToEnd(a);
        assertEquals(22, cards(a));
        tapCard(a, 21);
        assertEquals(actcourseinfo.class.getName(), AppHarness.started(a).getComponent().getClassName());
    }

    @Test
    public void emptyListShowsNoResult() throws Exception {
        login("demo-token-maryam");
        actcourse a = open("myCourse", null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(NO_RESULT)));
        assertEquals(-1, cards(a));
    }

    @Test
    public void unknownZoneShowsServerMessage() {
        actcourse a = open("zone", "no-such-section");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().startsWith("\u0628\u062e\u0634 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.")));
        assertTrue(AppHarness.dialogText().endsWith("\n" + BACK));
        assertEquals(-1, cards(a));
    }

    @Test
    public void backOnServerMessageReloadsTheListShown() throws Exception {
        login("demo-token-ali");
        for (String type : new String[] {"bookmark", "myCourse"}) {
            // The maintenance entry makes the server answer with that message; it is removed
            // before back is pressed, so the reload that follows succeeds.
            server.config().put("maintenance", "down");
            actcourse a = open(type, null);
            assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals("down\n" + BACK)));
            server.config().remove("maintenance");
            AppHarness.press(AlertDialog.BUTTON_POSITIVE);
            assertTrue(type, AppHarness.waitUntil(() -> cards(a) == 20));
            assertEquals(type.equals("myCourse"), AppHarness.screenText(a).contains(VIEW_COURSE));
            // Finishing each screen lets the next loop pass start from a fresh activity.
            a.finish();
        }
    }

    @Test
    public void tokenErrorLeadsToLogin() throws Exception {
        login("not-a-token");
        actcourse a = open("bookmark", null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith("\n" + EXIT)));
        assertTrue(AppHarness.dialogText().startsWith("\u0646\u0634\u0633\u062a \u0634\u0645\u0627 \u0645\u0646\u0642\u0636\u06cc"));
        pressAndAssertLoggedOut(a);
    }

    @Test
    public void failedRequestRetriesAndExits() throws Exception {
        server.stop();
        actcourse a = open("zone", "programming");
        String buttons = "\n" + RETRY + "\n" + EXIT;
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(NET_ERROR + buttons)));
        server = AppHarness.startServer();
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHarness.waitUntil(() -> cards(a) == 20));
        server.stop();
        RecyclerView r = list(a);
        // Scrolling to position 19 asks for the next page while the server is down, so the same
        // error dialog appears partway through the list.
        r.scrollToPosition(19);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(NET_ERROR + buttons)));
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
        server = null;
    }
}
