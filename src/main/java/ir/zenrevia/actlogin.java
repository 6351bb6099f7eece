/*
 * Runs the phone-number sign-in screen as an Android activity. It builds three overlapping panels
 * in code: number entry, code entry for existing users, and registration for new users. Each
 * form's fields go as JSON to _rt.Json, and a successful reply writes a bearer token to internal
 * storage and opens actmain. Lifecycle callbacks pass event names such as activity_create and
 * activity_keypress to processBA, and the static methods with matching names handle them, reaching
 * the live instance only through mostCurrent. The send-otp reply sets _isnewuser and
 * _isstaticpass, which choose the next panel and whether a 60-second resend countdown runs. That
 * countdown and an SMS reader are resumable state machines that sleep, return, and continue in a
 * later case, sharing the static timer fields.
 */
package ir.zenrevia;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

public class actlogin extends Activity implements B4AActivity{
	/**
	 * The one instance that the static event methods below act on. onCreate and onResume set it,
	 * and onPause clears it unless dontPause is set. afterFirstLayout, WaitForLayout and
	 * ResumeMessage compare against it, so work queued for an instance that has been replaced does
	 * nothing.
	 */
	public static actlogin mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout and called afterFirstLayout. onCreate
	 * resets it, so each new instance waits for its own layout before any event handler runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. afterFirstLayout clears it after the first
	 * create and nothing sets it back, so only the first create in the process reports true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher built by the first onCreate and reused by every later instance. It
	 * is static so the static handlers and the resumable subs can reach it without an instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher built in afterFirstLayout. It stays null from onCreate until the
	 * first measured layout, and onResume relies on that to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. Null means
     * no item was ever added, and the options menu is then not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes it if
     * it is still alive and is not the new instance, so at most one live copy of this screen is
     * kept.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it keeps the activity marked as active
     * and leaves mostCurrent in place.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllogin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcountry = null;
/**
 * Country code sent as country_code with every request. It is static, so it outlives an instance.
 * _globals empties it, _createlogin sets it to the first country in the list, and
 * _acpopcountry_itemclicked overwrites it with the picked entry's code.
 */
public static String _strcountrycode = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlcreateuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etfamily = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etcode2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsendcodeagain2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsendcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsendcodeagain = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdborder = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbtn = null;
/**
 * Set from the send-otp reply. True routes to the registration panel. It also selects which timer
 * label, which resend label and which code field the countdown and the SMS reader update.
 */
public static boolean _isnewuser = false;
/**
 * Set from the send-otp reply, and false when the reply has no isStaticPass. When true, the code
 * field gets the other hint, no countdown starts, and typing four characters does not submit on
 * its own.
 */
public static boolean _isstaticpass = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimerlogin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimerlogin2 = null;
/**
 * Seconds left on the resend countdown. It starts at 60, each tick lowers it by one, and it goes
 * back to 60 when the countdown runs out.
 */
public static int _inttimerlogin = 0;
/**
 * Gate for the countdown chain. A tick that finds it false does nothing and starts no successor.
 * It is cleared before a new countdown starts and when a countdown reaches zero.
 */
public static boolean _checktimerlogin = false;
public anywheresoftware.b4a.objects.IME _ime = null;
public sylavio.retrofit.Retrofit _rt = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
/**
 * Time of the last back press on the login panel, in the milliseconds that DateTime.getNow
 * returns. 0 means no press yet, so the first press always shows the toast.
 */
public static long _mbackpressed = 0L;
public de.donmanfred.SMSVerificationwrapper _verify = null;
/**
 * Set when exactly four characters are typed into the login code field. An SMS reader that finds
 * it true when it starts ends without polling.
 */
public static boolean _iscodeok = false;
public b4a.example.dateutils _dateutils = null;
public ir.zenrevia.main _main = null;
public ir.zenrevia.starter _starter = null;
public ir.zenrevia.actmain _actmain = null;
public ir.zenrevia.mycodes _mycodes = null;
public ir.zenrevia.actquiz _actquiz = null;
public ir.zenrevia.actteachers _actteachers = null;
public ir.zenrevia.act_notic _act_notic = null;
public ir.zenrevia.firebasemessaging _firebasemessaging = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its handler methods and
        // records the screen density. Later instances reuse all three.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actlogin");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlogin).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout, or later ResumeMessage, clears the
        // flag. Events raised before then see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title request has to come before setContentView below, because Android rejects
        // window features requested after content is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The shared link to an activity-level dispatcher is cleared until afterFirstLayout
        // installs the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that WaitForLayout runs for this instance, even if an earlier instance already
        // finished its layout.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this call returns true, the layout wait is posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Calls main.initializeProcessGlobals by reflection, building the class name from the package name
 * at run time. Any failure is rethrown unchecked, and that aborts afterFirstLayout before
 * activity_create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
		return actlogin.class;
	}
    /**
     * Cached answers to whether the keypress and keyup handlers exist. Null means the question has
     * not been asked yet; after the first key event each holds a fixed answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that claims the key consumes it before any handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, a back press is handled later on the main looper and reported
			// as consumed at once. Other keys, and back on older versions, are handled inline and
			// fall through to the default behaviour when not consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For inline keys, a false result lets super.onKeyDown apply Android's default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Wraps activity_keypress so it can run either posted (the back key) or inline (other keys)
	 * with the same result rules.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true reply consumes the key. A false reply to the back key finishes the
			// activity here, so a handler returning false for back means leave the screen. For any
			// other key, false lets the default handling run.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Key-up follows the same rule: null or true consumes the key, and false falls back to the
		// default.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it and not the intent the activity
		// started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause before afterFirstLayout has built _activity, or when a newer instance
        // has already taken over.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlogin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlogin) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing; _activity_pause in this class
        // ignores it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes this instance's pending ResumeMessage and WaitForLayout
        // return without effect.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not finishing leaves a handle behind for the next onCreate to
        // close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised now. ResumeMessage then checks that it still
        	// belongs to the current instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Returns without effect when the posting activity has been collected or is no longer
			// the current one.
			actlogin current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlogin) Resume **");
		    if (current != mostCurrent)
		        return;
		    // The resume event is raised with the current instance's _activity as sender.
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first. The hook receives only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which _globals handles by rebuilding this activity's view wrappers
     * and resetting its static fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // Raises one activity_permissionresult per permission, pairing its name with whether its
        // result is 0, which is PackageManager.PERMISSION_GRANTED. The loop reads grantResults by
        // the same index, so both arrays must have the same length.
        Object[] result = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, result);
    }
            
}
/**
 * Items are kept in call order and become menu entries in that order.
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
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // handler exists. Any reflection failure is printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items the menu is not shown. Otherwise each item gets its title, its icon when
		// one is set, and a click listener, and the method returns true.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged for the action bar are passed to setShowAsAction by reflection
                    // on API 11 and above; failures are printed and the item stays in the
                    // overflow.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The item's event name is lower-cased before _click is appended, so an item with
			// event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // That single item id raises activity_actionbarhomeclick and is consumed. Any other selection
    // goes to the superclass.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always returns true, so the menu is shown whenever items exist, after the hook has had a
    // chance to change it.
    return true;
    
 }
 /**
  * onStart and onStop only forward to the hooks of the same name; no handler in this class is
  * raised.
  */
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
       // The event is raised only when a handler exists, and this class defines none.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Passes the item title as the sender and raises the lower-cased event name plus
			// _click; the click is always reported as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
