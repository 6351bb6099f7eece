/*
 * Adds no views. It keeps mostCurrent on the instance in front: onResume sets it, and onPause
 * clears it only while it still refers to this instance, so a newer one is kept.
 */
package ir.zenrevia;

import android.app.Activity;

/**
 * B4A activity module acttransactiondtail: not in the first commit. acttransaction starts it for a
 * transaction (extra walletId). What it would show is not in the first commit, so it shows nothing; it
 * keeps mostCurrent while it is in front, as the other activities do.
 */
public class acttransactiondtail extends Activity {
	public static acttransactiondtail mostCurrent;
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
