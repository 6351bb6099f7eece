/*
 * Handles Firebase Cloud Messaging broadcasts as a receiver module. onReceive prepares the shared
 * process context once, then raises receiver_receive, which initializes the messaging wrapper with
 * the "fm" event prefix on the first broadcast and passes each intent to it; the wrapper in turn
 * raises fm_messagearrived or fm_tokenrefresh. An arriving message is saved to internal storage,
 * reported to the server and shown as a notification that opens act_notic, while a refreshed token
 * is stored in starter and sent to the server. The static processBA, mostCurrent, _fm and _n2 are
 * shared by every call.
 */
package ir.zenrevia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ReceiverHelper;

@SuppressWarnings("unused")
		public class firebasemessaging extends  BroadcastReceiver {
	/**
	 * Stays true until the first onReceive finishes, so receiver_receive initializes _fm only once
	 * per process.
	 */
	private static boolean firstTime = true;
	/**
	 * Set at the start of each onReceive; the static handlers reach the other modules (_starter,
	 * _mycodes, _act_notic) through it.
	 */
	static firebasemessaging mostCurrent;
	public static BA processBA;
	private ReceiverHelper _receiver;
	/**
	 * Raised by _fm.HandleIntent for an incoming message; reads the notification_id, title and
	 * subtitle keys of its data map.
	 */
	public static String _fm_messagearrived (anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
// Keep the payload so the notification activity can read it later
anywheresoftware.b4a.objects.streams.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datanot",_message.GetData());
// Runs before the Retrofit client is built from starter's builder, so the report request comes
// after the header step.
mostCurrent._mycodes._setheader(processBA);
sylavio.retrofit.Retrofit _retrofit = new sylavio.retrofit.Retrofit();
_retrofit.Initialize(processBA,mostCurrent._starter._builder);
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// A missing notification_id key makes Map.Get return null, and that null is stored as the value.
_m.Put((Object)("notification_id"),_message.GetData().Get((Object)("notification_id")));
_m.Put((Object)("type"),(Object)("arrived"));
// Report to the server that the notification arrived
_retrofit.Json("rtNotifReport","set-firebase-report",_retrofit.toJson(_m.getObject()));
_n2.Initialize2(3);
_n2.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n2.setIcon("icon");
// Tapping the notification opens act_notic, which can read the saved "datanot" file.
_n2.SetInfoNew(processBA,BA.ObjectToCharSequence(_message.GetData().Get((Object)("title"))),BA.ObjectToCharSequence(_message.GetData().Get((Object)("subtitle"))),(Object)(mostCurrent._act_notic.getObject()));
// The fixed id 1 means a newer message replaces the shown notification instead of adding another.
_n2.Notify((int) (1));
return "";
}
public static String _fm_tokenrefresh (String _token) throws Exception{
// Kept in starter so other modules see the latest token even if the request below fails.
mostCurrent._starter._ftoken = _token;
sylavio.retrofit.Retrofit _retrofit = new sylavio.retrofit.Retrofit();
_retrofit.Initialize(processBA,mostCurrent._starter._builder);
// Send the refreshed token to the server
_retrofit.Json("rtSetToken","set-firebase-token",_retrofit.toJson(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("FToken"),(Object)(_token)}).getObject()));
return "";
}
/**
 * Creates the wrappers that receiver_receive and the message handler use; it must have run before
 * the first broadcast is handled.
 */
public static String _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_n2 = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public ir.zenrevia.main _main = null;
public ir.zenrevia.starter _starter = null;
public ir.zenrevia.actlogin _actlogin = null;
public ir.zenrevia.actmain _actmain = null;
public ir.zenrevia.mycodes _mycodes = null;
public ir.zenrevia.actquiz _actquiz = null;
public ir.zenrevia.actteachers _actteachers = null;
public ir.zenrevia.act_notic _act_notic = null;
public ir.zenrevia.actbasket _actbasket = null;
public ir.zenrevia.actcourse _actcourse = null;
public ir.zenrevia.actcourseinfo _actcourseinfo = null;
public ir.zenrevia.actcourseplay _actcourseplay = null;
public ir.zenrevia.actdownload _actdownload = null;
public ir.zenrevia.actdownload2 _actdownload2 = null;
public ir.zenrevia.actetebar _actetebar = null;
public ir.zenrevia.actmylp _actmylp = null;
public ir.zenrevia.actmylp2 _actmylp2 = null;
public ir.zenrevia.actonlineclass _actonlineclass = null;
public ir.zenrevia.actprofile _actprofile = null;
public ir.zenrevia.actquizquestion _actquizquestion = null;
public ir.zenrevia.actteacherdata _actteacherdata = null;
public ir.zenrevia.acttransaction _acttransaction = null;
public ir.zenrevia.acttransactiondtail _acttransactiondtail = null;
public ir.zenrevia.actvideos _actvideos = null;
public ir.zenrevia.actwallet _actwallet = null;
public ir.zenrevia.canceldown _canceldown = null;
public ir.zenrevia.srdownload _srdownload = null;
public ir.zenrevia.srtimequiz _srtimequiz = null;
public ir.zenrevia.srupdatewallet _srupdatewallet = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _n2 = null;
/**
 * The "fm" prefix given to Initialize is what routes message and token events to the fm_ handlers
 * above.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
_fm.Initialize(processBA,"fm");};
_fm.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
/**
 * The report and token request callbacks all return at once, so a failed request is neither logged
 * nor retried.
 */
public static String  _rtnotifreport_onerror(String _error) throws Exception{
return "";
}
public static String  _rtnotifreport_onnext(sylavio.retrofit.Amir_ResponseBody _result) throws Exception{
return "";
}
public static String  _rtsettoken_onerror(String _error) throws Exception{
return "";
}
public static String  _rtsettoken_onnext(sylavio.retrofit.Amir_ResponseBody _result) throws Exception{
return "";
}
/**
 * Subscribes to the "general" topic; nothing in this receiver calls it.
 */
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
return "";
}

@Override
public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
        // Set up the process once, on the first broadcast
        if (processBA == null) {
            // processBA is static, so this setup runs only for the first broadcast in a process.
            if (BA.isShellModeRuntimeCheck(processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ir.zenrevia.firebasemessaging"))) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection so every module's globals
                // exist before any event is raised; a failure is rethrown unchecked.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs so raiseEvent can find receiver_receive by name.
            processBA.loadHtSubs(this.getClass());
        }
		
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");

        anywheresoftware.b4a.objects.IntentWrapper _wrapper = new anywheresoftware.b4a.objects.IntentWrapper();
        _wrapper.setObject(intent);
        // The first-broadcast flag is passed before it is cleared on the next line.
        processBA.raiseEvent(null, "receiver_receive", firstTime, _wrapper);
		firstTime = false;
	}


}
