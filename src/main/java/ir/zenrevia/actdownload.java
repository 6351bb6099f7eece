package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module actdownload: not in the first commit. main starts it from the offline dialog.
 * What it would show is not in the first commit, so it shows nothing; it keeps mostCurrent while it is
 * in front, as the other activities do.
 */
public class actdownload extends Activity {
	public static actdownload mostCurrent;
	public static Class<?> getObject() {
		return actdownload.class;
	}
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
