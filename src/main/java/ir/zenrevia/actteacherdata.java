/*
 * Fetches one teacher's details and course list from a server and shows them on an Android screen,
 * while mapping the Android lifecycle onto named BA events. onCreate builds a root layout and
 * polls until it has been measured, then afterFirstLayout runs the globals and raises
 * activity_create and activity_resume. _activity_create sets the page to 1 and calls _loaddata,
 * which posts the slug and page number through Retrofit under the "rtData" event prefix; replies
 * arrive in _rtdata_onnext or _rtdata_onerror, each driving a resumable state machine that may
 * wait on a dialog button. On page 1 _createdata builds the header and hands the shared
 * _listcourse to clscourse; on other pages courses are appended to that list. Static state shared
 * by all instances includes mostCurrent, processBA, _intpageitem and _isendpage.
 */
package ir.zenrevia;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;

public class actteacherdata extends Activity implements B4AActivity{
	/**
	 * Instance currently in front, set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set; every static handler below reaches its views and wrappers through it, so
	 * those handlers expect it to be non-null.
	 */
	public static actteacherdata mostCurrent;
	/**
	 * Set to true once WaitForLayout has seen a measured layout, and reset to false in each
	 * onCreate, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, then false; it is
	 * passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance so that at most one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    /**
     * Cached subExists results for the key handlers; null means not yet checked, so each lookup
     * happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built once per process, loading the handler subs of this class and storing
		// the display density for scaling; a later creation instead finishes a stale instance left
		// in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actteacherdata");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actteacherdata).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout has finished creating it, so
        // no events are raised against it too early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the activity BA of any earlier instance until afterFirstLayout supplies a new one.
		processBA.sharedProcessBA.activityBA = null;
		
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout check is posted 5 ms later only when startFromActivity returns true;
        // otherwise this method schedules nothing.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout is not measured yet; reposting instead of waiting
			// keeps the UI thread free.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params so the root keeps
			// those sizes from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs process and activity globals, then raises
	 * activity_create and activity_resume; it does nothing if another instance has become
	 * mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actteacherdata");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actteacherdata", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _activity_create uses the Retrofit,
        // Glide and dialog objects that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actteacherdata) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create because mostCurrent can change while the handler
		// runs; only the current instance is resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actteacherdata) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so any items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items in order; the list is created on the first add and read in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists; any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the call takes over the menu and the method reports true.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and later, items flagged addToBar get setShowAsAction called
				        // by reflection with the value 1.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
            // lowercase.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
				
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id raises activity_actionbarhomeclick and is consumed; every
    // other item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook gets a chance to change the menu, and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when that handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actteacherdata.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook is tried first, then an activity_keypress handler; with no handler the key goes
        // to the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later message and consumed at once,
			// while other keys are handled now. For example, back on API 30 posts HandleKeyDelayed
			// and returns true; back on API 17 calls runDirectly and uses its result.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key; false on the back key finishes the
		 * activity and still consumes it; false on any other key returns false so default handling
		 * follows.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
            // As with keypress, a null or true result from activity_keyup consumes the key.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later GetStartingIntent calls see it instead of the one
		// that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means creation has not finished, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (actteacherdata) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actteacherdata) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // static handlers that run later find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After destruction there is no earlier instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is delivered on a later message through ResumeMessage rather than raised
        	// here.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message only if the instance it was made for is still
     * mostCurrent; it holds that instance weakly, so a collected activity gets no event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actteacherdata mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actteacherdata) Resume **");
		    // mostCurrent is checked again just before the event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// processBA receives the full result first; the hook then gets only the request and result
		// codes, without the Intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates this instance's objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
	    String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each permission, with a grant result
        // of 0 passed as true; the loop indexes grantResults with the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	/**
	 * Runs initializeProcessGlobals of the package's main class by reflection; any failure is
	 * rethrown as RuntimeException, which stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public IntentWrapper _inten = null;
public Amir_Glide _glide = null;
/**
 * Retrofit client set up in _activity_create and used by _loaddata to send requests.
 */
public Retrofit _rt = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
/**
 * Course list shared with clscourse; _createdata replaces it with the response list and later
 * pages append to it.
 */
public anywheresoftware.b4a.objects.collections.List _listcourse = null;
public clscourse _clscoursedata = null;
public StringUtils _su = null;
/**
 * Page number sent with each request; _activity_create sets it to 1, and a value of 1 makes a
 * reply build the whole screen.
 */
public static int _intpageitem = 0;
/**
 * Set when the first reply holds fewer than 20 courses or a later page holds none.
 */
public static boolean _isendpage = false;
public mycodes _mycodes = null;
public main _main = null;
public starter _starter = null;
public actlogin _actlogin = null;
public actmain _actmain = null;
public actquiz _actquiz = null;
public actteachers _actteachers = null;
public act_notic _act_notic = null;
public firebasemessaging _firebasemessaging = null;
public actbasket _actbasket = null;
public actcourse _actcourse = null;
public actcourseinfo _actcourseinfo = null;
public actcourseplay _actcourseplay = null;
public actdownload _actdownload = null;
public actdownload2 _actdownload2 = null;
public actetebar _actetebar = null;
public actmylp _actmylp = null;
public actmylp2 _actmylp2 = null;
public actonlineclass _actonlineclass = null;
public actprofile _actprofile = null;
public actquizquestion _actquizquestion = null;
public acttransaction _acttransaction = null;
public acttransactiondtail _acttransactiondtail = null;
public actvideos _actvideos = null;
public actwallet _actwallet = null;
public canceldown _canceldown = null;
public srdownload _srdownload = null;
public srtimequiz _srtimequiz = null;
public srupdatewallet _srupdatewallet = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Resets paging to page 1, sets the status bar colour, keeps the starting intent so _loaddata can
 * read the slug, sets up Retrofit with the starter's builder and requests the first page. It
 * relies on _globals having created _rt beforehand.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_intpageitem = (int) (1);
_isendpage = false;
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
mostCurrent._rt.Initialize(processBA,starter._builder);
_loaddata();
return "";
}
public static void  _rtdata_onerror(String _error) throws Exception{
// The parent is passed as null; the error text is kept but not shown, and the dialog uses its own
// fixed message.
ResumableSub_rtData_onError rsub = new ResumableSub_rtData_onError(null,_error);
rsub.resume(processBA, null);
}
// Shows a retry/back dialog after a failed request and waits for the user's choice.
public static class ResumableSub_rtData_onError extends BA.ResumableSub {
public ResumableSub_rtData_onError(actteacherdata parent,String _error) {
this.parent = parent;
this._error = _error;
}
actteacherdata parent;
String _error;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state; after WaitFor the method returns with state 7, and the
    // dialog's button event calls resume again with the dialog and action in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
// Builds a non-cancelable dialog with event prefix "mtrError", whose buttons both report through
// mtrerror_buttonpressed.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
this.state = 6;
// A positive press goes to state 3 and a neutral press to state 5; any other action goes straight
// to state 6 and ends.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 6;
// Retrying shows the progress dialog again and resends the request with the same slug and page.
_loaddata();
if (true) break;

case 5:
this.state = 6;
mostCurrent._activity.Finish();
if (true) break;

case 6:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Raised by the "Back" label built in _createdata.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the header panel from the data map (image ring, photo, name, separator, information text,
 * optional CV button and course heading), placing each view below the one before, then creates the
 * course list with the header on top.
 */
public static String  _createdata(anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.objects.PanelWrapper _panelparticipate = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _panelimg = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgteacher = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.PanelWrapper _panelcutting3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblparticipate = null;
int _sumh = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelcv = null;
anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcv = null;
anywheresoftware.b4a.objects.PanelWrapper _panelcutting = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllist = null;
anywheresoftware.b4a.objects.PanelWrapper _panellist = null;
mostCurrent._listcourse.Initialize();
// _listcourse now wraps the response's "courses" list, so later pages appended in _rtdata_onnext
// add to this same list.
mostCurrent._listcourse = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("courses"))));
// Fewer than 20 courses means this is the last page: for example 12 courses sets _isendpage, while
// exactly 20 leaves it false.
if (mostCurrent._listcourse.getSize()<20) { 
_isendpage = true;};
// Hidden label added only to measure how tall the information text needs to be at full width minus
// 32dip; that height is given to the visible information label below.
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblinfo,"",starter._fontr,(int) (14),Common.Colors.White,Common.Gravity.RIGHT);
_lblinfo.setText(BA.ObjectToCharSequence(_data.Get((Object)("information"))));
_lblinfo.setVisible(false);
mostCurrent._activity.AddView((android.view.View)(_lblinfo.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (40)));
_lblinfo.setHeight(mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_lblinfo.getObject()),BA.ObjectToCharSequence(_lblinfo.getText())));
_panelparticipate = new anywheresoftware.b4a.objects.PanelWrapper();
_panelparticipate.Initialize(mostCurrent.activityBA,"");
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
// Back icon label in the Material Icons font with event name "Back", placed at the right edge:
// left = 100%x − 56dip, 40dip wide and 56dip tall.
mycodes._lblcreate(mostCurrent.activityBA,_lblback,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),starter._primarycolor,Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
_lblback.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe5c8)))));
_panelparticipate.AddView((android.view.View)(_lblback.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (56)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 255dip corner radius and a 2dip primary-colour border, which draws a
// ring around the photo.
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (255)),Common.DipToCurrent((int) (2)),starter._primarycolor);
_panelimg = new anywheresoftware.b4a.objects.PanelWrapper();
_panelimg.Initialize(mostCurrent.activityBA,"ChangeImgUser");
_panelimg.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The ring is 88dip square and centred with left = 50%x − 44dip and top 28dip; the 80dip photo
// sits at 50%x − 40dip and top 32dip, so 4dip of ring shows on every side.
_panelparticipate.AddView((android.view.View)(_panelimg.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (44))),Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (88)),Common.DipToCurrent((int) (88)));
_imgteacher = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgteacher.Initialize(mostCurrent.activityBA,"");
// The image URL from the data is loaded with starter._pathimg as thumbnail and circle-cropped into
// the photo view.
mostCurrent._glide.Load(_data.Get((Object)("image"))).ThumbnailRequest(mostCurrent._glide.LoadWith().URI(starter._pathimg)).Apply(mostCurrent._glide.getRO().CircleCrop()).Into((android.widget.ImageView)(_imgteacher.getObject()));
_panelparticipate.AddView((android.view.View)(_imgteacher.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (40))),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (80)));
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblname,"",starter._fontm,(int) (15),starter._primarycolor,Common.Gravity.CENTER);
_lblname.setSingleLine(true);
_lblname.setText(BA.ObjectToCharSequence(_data.Get((Object)("name"))));
// Name top is the ring bottom plus 4dip, so 28 + 88 + 4 = 120dip.
_panelparticipate.AddView((android.view.View)(_lblname.getObject()),Common.DipToCurrent((int) (16)),(int) (_panelimg.getTop()+_panelimg.getHeight()+Common.DipToCurrent((int) (4))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (40)));
_panelcutting3 = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcutting3.Initialize(mostCurrent.activityBA,"");
_panelcutting3.setColor(starter._lightprimarycolor);
// A 1dip separator starts 16dip below the name and is inset 24dip on both sides.
_panelparticipate.AddView((android.view.View)(_panelcutting3.getObject()),Common.DipToCurrent((int) (24)),(int) (_lblname.getTop()+_lblname.getHeight()+Common.DipToCurrent((int) (16))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (48))),Common.DipToCurrent((int) (1)));
_lblparticipate = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblparticipate,"",starter._fontr,(int) (13),Common.Colors.DarkGray,Common.Gravity.RIGHT);
_lblparticipate.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("information"))))));
// The visible information label starts 17dip below the separator and uses the measured height of
// the hidden label.
_panelparticipate.AddView((android.view.View)(_lblparticipate.getObject()),Common.DipToCurrent((int) (16)),(int) (_panelcutting3.getTop()+Common.DipToCurrent((int) (17))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),(int) (_lblinfo.getHeight()));
// _sumh holds the next free y position: the information label's bottom plus 16dip.
_sumh = (int) (_lblparticipate.getTop()+_lblparticipate.getHeight()+Common.DipToCurrent((int) (16)));
// The CV button appears only when cvLink is present; its tag carries the link for _gotocv_click,
// and it starts 1dip wide until its final width is set at the end of this method.
if ((_data.Get((Object)("cvLink")))!= null) { 
_panelcv = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcv.Initialize(mostCurrent.activityBA,"GoToCv");
_panelcv.setTag(_data.Get((Object)("cvLink")));
mycodes._setpanelradii(mostCurrent.activityBA,_panelcv,starter._primarycolor,starter._primarycolor,new float[]{Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12))});
_panelparticipate.AddView((android.view.View)(_panelcv.getObject()),(int) (0),_sumh,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (40)));
_lblcv = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblcv,"",starter._fontm,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
_panelcv.AddView((android.view.View)(_lblcv.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_panelcv.getWidth()-Common.DipToCurrent((int) (32))),(int) (_panelcv.getHeight()));
_lblcv.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("cvTitle"))))));
// After the CV button, _sumh moves to its bottom plus 16dip.
_sumh = (int) (_panelcv.getTop()+_panelcv.getHeight()+Common.DipToCurrent((int) (16)));
 };
