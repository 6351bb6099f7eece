/*
 * A screen with no views of its own that tracks itself in mostCurrent. onResume sets it, and
 * onPause clears it only while it still points at this instance, so a newer one keeps it.
 */
package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module actcourseinfo: not in the first commit. clscourse starts it for a course (extras
 * slug and isPlayCourse). What it would show is not in the first commit, so it shows nothing; it keeps
 * mostCurrent while it is in front, as the other activities do.
 */
public class actcourseinfo extends Activity {
	public static actcourseinfo mostCurrent;
	public static String  _process_globals() throws Exception{
return "";
}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (mostCurrent == this)
			mostCurrent = null;
	}
}
