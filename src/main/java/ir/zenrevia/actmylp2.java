/*
 * Has no views. mostCurrent follows the instance in front: each onResume sets it, and onPause
 * clears it only if this instance still holds it.
 */
package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module actmylp2: not in the first commit. actmylp starts it for a learning path (extra
 * slug). What it would show is not in the first commit, so it shows nothing; it keeps mostCurrent
 * while it is in front, as the other activities do.
 */
public class actmylp2 extends Activity {
	public static actmylp2 mostCurrent;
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