// With courses present, a full-width separator and the course heading are added and the header
// ends at the heading's bottom; without courses the header ends at _sumh.
if (mostCurrent._listcourse.getSize()>0) { 
_panelcutting = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcutting.Initialize(mostCurrent.activityBA,"");
_panelcutting.setColor(starter._lightprimarycolor);
_panelparticipate.AddView((android.view.View)(_panelcutting.getObject()),(int) (0),_sumh,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),Common.DipToCurrent((int) (1)));
_lbllist = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbllist,"",starter._fontm,(int) (14),starter._primarycolor,Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
_panelparticipate.AddView((android.view.View)(_lbllist.getObject()),Common.DipToCurrent((int) (16)),(int) (_panelcutting.getTop()+_panelcutting.getHeight()+Common.DipToCurrent((int) (8))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (40)));
_lbllist.setText(BA.ObjectToCharSequence("\u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0627\u0633\u062a\u0627\u062f:"));
_panelparticipate.setHeight((int) (_lbllist.getTop()+_lbllist.getHeight()));
 }else {
_panelparticipate.setHeight(_sumh);
 };
_panellist = new anywheresoftware.b4a.objects.PanelWrapper();
_panellist.Initialize(mostCurrent.activityBA,"");
// Full-screen panel that holds the course list.
mostCurrent._activity.AddView((android.view.View)(_panellist.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
// The course list is built from _listcourse inside panellist in vertical mode, with the header
// panel and its height passed in so the header appears above the courses.
mostCurrent._clscoursedata._initialize(mostCurrent.activityBA,mostCurrent._listcourse,(int) (0),_panellist,"vertical","",_panelparticipate.getHeight(),_panelparticipate,"actTeacherData");
// The CV label is sized to its text and the panel to the text plus 32dip, then centred: on a
// 1080px-wide screen a 300px panel gets left = 540 − 150 = 390.
if ((_data.Get((Object)("cvLink")))!= null) { 
_lblcv.setWidth((int) (mycodes._gettextwidth(mostCurrent.activityBA,_lblcv)));
_panelcv.setWidth((int) (_lblcv.getWidth()+Common.DipToCurrent((int) (32))));
_panelcv.setLeft((int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA))-(_panelcv.getWidth()/(double)2)));
 };
