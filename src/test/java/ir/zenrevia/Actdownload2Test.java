/*
 * Drives the actdownload2 offline player under Robolectric. setUp fills the offline tbdata table
 * and the .stm folder with six downloads across courses 12 and 13. Each test then opens one course
 * through open and works it by tapping rows, the file cards' popup menus or the player's controls.
 * The static helpers find, list, rowView, tap and fileMenu walk the activity's view tree, and
 * ActdownloadTest reuses them. count reads the same table through starter's database. Media
 * durations are registered with ShadowMediaPlayer, so playback can finish and the player's move to
 * the next item can be observed.
 */
package ir.zenrevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The offline player of one course: rows of tbdata and files in DirDefaultExternal/.stm/ are its input. */
@RunWith(RobolectricTestRunner.class)
public class Actdownload2Test {
    /**
     * Passed as the "course" extra. open waits for this text on screen before it returns.
     */
    static final String COURSE = "\u0622\u0645\u0648\u0632\u0634 \u0641\u062a\u0648\u0634\u0627\u067e";
    /**
     * Set in setUp. Tests compare the player's data source and the files' existence against paths
     * in this folder.
     */
    File stm;

    @Before
    public void setUp() throws Exception {
        AppHarness.newProcess();
        // The process's globals open the offline database with starter's schema; the user's downloads go in.
        main.initializeProcessGlobals();
        stm = new File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(), ".stm");
        stm.mkdirs();
        // Course 12 gets five items in two lessons, one of every filetype, and the course-13 row
        // checks that only the requested course is listed. The video and audio get 2000 and 3000
        // ms of media info; the PDF and the exam get 0, so they get none.
        row(12, 1, "Basics", "Intro", "c12_1.mp4", "video", "05:12", 2000);
        row(12, 2, "Basics", "Layers", "c12_2.mp4", "video", "07:40", 2000);
        row(12, 3, "Tools", "Podcast", "c12_3.mp3", "audio", "12:40", 3000);
        row(12, 4, "Tools", "Notes", "c12_4.pdf", "file", "3 pages", 0);
        row(12, 5, "Tools", "Quiz", "c12_5.json", "exam", "10", 0);
        row(13, 1, "Other", "Other course", "c13_1.mp4", "video", "01:00", 2000);
    }

    /** A row as the downloader stores it, and its small file; a media file gets its duration in ms. */
    void row(int courseid, int fileid, String lesson, String title, String filename, String type, String time, int ms) throws Exception {
        // B4A List for ExecNonQuery2. Its order must match the seven placeholders below.
        anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
        args.Initialize();
        for (Object o : new Object[] {courseid, fileid, lesson, title, filename, type, time})
            args.Add(o);
        // The course column is left unset here; the title the tests look for reaches the screen
        // through open's intent extra.
        starter._sqloffline.ExecNonQuery2("INSERT INTO tbdata (courseid, fileid, lesson, title, filename, filetype, filetime) VALUES (?, ?, ?, ?, ?, ?, ?)", args);
        File f = new File(stm, filename);
        // The same four bytes are read back through the content URI in
        // pdfOpensAfterStoragePermission.
        Files.write(f.toPath(), new byte[] {1, 2, 3, 4});
        // The media info is keyed by the same path the player is handed, so the shadow can prepare
        // that file and complete it after ms.
        if (ms > 0)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /**
     * Launches with the name and id extras, then waits in two steps: first for the RecyclerView
     * and the title, then until every adapter item has a child view or more than four rows are
     * laid out.
     */
    static actdownload2 open(String courseid) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), actdownload2.class);
        in.putExtra("course", COURSE);
        in.putExtra("courseid", courseid);
        actdownload2 a = AppHarness.launch(actdownload2.class, in);
        AppHarness.waitUntil(() -> list(a) != null && AppHarness.screenText(a).contains(COURSE));
        // For a course with no rows this holds at once, since 0 children equals 0 items;
        // courseWithoutRowsShowsEmptyList relies on that.
        AppHarness.waitUntil(() -> list(a).getChildCount() == list(a).getAdapter().getItemCount() || list(a).getChildCount() > 4);
        return a;
    }

    static RecyclerView list(actdownload2 a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * Depth-first, returning the first visible match. A hidden view of the class is skipped, but
     * its children are still searched. Returns null when nothing matches.
     */
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE)
            return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** The row at a list position, scrolled into view. */
    static ViewGroup rowView(actdownload2 a, int position) {
        RecyclerView rv = list(a);
        // The scroll only takes effect on a later layout pass, so the view holder is polled for
        // rather than read at once.
        rv.scrollToPosition(position);
        AppHarness.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return (ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(actdownload2 a, int position) {
        rowView(a, position).performClick();
        AppHarness.waitUntil(() -> true);
    }

    /** The file card's menu label (fourth view of the card) of a row, then an item of its popup. */
    static void fileMenu(actdownload2 a, int position, int itemId) {
        ViewGroup card = (ViewGroup) ((ViewGroup) ((ViewGroup) rowView(a, position).getChildAt(0)).getChildAt(0));
        card.getChildAt(3).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // In the callers, item 1 opens the details dialog and item 2 the delete confirmation.
        menu.getMenu().performIdentifierAction(itemId, 0);
        AppHarness.waitUntil(() -> true);
    }

    static String playing() {
        // null while the JZ media manager holds no MediaPlayer; otherwise its last data source,
        // which the tests compare to file paths in stm.
        return cn.jzvd.JZMediaManager.instance().jzMediaInterface.mediaPlayer == null ? null
                : cn.jzvd.JZMediaManager.instance().dataSource;
    }

    @Test
    public void listsLessonsAndPlaysVideoThenNext() {
        actdownload2 a = open("12");
        String screen = AppHarness.screenText(a);
        assertTrue(screen, screen.contains(COURSE) && screen.contains("Basics") && screen.contains("Intro") && screen.contains("\u06f0\u06f5:\u06f1\u06f2"));
        assertFalse(screen.contains("Other course"));
        // Seven items: the five course-12 files plus the two lesson headers "Basics" and "Tools".
        // Position 0 is "Basics", so position 1 is "Intro".
        assertEquals(7, list(a).getAdapter().getItemCount());

        tap(a, 1);
        assertEquals(new File(stm, "c12_1.mp4").getPath(), playing());
        assertTrue(AppHarness.screenText(a).contains("Intro"));
        // the video ends: the next item plays
        assertTrue(AppHarness.waitUntil(() -> new File(stm, "c12_2.mp4").getPath().equals(playing())));
    }

    @Test
    public void speedChosenIsStoredAndApplied() throws Exception {
        actdownload2 a = open("12");
        tap(a, 1);
        View setting = null;
        // Keeps the last touchable TextView whose text is that glyph.
        for (View v : a.getWindow().getDecorView().getTouchables())
            if (v instanceof android.widget.TextView && "\ue8b8".equals(((android.widget.TextView) v).getText().toString()))
                setting = v;
        setting.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Five speed choices. Item id 4 stores "1.5" in the intSpeed file under filesDir and sets
        // ms.speed.
        assertEquals(5, menu.getMenu().size());
        menu.getMenu().performIdentifierAction(4, 0);
        assertEquals("1.5", Files.readString(Path.of(a.getFilesDir().getPath(), "intSpeed")));
        assertEquals(1.5f, actdownload2.ms.speed, 0f);
        // the next video is prepared with the stored speed
        assertTrue(AppHarness.waitUntil(() -> new File(stm, "c12_2.mp4").getPath().equals(playing())));
        // The speed still holds after the player has moved to the next video, so it is applied
        // again from the stored value rather than reset.
        assertEquals(1.5f, actdownload2.ms.speed, 0f);
    }

    @Test
    public void soundPlaysWithSeekBarAndTimer() {
        actdownload2 a = open("12");
        // Position 4 is "Podcast": Basics 0, Intro 1, Layers 2, Tools 3, Podcast 4.
        tap(a, 4);
        // _isplay is 1 while the sound plays and returns to 0 when it ends.
        assertEquals(1, actdownload2._isplay);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screenText(a).contains("\u06f0\u06f0:\u06f0\u06f1")));
        SeekBar bar = find(a.getWindow().getDecorView(), SeekBar.class);
        assertTrue(bar.getProgress() > 0);
        // the sound ends: the player closes; no later item plays (a PDF and an exam)
        assertTrue(AppHarness.waitUntil(() -> actdownload2._isplay == 0));
        assertEquals(0, bar.getProgress());
        // 6 is the exam row, the last of the seven adapter positions.
        assertEquals(6, actdownload2._intpositem);
    }

    @Test
    public void backLabelStopsTheSound() {
        actdownload2 a = open("12");
        tap(a, 4);
        // The sound's MediaPlayer, taken through mostCurrent so its shadow state can be checked
        // after the activity finishes.
        android.media.MediaPlayer mp = actdownload2.mostCurrent._mp.getObject();
        assertTrue(mp.isPlaying());
        ActcourseTest.find(a.getWindow().getDecorView(), android.widget.TextView.class, "\ue5c8").performClick();
        assertTrue(a.isFinishing());
        // END is the MediaPlayer state after release, so the back label released the sound's
        // player as well as finishing the screen.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void pdfOpensAfterStoragePermission() throws Exception {
        actdownload2 a = open("12");
        // Position 5 is the "Notes" PDF row.
        tap(a, 5);
        assertTrue(AppHarness.dialogText().contains("PDF"));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        String perm = "android.permission.WRITE_EXTERNAL_STORAGE";
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(perm));
        // denied: a toast, nothing opens
        a.onRequestPermissionsResult(1, new String[] {perm}, new int[] {-1});
        AppHarness.waitUntil(() -> true);
        assertEquals("\u062f\u0633\u062a\u0631\u0633\u06cc \u063a\u06cc\u0631\u0645\u062c\u0627\u0632!", ShadowToast.getTextOfLatestToast());
        // granted: a viewer gets the PDF as a content:// URI it may read (no file:// URI leaves the app)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        a.onRequestPermissionsResult(1, new String[] {perm}, new int[] {0});
        Intent[] view = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        assertTrue(AppHarness.waitUntil(() -> (view[0] = AppHarness.started(a)) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        assertEquals("content", view[0].getData().getScheme());
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // left open: Robolectric's close of the provider's descriptor needs --add-opens java.base/java.io
        assertArrayEquals(new byte[] {1, 2, 3, 4}, a.getContentResolver().openInputStream(view[0].getData()).readAllBytes());
    }

    @Test
    public void fileDetailsAndDelete() throws Exception {
        File mp4 = new File(stm, "c12_1.mp4");
        try (RandomAccessFile f = new RandomAccessFile(mp4, "rw")) {
            // 1536000 bytes is not a whole number of megabytes, unlike ActdownloadTest's
            // 3000000-byte file.
            f.setLength(1536000);
        }
        // downloaded at noon on 20 March 2024, 1 Farvardin 1403
        mp4.setLastModified(java.time.LocalDateTime.of(2024, 3, 20, 12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        actdownload2 a = open("12");
        // Row 1 is "Intro", the file sized above; item 1 opens its details.
        fileMenu(a, 1, 1);
        String details = AppHarness.dialogText();
        assertTrue(details, details.contains("Intro") && details.contains(COURSE) && details.contains("Basics")
                && details.contains("\u06f1.\u06f5\u06f3 \u0645\u06af\u0627\u0628\u0627\u06cc\u062a") && details.contains("\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f1/\u06f0\u06f1"));
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);

        // delete, first declined, then confirmed
        fileMenu(a, 1, 2);
        assertTrue(AppHarness.dialogText().contains("\u0645\u0637\u0645\u0626\u0646"));
        // The neutral button declines the deletion, and the file stays.
        AppHarness.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(mp4.exists());
        fileMenu(a, 1, 2);
        // The positive button confirms the deletion: the file, the list row and the table row all
        // go.
        AppHarness.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(mp4.exists());
        // 6 is 7 minus the Intro row. The "Basics" header stays because "Layers" is still under
        // it.
        assertEquals(6, list(a).getAdapter().getItemCount());
        AppHarness.waitUntil(() -> true);
        assertFalse(AppHarness.screenText(a).contains("Intro"));
        assertEquals(0, count("c12_1.mp4"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\u062d\u0630\u0641 \u0641\u0627\u06cc\u0644"));
    }

    @Test
    public void courseWithoutRowsShowsEmptyList() {
        // No row has courseid 99. open's second wait passes at once because 0 children equal 0
        // items.
        actdownload2 a = open("99");
        assertTrue(AppHarness.screenText(a).contains(COURSE));
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertEquals(0, list(a).getChildCount());
    }

    static int count(String filename) {
        // Counts the tbdata rows with that filename and closes the cursor before returning.
        anywheresoftware.b4a.sql.SQL.CursorWrapper c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        c.setObject(starter._sqloffline.ExecQuery2("SELECT * FROM tbdata WHERE filename = ?", new String[] {filename}));
        int n = c.getRowCount();
        c.Close();
        return n;
    }
}