private void afterFirstLayout() {
    // A newer instance may have been created while this layout was pending. In that case this one
    // does nothing.
    if (this != mostCurrent)
		return;
    // Built only now, after the layout has a size, so percent-based sizes in _activity_create
    // measure a real screen.
    activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actlogin");
    
    // Published as a weak reference, so the shared process state does not keep this activity
    // alive.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode, SHELL (first time only) and CREATE are raised and _activity is rebuilt before
    // the normal create path below.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actlogin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals must be ready before the activity globals, and both before activity_create,
    // because _activity_create uses the wrappers that _globals creates.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (actlogin) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared right after the first create, so every later instance reports not-first.
	isFirst = false;
	// If another instance became current during activity_create, resume is not raised for this one
	// and it stays marked as paused.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (actlogin) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Asks by reflection for the menu to be rebuilt on API 11 and above, so onCreateOptionsMenu
    // runs again with any items added during create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
        try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
/**
 * Polls every 5 ms on the main handler until the root layout has a non-zero width. It then pins
 * the layout params to the measured pixel size and runs afterFirstLayout once. The
 * afterFirstLayout flag stops duplicate runs, and a null mostCurrent stops polling after a pause.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Handles a pick in the country popup. The item id is the list index given in
 * _selectcountry_click, so it reads the same entry from _starter._listcountry. The label shows the
 * item's title, and _strcountrycode takes the entry's code key.
 */
public static String _acpopcountry_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
mostCurrent._lblcountry.setText(BA.ObjectToCharSequence(_item.getTitle()));
Map _m = new Map();
_m.setObject((java.util.Map)(mostCurrent._starter._listcountry.Get(_item.getId())));
_strcountrycode = BA.ObjectToString(_m.Get((Object)("code")));
return "";
}
/**
 * Builds the whole screen in code on each create. It clears _activity, colours the status bar and
 * background with the primary colour, then places the logo and title. It then stacks the three
 * panels in the same rectangle below the title. Only the login panel is filled now; the other two
 * start hidden and empty until a send-otp reply fills one.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
mostCurrent._activity.RemoveAllViews();
mostCurrent._mycodes._setstatusbarcolor(mostCurrent.activityBA,mostCurrent._starter._primarycolor);
mostCurrent._activity.setColor(mostCurrent._starter._primarycolor);
// _rt and _ime are initialised here, before any click handler below uses them.
mostCurrent._rt.Initialize(processBA,mostCurrent._starter._builder);
mostCurrent._ime.Initialize("");
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_img,"");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()));
// Logo box: left 30%x, top 15%y, width 40%x, and height 40%x divided by 2.45, truncated to int. On
// a 1080 px wide screen that gives 432 by 176 px starting at x 324, which centres it.
mostCurrent._activity.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)2.45));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lbltitle,"",mostCurrent._starter._fontb,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
// The title sits 16dip under the logo and spans the full width minus 16dip on each side. Its top
// and height fix where every panel begins.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Border drawable: transparent fill, 32dip corner radius and a 1dip white edge, used behind the
// input boxes. The button drawable on the next line differs only in its white fill.
mostCurrent._cdborder.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cdbtn.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnllogin.Initialize(mostCurrent.activityBA,"");
// Each panel starts at the title's bottom edge, and its height is 100%y minus that edge, so it
// reaches the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllogin.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight())));
_createlogin(mostCurrent._pnllogin);
mostCurrent._pnlsendcode.Initialize(mostCurrent.activityBA,"");
// Hidden until a send-otp reply builds it. _activity_keypress decides what back does from the
// visibility of these panels.
mostCurrent._pnlsendcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsendcode.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight())));
mostCurrent._pnlcreateuser.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcreateuser.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlcreateuser.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight())));
return "";
}
/**
 * Back key handling has three cases. From the code or registration panel, it hides both, rebuilds
 * the login panel and consumes the key. On the login panel, a press more than 1.7 s after the last
 * one shows a toast and is consumed. Any other case returns false, which makes HandleKeyDelayed
 * finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlsendcode.getVisible() || mostCurrent._pnlcreateuser.getVisible()) { 
mostCurrent._pnlsendcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlcreateuser.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Rebuilding also resets the title text and resets the chosen country to the first list entry.
_createlogin(mostCurrent._pnllogin);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._pnllogin.getVisible()) { 
// a second back press within 1.7 seconds closes the activity
if (_mbackpressed+1700<=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
// Example: a press at 10000 ms stores 10000. A press at 11200 is under 11700, so the activity
// finishes; a press at 12000 would show the toast again.
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c\u060c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f.");
_mbackpressed = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// The method then falls through to return false, which HandleKeyDelayed treats as a back press to
// finish as well.
mostCurrent._activity.Finish();
 };
 };
 };
return false;
}
/**
 * Pause and resume need no work on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Login with a code. It hides the keyboard and rejects codes shorter than 4 trimmed characters
 * with a toast. Otherwise it shows a progress dialog that cannot be cancelled and sends mobile,
 * code and country_code to login-user. The rtCheckCode handlers close that dialog on either
 * outcome.
 */