return "";
}
/**
 * Creates this instance's helper objects; it runs through the globals event before
 * activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._inten = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._glide = new Amir_Glide();
mostCurrent._rt = new Retrofit();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._listcourse = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._clscoursedata = new clscourse();
return "";
}
/**
 * Opens the link stored in the sending panel's tag in a custom browser tab.
 */
public static String  _gotocv_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
smm.customtabs.CustomTabs _ctm = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(Common.Sender(mostCurrent.activityBA)));
_ctm = new smm.customtabs.CustomTabs();
_ctm.Initialize(mostCurrent.activityBA,"");
_ctm.chromeCustomTab(BA.ObjectToString(_view.getTag()));
return "";
}
/**
 * Shows a non-cancelable progress dialog, then posts a JSON body with the intent's "slug" extra
 * and the current page to "teacher-details"; replies come back as rtData events, handled by
 * _rtdata_onnext or _rtdata_onerror, which hide the dialog.
 */
public static String  _loaddata() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),false);
mostCurrent._rt.Json("rtData","teacher-details",mostCurrent._rt.toJson(Common.createMap(new Object[] {(Object)("slug"),mostCurrent._inten.GetExtra("slug"),(Object)("page"),_intpageitem}).getObject()));
return "";
}
/**
 * Reloads using the current value of _intpageitem, which this method leaves unchanged.
 */
