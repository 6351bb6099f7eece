/*
 * Robolectric tests that open the teacher screen with a slug extra and check its header, CV
 * button, paged course list, course taps and error dialogs against the server that WithServer
 * runs. Every check first waits through AppHarness.waitUntil, which advances the main looper until
 * the screen's asynchronous requests have been answered and laid out. The courses helper builds on
 * ActcourseTest.cards and drops the header row, so the counts below are course counts.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActteacherdataTest extends WithServer {
    static final String CV = "\u0645\u0634\u0627\u0647\u062f\u0647 \u0631\u0632\u0648\u0645\u0647";
    static final String COURSES = "\u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0627\u0633\u062a\u0627\u062f:";

    /**
     * Launches through AppHarness.launch, so any services the screen asks for at start are run as
     * well; the slug extra picks which teacher the server answers for.
     */
    static actteacherdata open(String slug) {
        return AppHarness.launch(actteacherdata.class,
                new Intent(RuntimeEnvironment.getApplication(), actteacherdata.class).putExtra("slug", slug));
    }

    /** The teacher's courses in the list (the header row not counted), or -1 when no list shows. */
    static int courses(actteacherdata a) {
        int n = ActcourseTest.cards(a);
        // A negative count (the list not laid out yet) passes through unchanged; otherwise the
        // header row is removed, e.g. 21 cards give 20 courses.
        return n < 0 ? n : n - 1;
    }

    @Test
    public void teacherWithCvShowsHeaderPagesCoursesAndOpensThem() {
        actteacherdata a = open("sara-ahmadi");
        // Waiting for exactly 20 means the first page has arrived and been laid out.
        assertTrue(AppHarness.waitUntil(() -> courses(a) == 20));
        String screen = AppHarness.screenText(a);
        assertTrue(screen, screen.contains("\u0633\u0627\u0631\u0627 \u0627\u062d\u0645\u062f\u06cc\n\u0645\u062f\u0631\u0633 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0646\u0648\u06cc\u0633\u06cc \u067e\u0627\u06cc\u062a\u0648\u0646"));
        assertTrue(screen, screen.contains(CV + "\n" + COURSES + "\n"));
        ((android.view.View) ActcourseTest.find(a.getWindow().getDecorView(), TextView.class, CV).getParent()).performClick(); // the pill
        // The CV opens as an ACTION_VIEW intent on the file's address, not as another screen of
        // the app.
        Intent cv = AppHarness.started(a);
        assertEquals(Intent.ACTION_VIEW, cv.getAction());
        assertEquals("https://zenrevia.example/cv/sara-ahmadi.pdf", cv.getDataString());
        // Scrolling to the end loads page 2, which adds two courses: 20 + 2 = 22.
        ActcourseTest.scrollToEnd(a);
        assertEquals(22, courses(a));
        ActcourseTest.scrollToEnd(a); // page 3 is empty: the list has ended
        ActcourseTest.scrollToEnd(a);
        assertEquals(22, courses(a));
        // The page counter is still 3 after the extra scrolls, so once a page came back empty no
        // further page was asked for.
        assertEquals(3, actteacherdata._intpageitem);
        // With the header at position 0, card 22 is the last course of page 2.
        ActcourseTest.tapCard(a, 22);
        Intent next = AppHarness.started(a);
        assertEquals(actcourseinfo.class.getName(), next.getComponent().getClassName());
        assertEquals("sql-2", next.getStringExtra("slug"));
    }

    @Test
    public void teacherWithoutCvHasNoCvButton() {
        actteacherdata a = open("mohammad-karimi");
        // This teacher has four courses and no CV.
        assertTrue(AppHarness.waitUntil(() -> courses(a) == 4));
        String screen = AppHarness.screenText(a);
        assertTrue(screen, screen.contains("\u0645\u062d\u0645\u062f \u06a9\u0631\u06cc\u0645\u06cc\n"));
        // The end of the bio followed directly by the courses heading shows that no CV pill sits
        // between them.
        assertTrue(screen, screen.contains("\u067e\u0631\u0648\u0698\u0647\u200c\u0645\u062d\u0648\u0631.\n" + COURSES + "\n"));
        assertFalse(screen, screen.contains(CV));
    }

    @Test
    public void unknownTeacherShowsServerMessageAndGoesBack() {
        actteacherdata a = open("no-such-teacher");
        // dialogText joins the message and the visible buttons with newlines, so this
        // teacher-not-found message offers only the back button.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals("\u0627\u0633\u062a\u0627\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.\n" + BACK)));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void tokenErrorLeadsToLogin() throws Exception {
        // A token the server rejects is stored before launch, so the first request already fails
        // on it.
        login("not-a-token");
        actteacherdata a = open("sara-ahmadi");
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().endsWith("\n" + EXIT)));
        pressAndAssertLoggedOut(a);
    }

    @Test
    public void failedRequestRetriesAndGoesBack() throws Exception {
        // Stopping the server before launch makes the first request fail with a dialog offering
        // retry and back.
        server.stop();
        actteacherdata a = open("sara-ahmadi");
        String error = NET_ERROR + "\n" + RETRY + "\n" + BACK;
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(error)));
        // The server is restarted on the same port, so the retry reaches it without any change to
        // the app.
        server = AppHarness.startServer();
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHarness.waitUntil(() -> courses(a) == 20));
        server.stop();
        // Position 20 is the last course card, and reaching it asks for page 2, which fails now
        // that the server is stopped.
        ActcourseTest.list(a).scrollToPosition(20);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.dialogText().equals(error)));
        // Here the neutral button is back, and it finishes the screen.
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
        server = null;
    }
}