public static String  _checkcode_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._etcode.getText().trim().length()<4) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u06a9\u062f \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u06a9\u062f...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_m = new Map();
_m.Initialize();
// Digits pass through _getenglishdigit before sending. The mobile number is read again from
// _etnumber on the login panel, which keeps what was typed before send-otp.
_m.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_m.Put((Object)("code"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etcode.getText().trim())));
_m.Put((Object)("country_code"),(Object)(_strcountrycode));
// FToken is added only when starter holds one; a null token leaves the key out of the request.
if (mostCurrent._starter._ftoken!= null) { 
_m.Put((Object)("FToken"),(Object)(mostCurrent._starter._ftoken));
 };
// The rtCheckCode prefix given here is shared by the _rtcheckcode_onnext and _rtcheckcode_onerror
// handlers below.
mostCurrent._rt.Json("rtCheckCode","login-user",mostCurrent._rt.toJson((Object)(_m.getObject())));
 };
return "";
}
/**
 * Fills the given panel with the number-entry form and fades it in over 300 ms. It clears the
 * panel first, so calling it again after back rebuilds the form from scratch.
 */
public static String  _createlogin(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlnumber = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsendcode = null;
_pnl.RemoveAllViews();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblinfo,"",mostCurrent._starter._fontr,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblinfo.setText(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u06a9\u062f \u06a9\u0634\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628\n\u0648 \u0633\u067e\u0633 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."));
// The info label is 72dip tall at the top of the panel, and the rows below are placed from its
// bottom edge.
_pnl.AddView((android.view.View)(_lblinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblcountry,"selectCountry",mostCurrent._starter._fontr,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblcountry.setBackground(mostCurrent._cdborder.getObject());
_m = new Map();
// Entry 0 of the country list becomes the default, overwriting any earlier choice. The list must
// hold at least one entry for this Get to succeed.
_m.setObject((java.util.Map)(mostCurrent._starter._listcountry.Get((int) (0))));
_strcountrycode = BA.ObjectToString(_m.Get((Object)("code")));
// Shown as the country name followed by its code in brackets, with the code passed through
// _convertenglish.
mostCurrent._lblcountry.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("country")))+" ("+mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("code"))))+")"));
// A centred 280dip box: left is 50%x minus 140dip. At density 3 on a 1080 px screen that is 540
// minus 420, so 120 px, with a width of 840 px, leaving 120 px on each side. Every form row on the
// three panels uses this same centring.
_pnl.AddView((android.view.View)(mostCurrent._lblcountry.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (_lblinfo.getTop()+_lblinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblicon,"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The icon label sits over the country box, 16dip in from its left edge and as tall as the box.
_pnl.AddView((android.view.View)(_lblicon.getObject()),(int) (mostCurrent._lblcountry.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),mostCurrent._lblcountry.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._lblcountry.getHeight());
_lblicon.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cf)))));
_pnlnumber = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnumber.Initialize(mostCurrent.activityBA,"");
_pnlnumber.setBackground(mostCurrent._cdborder.getObject());
// The number box sits 16dip under the country box. The edit field inside is offset 8dip and sized
// to the box.
_pnl.AddView((android.view.View)(_pnlnumber.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (mostCurrent._lblcountry.getTop()+mostCurrent._lblcountry.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etnumber,"",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._starter._fontr,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etnumber.setInputType((int) (12290));
mostCurrent._etnumber.setHint(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"0912......."));
_pnlnumber.AddView((android.view.View)(mostCurrent._etnumber.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlnumber.getWidth(),_pnlnumber.getHeight());
_lblsendcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblsendcode,"sendCode",mostCurrent._starter._fontb,(int) (15),mostCurrent._starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblsendcode.setBackground(mostCurrent._cdbtn.getObject());
_lblsendcode.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u06a9\u062f"));
// The send button takes the number box's left, width and height and sits 16dip below it. Its event
// name, sendCode, matches _sendcode_click.
_pnl.AddView((android.view.View)(_lblsendcode.getObject()),_pnlnumber.getLeft(),_pnlnumber.getTop()+_pnlnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_pnlnumber.getWidth(),_pnlnumber.getHeight());
// The panel fades in even when it is already visible, so returning from another panel animates as
// well.
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the registration panel builder. Its steps up to the one-second sleep run inside this
 * call, so the panel exists when this method returns.
 */
public static void  _createpnluser(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_CreatePnlUser rsub = new ResumableSub_CreatePnlUser(null,_pnl);
rsub.resume(processBA, null);
}
// Builds the registration panel; continues after a one second pause to start the resend timer.
public static class ResumableSub_CreatePnlUser extends BA.ResumableSub {
/**
 * The parent argument is passed as null at the one call site. Every member reached through parent
 * is static, so those accesses resolve on the class and never use the null value.
 */
public ResumableSub_CreatePnlUser(ir.zenrevia.actlogin parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
ir.zenrevia.actlogin parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlname = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfamily = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcreateuser = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case does one step and sets state to the next. break loops back to the switch, while
    // return after Sleep leaves resume, and a later resume continues at the stored state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _verify is initialised every time the registration panel is built; the login code panel does so
// only for accounts without a static password.
parent.mostCurrent._verify.Initialize(processBA,"SMSVerification");
_pnl.RemoveAllViews();
// Clears the panel and replaces the title text, so a rebuild after resend starts from an empty
// panel.
parent.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltext,"",parent.mostCurrent._starter._fontr,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltext.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0632\u06cc\u0631 \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0648 \u062f\u06a9\u0645\u0647 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f."));
_pnl.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnlname = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlname.Initialize(mostCurrent.activityBA,"");
_pnlname.setBackground(mostCurrent._cdborder.getObject());
// Name, family and code boxes stack under the intro text, 16dip below it and then 8dip apart, each
// 48dip tall and centred like the login rows.
_pnl.AddView((android.view.View)(_pnlname.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (_lbltext.getTop()+_lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etname,"",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._starter._fontr,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._etname.setHint(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"\u0646\u0640\u0640\u0627\u0645"));
_pnlname.AddView((android.view.View)(parent.mostCurrent._etname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlname.getWidth(),_pnlname.getHeight());
_pnlfamily = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfamily.Initialize(mostCurrent.activityBA,"");
_pnlfamily.setBackground(mostCurrent._cdborder.getObject());
_pnl.AddView((android.view.View)(_pnlfamily.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (_pnlname.getTop()+_pnlname.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etfamily,"",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._starter._fontr,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._etfamily.setHint(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc"));
_pnlfamily.AddView((android.view.View)(parent.mostCurrent._etfamily.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlfamily.getWidth(),_pnlfamily.getHeight());
_pnlcode = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcode.Initialize(mostCurrent.activityBA,"");
_pnlcode.setBackground(mostCurrent._cdborder.getObject());
_pnl.AddView((android.view.View)(_pnlcode.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (_pnlfamily.getTop()+_pnlfamily.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,parent.mostCurrent._lbltimerlogin2,"",parent.mostCurrent._starter._fontm,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The timer label takes the left 30%x of the code box. The code field added later covers the whole
// box, offset 8dip, so the two overlap.
_pnlcode.AddView((android.view.View)(parent.mostCurrent._lbltimerlogin2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_pnlcode.getHeight());
parent.mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etcode2,"",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._starter._fontr,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._etcode2.setInputType((int) (12290));
if (true) break;

case 1:
this.state = 6;
// The hint for the code field depends on _isstaticpass. Cases 3 and 5 set the two versions, and
// both continue at case 6.
if (!parent._isstaticpass) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._etcode2.setHint("\u06a9\u062f \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc");
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._etcode2.setHint("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631");
 if (true) break;

case 6:
this.state = 7;
_pnlcode.AddView((android.view.View)(parent.mostCurrent._etcode2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlcode.getWidth(),_pnlcode.getHeight());
_lblcreateuser = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblcreateuser,"CreateUser",parent.mostCurrent._starter._fontb,(int) (15),parent.mostCurrent._starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcreateuser.setBackground(mostCurrent._cdbtn.getObject());
_lblcreateuser.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
// The register button sits 16dip under the code box at its size. Its event name, CreateUser,
// matches _createuser_click.
_pnl.AddView((android.view.View)(_lblcreateuser.getObject()),_pnlcode.getLeft(),_pnlcode.getTop()+_pnlcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_pnlcode.getWidth(),_pnlcode.getHeight());
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,parent.mostCurrent._lblsendcodeagain2,"SendCodeAgain",parent.mostCurrent._starter._fontm,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The resend label starts hidden, and the countdown shows it when it reaches zero. Its event name,
// SendCodeAgain, matches _sendcodeagain_click.
parent.mostCurrent._lblsendcodeagain2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblsendcodeagain2.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f"));
_pnl.AddView((android.view.View)(parent.mostCurrent._lblsendcodeagain2.getObject()),_lblcreateuser.getLeft(),(int) (_lblcreateuser.getTop()+_lblcreateuser.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_lblcreateuser.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 10;
// Only accounts without a static password get a countdown; for the others the builder ends here.
if (!parent._isstaticpass) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The gate is closed before the one-second pause, so a countdown chain still running from an
// earlier panel stops at its next tick.
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:60")));
// The label shows 00:60 at once. After this sleep the first tick moves it to 00:59.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 11;
return;
case 11:
this.state = 10;
// After the pause the counter is set to 60, the gate opened and a new chain started with
// _timerlogin.
parent._inttimerlogin = (int) (60);
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.True;
_timerlogin();
 if (true) break;

// Terminal step: state -1 makes any further resume return at once.
case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the login code panel builder. As with _createpnluser, the steps before the sleep run
 * inside this call.
 */
public static void  _createsendcode(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_CreateSendCode rsub = new ResumableSub_CreateSendCode(null,_pnl);
rsub.resume(processBA, null);
}
// Builds the login code panel; continues after a one second pause to start the resend timer.
public static class ResumableSub_CreateSendCode extends BA.ResumableSub {
public ResumableSub_CreateSendCode(ir.zenrevia.actlogin parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
ir.zenrevia.actlogin parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcheckcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl.RemoveAllViews();
// Clears the panel and replaces the title. The greeting below includes the application label from
// Application.getLabelName.
parent.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc"));
_lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbltext,"",parent.mostCurrent._starter._fontr,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltext.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632 "+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"\u060c \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f."));
_pnl.AddView((android.view.View)(_lbltext.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnlcode = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcode.Initialize(mostCurrent.activityBA,"");
_pnlcode.setBackground(mostCurrent._cdborder.getObject());
// A single bordered code box sits 16dip under the 60dip greeting, centred at 280dip wide.
_pnl.AddView((android.view.View)(_pnlcode.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (_lbltext.getTop()+_lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,parent.mostCurrent._lbltimerlogin,"",parent.mostCurrent._starter._fontm,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnlcode.AddView((android.view.View)(parent.mostCurrent._lbltimerlogin.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_pnlcode.getHeight());
// _etcode gets the event name etCode, the prefix of _etcode_textchanged, which lets a
// four-character entry submit on its own.
parent.mostCurrent._mycodes._edittextcreate(mostCurrent.activityBA,parent.mostCurrent._etcode,"etCode",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Colors.White,parent.mostCurrent._starter._fontr,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._etcode.setInputType((int) (12290));
if (true) break;

case 1:
this.state = 6;
if (!parent._isstaticpass) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Only this branch initialises _verify here, ready for the SMS reader that the countdown starts.
parent.mostCurrent._verify.Initialize(processBA,"SMSVerification");
parent.mostCurrent._etcode.setHint("\u06a9\u062f \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._etcode.setHint("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
 if (true) break;

case 6:
this.state = 7;
_pnlcode.AddView((android.view.View)(parent.mostCurrent._etcode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),_pnlcode.getWidth(),_pnlcode.getHeight());
_lblcheckcode = new anywheresoftware.b4a.objects.LabelWrapper();
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lblcheckcode,"checkCode",parent.mostCurrent._starter._fontb,(int) (15),parent.mostCurrent._starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcheckcode.setBackground(mostCurrent._cdbtn.getObject());
_lblcheckcode.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
// The login button sits 16dip under the code box. Its event name, checkCode, matches
// _checkcode_click.
_pnl.AddView((android.view.View)(_lblcheckcode.getObject()),_pnlcode.getLeft(),_pnlcode.getTop()+_pnlcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_pnlcode.getWidth(),_pnlcode.getHeight());
parent.mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,parent.mostCurrent._lblsendcodeagain,"SendCodeAgain",parent.mostCurrent._starter._fontm,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._lblsendcodeagain.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblsendcodeagain.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f"));
// The hidden resend label sits 8dip under the login button, 40dip tall; the countdown fades it in
// at zero.
_pnl.AddView((android.view.View)(parent.mostCurrent._lblsendcodeagain.getObject()),_lblcheckcode.getLeft(),(int) (_lblcheckcode.getTop()+_lblcheckcode.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_lblcheckcode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 10;
// Static-password accounts end here with no countdown and no resend label.
if (!parent._isstaticpass) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Same restart sequence as the registration panel, but on _lbltimerlogin: close the gate, show
// 00:60, wait one second, then set 60, open the gate and start a new chain.
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:60")));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 11;
return;
case 11:
this.state = 10;
parent._inttimerlogin = (int) (60);
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.True;
_timerlogin();
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Registration submit. Name and family name must be at least 2 trimmed characters and the code at
 * least 4. The first check that fails shows a toast and nothing is sent. On success it sends
 * mobile, code, name, family, country_code and, when present, FToken to register-user, and the
 * rtRegUser handlers receive the reply.
 */
public static String  _createuser_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._etname.getText().trim().length()<2) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etfamily.getText().trim().length()<2) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etcode2.getText().trim().length()<4) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u06a9\u062f \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_m = new Map();
_m.Initialize();
// The mobile number comes from _etnumber on the now hidden login panel, which still holds what was
// typed before send-otp.
_m.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_m.Put((Object)("code"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etcode2.getText().trim())));
// Name fields are sent trimmed but without digit conversion, unlike mobile and code.
_m.Put((Object)("name"),(Object)(mostCurrent._etname.getText().trim()));
_m.Put((Object)("family"),(Object)(mostCurrent._etfamily.getText().trim()));
_m.Put((Object)("country_code"),(Object)(_strcountrycode));
if (mostCurrent._starter._ftoken!= null) { 
_m.Put((Object)("FToken"),(Object)(mostCurrent._starter._ftoken));
 };
mostCurrent._rt.Json("rtRegUser","register-user",mostCurrent._rt.toJson((Object)(_m.getObject())));
 };
return "";
}
/**
 * Auto-submit for the login code. When no static password is in use and the new text trims to
 * exactly 4 characters, it marks the code as entered and calls _checkcode_click. Typing 482 does
 * nothing, and the fourth digit, 4821, submits.
 */
public static String  _etcode_textchanged(String _oldtext,String _newtext) throws Exception{
if (_isstaticpass==anywheresoftware.b4a.keywords.Common.False && _newtext.trim().length()==4) { 
_iscodeok = anywheresoftware.b4a.keywords.Common.True;
_checkcode_click();
 };
return "";
}
/**
 * Handles the globals event before every activity_create. It replaces each view wrapper with a new
 * one and returns the static flags to their defaults, so login state from an earlier instance is
 * not reused. _strcountrycode is emptied here and set again when _createlogin runs.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblcountry = new anywheresoftware.b4a.objects.LabelWrapper();
_strcountrycode = "";
mostCurrent._pnlcreateuser = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etfamily = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etcode2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsendcodeagain2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsendcode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsendcodeagain = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cdborder = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._cdbtn = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_isnewuser = anywheresoftware.b4a.keywords.Common.False;
_isstaticpass = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltimerlogin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimerlogin2 = new anywheresoftware.b4a.objects.LabelWrapper();
_inttimerlogin = (int) (60);
_checktimerlogin = false;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._rt = new sylavio.retrofit.Retrofit();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mbackpressed = 0L;
mostCurrent._verify = new de.donmanfred.SMSVerificationwrapper();
_iscodeok = false;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Failure of login-user: the progress dialog is closed, the message logged and a toast shown. The
 * form is left as it was, so the user can try again.
 */
public static String  _rtcheckcode_onerror(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("42555906",_message,0);
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Handles the login-user reply. A status of Boolean false shows the server's message in a dialog.
 * Any other status is treated as success, and the data object is read.
 */
public static String  _rtcheckcode_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_response.getString());
_m1 = _j.NextObject();
// The reply must contain a status key, because equals is called on its value.
if (_m1.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_m1.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.PositiveColor(mostCurrent._starter._primarycolor);
mostCurrent._mtr.Show();
 }else {
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.setObject((java.util.Map)(_m1.Get((Object)("data"))));
// The token is written as Bearer plus accessToken to the file access in internal storage,
// replacing earlier content; for accessToken abc the file holds Bearer abc.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_m2.Get((Object)("accessToken"))));
mostCurrent._starter._userfullname = BA.ObjectToString(_m2.Get((Object)("fullName")));
// The user's full name, wallet, avatar link and mobile go into starter fields. The wallet is cast
// to int, so 12.7 becomes 12.
mostCurrent._starter._wallet = (int) (BA.ObjectToNumber(_m2.Get((Object)("wallet"))));
mostCurrent._starter._imguserlink = BA.ObjectToString(_m2.Get((Object)("avatar")));
mostCurrent._starter._mobile = BA.ObjectToString(_m2.Get((Object)("mobile")));
// The code field is emptied only when it has been initialised; otherwise it is left alone.
if (mostCurrent._etcode.IsInitialized()) { 
mostCurrent._etcode.setText(BA.ObjectToCharSequence(""));};
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
// _setheader runs before actmain starts, and this screen finishes, so pressing back in actmain
// does not return to login.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _rtreguser_onerror(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("42818050",_message,0);
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Same shape as the login-user reply, but a successful registration stores only the token, full
 * name and wallet, and does not clear any code field.
 */
public static String  _rtreguser_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_response.getString());
_m1 = _j.NextObject();
if (_m1.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_m1.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.PositiveColor(mostCurrent._starter._primarycolor);
mostCurrent._mtr.Show();
 }else {
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.setObject((java.util.Map)(_m1.Get((Object)("data"))));
// Writes the token in the same Bearer form to the same file as a code login, so later code finds
// it whichever path was taken.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_m2.Get((Object)("accessToken"))));
mostCurrent._starter._userfullname = BA.ObjectToString(_m2.Get((Object)("fullName")));
mostCurrent._starter._wallet = (int) (BA.ObjectToNumber(_m2.Get((Object)("wallet"))));
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Failure of send-otp or resend: it logs first, then closes the dialog and shows a toast, and the
 * current panel stays as it is.
 */
public static String  _rtsendcode_onerror(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42162689",_message,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc!");
return "";
}
/**
 * Handles send-otp, used by both the send button and resend. On failure the message is shown in a
 * dialog without the primary-colour button. On success it records newUser and isStaticPass, builds
 * the matching panel, then fades out the login panel.
 */
public static String  _rtsendcode_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_response.getString());
_m1 = _j.NextObject();
if (_m1.Get((Object)("status")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrMsg");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_m1.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
 }else {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((java.util.Map)(_m1.Get((Object)("data"))));
_isnewuser = BA.ObjectToBoolean(_m.Get((Object)("newUser")));
// A missing isStaticPass counts as false, which gives the received-code flow.
if (_m.Get((Object)("isStaticPass"))== null) { 
_isstaticpass = anywheresoftware.b4a.keywords.Common.False;
 }else {
_isstaticpass = BA.ObjectToBoolean(_m.Get((Object)("isStaticPass")));
 };
// Resend replies also come here, so each one clears and rebuilds the same panel and restarts its
// countdown.
if (_isnewuser==anywheresoftware.b4a.keywords.Common.True) { 
_createpnluser(mostCurrent._pnlcreateuser);
 }else {
_createsendcode(mostCurrent._pnlsendcode);
 };
// The login panel fades out after the new panel has been built and made visible, since the
// builders run their first steps synchronously.
mostCurrent._pnllogin.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds a popup anchored to the country label with one item per list entry. Item ids are the list
 * indexes 0 to size minus 1, which _acpopcountry_itemclicked uses to look the entry up again. An
 * empty list gives limit -1 and a popup with no items.
 */
public static String  _selectcountry_click() throws Exception{
de.amberhome.objects.appcompat.ACPopupMenuWrapper _menu = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_menu = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_menu.Initialize(mostCurrent.activityBA,"acPopCountry",(android.view.View)(mostCurrent._lblcountry.getObject()));
{
final int step = 1;
final int limit = (int) (mostCurrent._starter._listcountry.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((java.util.Map)(mostCurrent._starter._listcountry.Get(_i)));
// Each title is the country name plus its code in brackets, passed through _farsifont with right
// alignment, and shown without an icon.
_menu.AddMenuItem(_i,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("country")))+" ("+mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("code"))))+")","Right").getObject()),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
 }
};
_menu.Show();
return "";
}
/**
 * Send code. It hides the keyboard and requires a country code and a number of at least 5 trimmed
 * characters. Checks run in that order, and only the first failure is reported. It then sends
 * mobile and country_code to send-otp.
 */
public static String  _sendcode_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if ((_strcountrycode).equals("")) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u06a9\u0634\u0648\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etnumber.getText().trim().length()<5) { 
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_m.Put((Object)("country_code"),(Object)(_strcountrycode));
// The rtSendCode prefix is shared with _rtsendcode_onnext and _rtsendcode_onerror, which handle
// both this call and resend.
mostCurrent._rt.Json("rtSendCode","send-otp",mostCurrent._rt.toJson((Object)(_m.getObject())));
 };
return "";
}
/**
 * Resend has no validation and keeps the keyboard open. It sends the same two fields, read again
 * from _etnumber and _strcountrycode, and the reply rebuilds the current code panel.
 */
public static String  _sendcodeagain_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("mobile"),(Object)(mostCurrent._mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())));
_m.Put((Object)("country_code"),(Object)(_strcountrycode));
mostCurrent._rt.Json("rtSendCode","send-otp",mostCurrent._rt.toJson((Object)(_m.getObject())));
return "";
}
/**
 * Starts the SMS reader. It runs inside this call until its first 250 ms sleep, or to the end when
 * a message is already there.
 */
public static void  _smsverificationstart() throws Exception{
ResumableSub_SMSverificationstart rsub = new ResumableSub_SMSverificationstart(null);
rsub.resume(processBA, null);
}
// Polls for the verification SMS every 250 ms and fills the code field with its first four characters after "Code: ".
public static class ResumableSub_SMSverificationstart extends BA.ResumableSub {
public ResumableSub_SMSverificationstart(ir.zenrevia.actlogin parent) {
this.parent = parent;
}
ir.zenrevia.actlogin parent;
String _smsorg = "";
String[] _sms = null;
String _finalysms = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 14;
// If a code was already typed when the reader starts, it ends without reading. Readers already
// polling do not look at this flag again.
if (parent._iscodeok==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// While getSMSMessage returns "---", the reader sleeps 250 ms and asks again, with no limit on the
// number of rounds.
if (parent.mostCurrent._verify.getSMSMessage(processBA).equals("---")) {
this.state = 6;
}if (true) break;

case 6:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (250));
this.state = 15;
return;
case 15:
this.state = 4;
 if (true) break;

case 7:
this.state = 8;
_smsorg = parent.mostCurrent._verify.getSMSMessage(processBA);
// Regex.Split treats "Code: " as a pattern, and element 1 is the text after its first match; its
// first 4 characters become the code. For "Your Code: 4821 thanks" the parts are "Your " and "4821
// thanks", giving 4821. A message without the marker, or with fewer than 4 characters after it,
// throws here.
_sms = anywheresoftware.b4a.keywords.Common.Regex.Split("Code: ",_smsorg);
_finalysms = _sms[(int) (1)].substring((int) (0),(int) (4));
if (true) break;

case 8:
this.state = 13;
// New users get the code in the registration field and others in the login field, where
// _etcode_textchanged may submit it.
if (parent._isnewuser==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
parent.mostCurrent._etcode2.setText(BA.ObjectToCharSequence(_finalysms));
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._etcode.setText(BA.ObjectToCharSequence(_finalysms));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Runs one countdown tick. Each tick that sleeps ends by calling _timerlogin again, so the
 * countdown is a chain of short-lived resumable subs rather than one loop.
 */
public static void  _timerlogin() throws Exception{
ResumableSub_TimerLogin rsub = new ResumableSub_TimerLogin(null);
rsub.resume(processBA, null);
}
// One tick of the resend countdown: updates the timer label, then restarts itself after a second until it reaches zero.
public static class ResumableSub_TimerLogin extends BA.ResumableSub {
public ResumableSub_TimerLogin(ir.zenrevia.actlogin parent) {
this.parent = parent;
}
ir.zenrevia.actlogin parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Every tick starts another SMS reader before anything else, so many readers can be polling at
// once.
_smsverificationstart();
if (true) break;

case 1:
this.state = 30;
// Existing users drive _lbltimerlogin and _lblsendcodeagain on the login code panel, and new users
// drive the two labels ending in 2 on the registration panel. The branches are otherwise
// identical.
if (parent._isnewuser==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// With the gate closed, the tick ends without touching the labels or starting a successor.
if (parent._checktimerlogin) {
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
// Above 10 the label reads 00:nn. From 10 down to 2 the value is zero-padded after the decrement.
// At 1 the countdown ends. Trace: 60 shows 00:59, 11 shows 00:10, 10 shows 00:09, 2 shows 00:01,
// and the tick at 1 shows 00:00.
if (parent._inttimerlogin<=10 && parent._inttimerlogin>1) {
this.state = 9;
}else if (parent._inttimerlogin>10) {
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
// The decrement happens before display, so the label shows the value after this tick. The resend
// label is hidden on every running tick.
parent._inttimerlogin = (int) (parent._inttimerlogin-1);
parent.mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:0"+BA.NumberToString(parent._inttimerlogin))));
parent.mostCurrent._lblsendcodeagain.setVisible(anywheresoftware.b4a.keywords.Common.False);
// After a one-second sleep the next tick starts as a new sub, and this one then finishes at case
// 14.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 31;
return;
case 31:
this.state = 14;
_timerlogin();
 if (true) break;

case 11:
this.state = 14;
parent._inttimerlogin = (int) (parent._inttimerlogin-1);
parent.mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:"+BA.NumberToString(parent._inttimerlogin))));
parent.mostCurrent._lblsendcodeagain.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 32;
return;
case 32:
this.state = 14;
_timerlogin();
 if (true) break;

case 13:
this.state = 14;
// At the end 00:00 is shown and the resend label fades in over 300 ms. The gate then closes and
// the counter returns to 60 for the next run.
parent.mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:00")));
parent.mostCurrent._lblsendcodeagain.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
parent._inttimerlogin = (int) (60);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 30;
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 29;
// Same gate check for the registration labels; a closed gate ends the tick here.
if (parent._checktimerlogin) {
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 28;
// Same thresholds as the login branch: above 10 plain, from 10 down to 2 zero-padded, at 1
// finished.
if (parent._inttimerlogin<=10 && parent._inttimerlogin>1) {
this.state = 23;
}else if (parent._inttimerlogin>10) {
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 23:
this.state = 28;
parent._inttimerlogin = (int) (parent._inttimerlogin-1);
parent.mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:0"+BA.NumberToString(parent._inttimerlogin))));
parent.mostCurrent._lblsendcodeagain2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 33;
return;
case 33:
this.state = 28;
_timerlogin();
 if (true) break;

case 25:
this.state = 28;
parent._inttimerlogin = (int) (parent._inttimerlogin-1);
parent.mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:"+BA.NumberToString(parent._inttimerlogin))));
parent.mostCurrent._lblsendcodeagain2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 34;
return;
case 34:
this.state = 28;
_timerlogin();
 if (true) break;

case 27:
this.state = 28;
// End state for the registration panel: 00:00 shown, resend label visible, gate closed, counter
// back at 60.
parent.mostCurrent._lbltimerlogin2.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"00:00")));
parent.mostCurrent._lblsendcodeagain2.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
parent._checktimerlogin = anywheresoftware.b4a.keywords.Common.False;
parent._inttimerlogin = (int) (60);
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
