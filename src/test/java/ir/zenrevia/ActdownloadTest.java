/*
 * Checks actdownload, the list of downloaded courses that main leads to when there is no network,
 * and its hand-off to the actdownload2 player. The setup fills tbdata with three PDF rows across
 * two courses, this time with the course column set, and writes a 3000000-byte file in .stm for
 * each row. The tests reuse helpers from Actdownload2Test, ActcourseTest and MainTest rather than
 * walking the views themselves.
 */
package ir.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main's offline screen: the downloaded courses of tbdata, each opening the downloads player. */
@RunWith(RobolectricTestRunner.class)
public class ActdownloadTest {
    /**
     * The name of course 30. The list must show it, and tapping its card passes it on as the
     * "course" extra.
     */
    static final String PYTHON = "\u0622\u0645\u0648\u0632\u0634 \u067e\u0627\u06cc\u062a\u0648\u0646";

    @Before
    public void downloads() throws Exception {
        AppHarness.newProcess();
        main.initializeProcessGlobals();
        File stm = new File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(), ".stm");
        stm.mkdirs();
        // Each row holds courseid, course name, fileid and filename. Course 12 has two rows but
        // should appear only once in the list.
        Object[][] rows = {{12, Actdownload2Test.COURSE, 1, "c12_1.pdf"}, {12, Actdownload2Test.COURSE, 2, "c12_2.pdf"}, {30, PYTHON, 1, "c30_1.pdf"}};
        for (Object[] r : rows) {
            anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
            args.Initialize();
            for (Object o : new Object[] {r[0], r[1], r[2], "Lesson", "Notes", r[3], "file", "3 pages"})
                args.Add(o);
            starter._sqloffline.ExecNonQuery2("INSERT INTO tbdata (courseid, course, fileid, lesson, title, filename, filetype, filetime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", args);
            try (RandomAccessFile f = new RandomAccessFile(new File(stm, (String) r[3]), "rw")) {
                // 3000000 bytes is a whole number only in units of 1000000 bytes, which the
                // details test below checks.
                f.setLength(3000000);
            }
        }
    }

    @Test
    public void offlineButtonListsDownloadedCoursesAndOpensOne() {
        // With no active network, main shows its offline dialog; the negative button starts
        // actdownload.
        shadowOf(MainTest.connectivity()).setActiveNetworkInfo(null);
        main m = AppHarness.launch(main.class, null);
        MainTest.awaitDialog("\u0648\u06cc\u062f\u0627\u0646 \u0622\u0641\u0644\u0627\u06cc\u0646");
        AppHarness.press(AlertDialog.BUTTON_NEGATIVE);
        actdownload a = AppHarness.launch(actdownload.class, AppHarness.started(m));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(PYTHON)));
        assertTrue(AppHarness.screenText(a).contains(Actdownload2Test.COURSE + "\n"));
        RecyclerView rv = ActcourseTest.list(a);
        // Two items, one per distinct course (12 and 30), although tbdata holds three rows.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second course card, PYTHON.
        ActcourseTest.tapCard(a, 1);
        Intent next = AppHarness.started(a);
        assertEquals(PYTHON, next.getStringExtra("course"));
        actdownload2 player = AppHarness.launch(actdownload2.class, next);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(player).contains(PYTHON)));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(player).contains("Notes")));
        assertEquals(2, Actdownload2Test.list(player).getAdapter().getItemCount()); // its lesson and its one file
    }

    @Test
    public void noDownloadsShowsNoResult() {
        // With tbdata empty, the screen shows only the no-result text, and no RecyclerView is
        // visible.
        starter._sqloffline.ExecNonQuery("DELETE FROM tbdata");
        actdownload a = AppHarness.launch(actdownload.class, null);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains(ActcourseTest.NO_RESULT)));
        assertEquals(null, ActcourseTest.list(a));
    }

    @Test
    public void detailsShowTheSizeOfAFileOfWholeMegabytes() {
        // Runs on this class's setup, so row 1 of course 12 is c12_1.pdf at 3000000 bytes;
        // position 0 is its "Lesson" header.
        actdownload2 a = Actdownload2Test.open("12");
        Actdownload2Test.fileMenu(a, 1, 1);
        assertTrue(AppHarness.dialogText(), AppHarness.dialogText().contains("\u06f3 \u0645\u06af\u0627\u0628\u0627\u06cc\u062a"));
    }
}
