package ir.zenrevia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * B4A service module srupdatewallet: not in the first commit. actbasket starts it after a checkout
 * that the server settled (its comment: it refreshes the wallet balance). How it refreshed the
 * balance is not in the first commit, so the service only runs and stops.
 */
public class srupdatewallet extends Service {
	public static Class<?> getObject() {
		return srupdatewallet.class;
	}
	public static String  _process_globals() throws Exception{
return "";
}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