public static String  _pagination() throws Exception{
_loaddata();
return "";
}
/**
 * Process-wide starting values, page 0 and not at the end, before activity_create sets page 1.
 */
public static String  _process_globals() throws Exception{
_intpageitem = 0;
_isendpage = false;
return "";
}
public static void  _rtdata_onnext(Amir_ResponseBody _body) throws Exception{
// The parent is passed as null, so the state machine works only through static fields and
// mostCurrent.
ResumableSub_rtData_onNext rsub = new ResumableSub_rtData_onNext(null,_body);
rsub.resume(processBA, null);
}
// Parses the teacher details response: builds the page on the first page, otherwise appends courses.
public static class ResumableSub_rtData_onNext extends BA.ResumableSub {
public ResumableSub_rtData_onNext(actteacherdata parent,Amir_ResponseBody _body) {
this.parent = parent;
this._body = _body;
}
actteacherdata parent;
Amir_ResponseBody _body;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _coursedata = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
int step28;
int limit28;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The body is parsed as one JSON object, and the progress dialog is hidden before the status is
// checked.
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_body.getString());
Common.ProgressDialogHide();
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
if (true) break;

case 1:
this.state = 36;
// A status equal to false leads to an error dialog; any other status goes to the data branch at
// state 19.
if ((_mapdata.Get((Object)("status"))).equals((Object)(false))) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 17;
// A TOKEN_ERROR key shows an exit dialog whose button calls mycodes._actionfortoken; other errors
// show the server message with a button that finishes the activity.
if (_mapdata.ContainsKey((Object)("TOKEN_ERROR"))) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 7:
this.state = 10;
// Only a positive press runs the token action; any other action goes on to the end.
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
mycodes._actionfortoken(mostCurrent.activityBA);
if (true) break;

