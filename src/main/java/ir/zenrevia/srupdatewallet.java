/*
 * Refreshes the wallet balance in the background. onCreate creates the process BA and raises
 * service_create, which binds _rt to starter's shared request builder. Each start raises
 * service_start, which refreshes the Authorization header from the access file and posts an empty
 * JSON object to refresh-token. The reply comes back through the rtRefreshToken prefix to
 * rtrefreshtoken_onnext or rtrefreshtoken_onerror. Both stop the service; onnext also stores the
 * new wallet and token when the status is true.
 */
package ir.zenrevia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

/**
 * B4A service module srupdatewallet: actbasket starts it after a payment the server settled. With
 * the stored login it asks refresh-token, whose reply carries the wallet, sets starter._wallet and
 * keeps the "access" file and the header in step with the reply's token (as main does), then stops.
 */
public class srupdatewallet extends Service {
	public static BA processBA;
	static srupdatewallet mostCurrent;
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			// Created only once per process; a service restarted in the same process keeps the
			// same BA and subs.
			processBA = new BA(this.getApplicationContext(), null, null, BA.SharedProcessBA.ModuleType.SERVICE, "ir.zenrevia.srupdatewallet");
			processBA.loadHtSubs(this.getClass());
		}
		BA.LogInfo("*** Service (srupdatewallet) Create ***");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (srupdatewallet) Start **");
		IntentWrapper _wrapper = new IntentWrapper();
		_wrapper.setObject(intent);
		processBA.raiseEvent(null, "service_start", _wrapper);
		// START_NOT_STICKY: if the process is killed, Android does not restart the service to
		// repeat the request.
		return START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	public static Class<?> getObject() {
		return srupdatewallet.class;
	}
/**
 * Created in _process_globals and initialised in service_create, which comes before any
 * service_start uses it.
 */
public static Retrofit _rt = null;
public static String  _process_globals() throws Exception{
_rt = new Retrofit();
return "";
}
public static String  _service_create() throws Exception{
_rt.Initialize(processBA,starter._builder);
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// The header is set first so the request carries the token currently in the access file.
mycodes._setheader(processBA);
_rt.Json("rtRefreshToken","refresh-token",_rt.toJson(Common.createMap(new Object[0]).getObject()));
return "";
}
/**
 * A reply with status true sets the wallet and stores the new token ("Bearer " prefix, as main);
 * any other reply, like a failed request, leaves them. The service stops either way.
 */
public static String  _rtrefreshtoken_onnext(Amir_ResponseBody _responsebody) throws Exception{
JSONParser _parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
Map _map = _parser.NextObject();
// Only a Boolean true passes. false, or the string "true", leaves the wallet and token as they
// were.
if (_map.Get((Object)("status")).equals((Object)(true))) { 
Map _jmap = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get((Object)("data")))));
// ObjectToNumber accepts either a number or a numeric string; the value is then truncated to int.
starter._wallet = (int) (BA.ObjectToNumber(_jmap.Get((Object)("wallet"))));
// With the prefix, the file holds the full header value that _setheader sends.
File.WriteString(File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_jmap.Get((Object)("accessToken"))));
mycodes._setheader(processBA);
 };
// mostCurrent is the instance set in onCreate, so this stops the running service.
mostCurrent.stopSelf();
return "";
}
public static String  _rtrefreshtoken_onerror(String _error) throws Exception{
// A failed request changes nothing; the error is only logged before the service stops.
Common.LogImpl("1",_error,0);
mostCurrent.stopSelf();
return "";
}
}
