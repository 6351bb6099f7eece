/*
 * Sets up the process-wide state that every screen reads, and does it once per process.
 * _process_globals builds the request builder from the asset base URL, creates the three typefaces
 * and the default colours, and resets the user fields and lists. It also opens the offline SQLite
 * database and creates its table. onCreate reaches it by reflection through main only while
 * processBA is still null, then raises service_create. onStartCommand raises service_start and
 * releases the activities waiting on the starter. All fields are static, so every module reads and
 * writes the same values until the process ends.
 */
package ir.zenrevia;

import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import sylavio.retrofit.RetrofitBuilder;

/**
 * The Starter service: the first module of the process. Its process globals are what the other
 * modules read (API builder, fonts, colours, links, lists, the user's fields, the offline database).
 * They are set up through main.initializeProcessGlobals, which the activities and the receiver
 * firebasemessaging call as well, so they exist even when this service is never started. Once the
 * service has been created and started it lets the activities that wait for it go on to their
 * layout (ServiceHelper.StarterHelper).
 */
public class starter extends Service {
	/**
	 * The BA shared by the whole process; onCreate's null check on it is what keeps the globals
	 * from being set up a second time.
	 */
	public static BA processBA;
	@Override
	public void onCreate() {
		super.onCreate();
		// processBA is created once per process; the process globals run once, through main.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, BA.SharedProcessBA.ModuleType.SERVICE, "ir.zenrevia.starter");
			processBA.loadHtSubs(this.getClass());
			try {
				// The package name plus ".main" finds main's static initializeProcessGlobals,
				// which is invoked with no instance; any failure is rethrown unchecked, so the
				// service fails to come up rather than running with globals half set.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		BA.LogInfo("*** Service (starter) Create ***");
		// Raised on every creation, also when processBA already existed; _service_create is empty,
		// so nothing more happens here.
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		anywheresoftware.b4a.objects.IntentWrapper _wrapper = new anywheresoftware.b4a.objects.IntentWrapper();
		_wrapper.setObject(intent);
		// The starting intent is wrapped so the B4A event sub receives an IntentWrapper rather
		// than the raw Intent.
		processBA.raiseEvent(null, "service_start", _wrapper);
		// The starter has run: the activities that waited for it now wait for their layout.
		ServiceHelper.StarterHelper.runWaitForLayouts();
		// START_NOT_STICKY: if the system kills the process, the service is not recreated until
		// something starts it again.
		return START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service is only started.
		return null;
	}
/**
 * Base URL (the asset baseurl.txt) and headers of every request; mycodes._setheader keeps its
 * Authorization header in step with the internal file "access".
 */
public static RetrofitBuilder _builder = null;
public static TypefaceWrapper _fontr = null;
public static TypefaceWrapper _fontm = null;
public static TypefaceWrapper _fontb = null;
/**
 * The splash colour until config-app sets the server's colours.
 */
public static int _primarycolor = 0;
public static int _lightprimarycolor = 0;
public static int _colorred = 0;
public static String _aboutlink = "";
public static String _supportlink = "";
public static String _contactlink = "";
/**
 * Maps of country_code from config-app ({country, code}) and of social.
 */
public static List _listcountry = null;
public static List _listsocial = null;
public static String _userfullname = "";
public static String _mobile = "";
public static String _imguserlink = "";
public static int _wallet = 0;
/**
 * The push token; null until firebasemessaging receives one.
 */
public static String _ftoken = null;
/**
 * The image shown while a course or teacher picture loads.
 */
public static String _pathimg = "";
/**
 * The offline database of downloaded files: table tbdata, one row per downloaded file of a course,
 * with the course's title (actdownload lists the courses; actdownload2 lists, plays and deletes their files).
 */
public static anywheresoftware.b4a.sql.SQL _sqloffline = null;
public static String  _process_globals() throws Exception{
_builder = new RetrofitBuilder();
// The asset text is trimmed so a trailing newline in baseurl.txt does not end up in every request
// URL.
_builder.setBaseUrl(File.ReadString(File.getDirAssets(),"baseurl.txt").trim());
// Regular, medium and bold weights of the system sans-serif family, wrapped for the B4A views that
// take a TypefaceWrapper.
_fontr = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.create("sans-serif",Typeface.NORMAL));
_fontm = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.create("sans-serif-medium",Typeface.NORMAL));
_fontb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.create("sans-serif",Typeface.BOLD));
_primarycolor = 0xff0072bc;
_lightprimarycolor = 0xff5aa9e6;
_colorred = 0xffe62400;
_aboutlink = "";
_supportlink = "";
_contactlink = "";
// Both lists start empty but initialized, so readers can take their size or iterate over them
// before config-app fills them.
_listcountry = new List();
_listcountry.Initialize();
_listsocial = new List();
_listsocial.Initialize();
_userfullname = "";
_mobile = "";
_imguserlink = "";
_wallet = 0;
_ftoken = null;
_pathimg = "file:///android_asset/placeholder.png";
_sqloffline = new anywheresoftware.b4a.sql.SQL();
// The true flag creates offline.db in the internal directory when it is missing; with CREATE TABLE
// IF NOT EXISTS after it, a later run keeps the rows already stored.
_sqloffline.Initialize(File.getDirInternal(),"offline.db",true);
_sqloffline.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbdata (courseid INTEGER, course TEXT, fileid INTEGER, lesson TEXT, title TEXT, filename TEXT, filetype TEXT, filetime TEXT)");
// The offline player's speed (actdownload2 reads it before its speed menu first writes it): normal.
if (!File.Exists(File.getDirInternal(),"intSpeed")) File.WriteString(File.getDirInternal(),"intSpeed","1");
// A token stored by an earlier run goes with the requests from the start.
mycodes._setheader(processBA);
return "";
}
/**
 * The event subs raised by onCreate and onStartCommand are empty, so the service does no work
 * beyond the process globals.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