case 10:
this.state = 17;
if (true) break;

case 12:
this.state = 13;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 38;
return;
case 38:
this.state = 13;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 13:
this.state = 16;
// Only a positive press finishes the activity.
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
mostCurrent._activity.Finish();
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 36;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 35;
// On page 1 the whole screen is built from "data"; on any other page only the courses under "data"
// are taken and appended.
if (_intpageitem==1) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 35;
_createdata((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapdata.Get((Object)("data")))));
if (true) break;

case 24:
this.state = 25;
_coursedata = new anywheresoftware.b4a.objects.collections.Map();
_coursedata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapdata.Get((Object)("data"))));
_list = new anywheresoftware.b4a.objects.collections.List();
_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_coursedata.Get((Object)("courses"))));
if (true) break;

case 25:
this.state = 34;
// A non-empty page is appended item by item; an empty page marks the end of the list.
if (_list.getSize()!=0) { 
this.state = 27;
}else {
this.state = 33;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 31;
step28 = 1;
limit28 = (int) (_list.getSize()-1);
_i = (int) (0) ;
this.state = 39;
if (true) break;

case 39:
this.state = 31;
// General loop test for either step sign; with step 1 and 3 items, i takes 0, 1 and 2, and at i =
// 3 the test fails and state 31 ends the loop.
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 30;
if (true) break;

case 40:
this.state = 39;
_i = ((int)(0 + _i + step28));
if (true) break;

case 30:
this.state = 40;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i)));
mostCurrent._listcourse.Add(_map.getObject());
if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
_isendpage = true;
if (true) break;

case 34:
this.state = 35;
// Reached after both appending and an empty page, so the list view always refreshes after a later
// page.
mostCurrent._clscoursedata._lv.notifyDataSetChanged();
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Gives the view a right-to-left gradient from startColor to endColor with the given corner radii,
 * using setBackground on API 16 and later and setBackgroundDrawable before that.
 */
public void setPanelRadii(View view, int startColor, int endColor, float[] radii) {
    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {startColor, endColor});
    gradient.setCornerRadii(radii);
    if (Build.VERSION.SDK_INT >= 16)
        view.setBackground(gradient);
    else
        view.setBackgroundDrawable(gradient);
}
/**
 * Fixes the view to the given number of lines and ends cut-off text with an ellipsis.
 */
public void limittext(TextView view, int lines) {
    view.setLines(lines);
    view.setEllipsize(TextUtils.TruncateAt.END);
}
/**
 * Both button handlers are empty; the button choice is read by the resumable subs that wait on
 * these events.
 */
public static void  _mtrerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerrorexit_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Pause and resume need no work on this screen, so both handlers return at once.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
