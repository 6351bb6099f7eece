/*
 * Runs the app's startup splash and hosts the runtime bridge that turns Android lifecycle calls
 * into named events. onCreate creates the process-wide processBA once and sets a BALayout as
 * content. WaitForLayout then polls until that layout has a width, and afterFirstLayout builds the
 * activity BA, runs the globals and raises activity_create and activity_resume. activity_create is
 * a resumable state machine that reveals a logo, a slogan and a version label, checks connectivity
 * and an active VPN transport, then posts a config request. The config and refresh-token responses
 * route to an update prompt, the login screen or actmain. The static handlers share mostCurrent
 * and processBA and reach every view and dialog through them.
 */
package ir.zenrevia;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. The static handlers below reach _activity, _rt, _mtr and
	 * _progress only through this field.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width. Each onCreate resets it, so a
	 * recreated activity waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * it as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's process globals run at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA, created by the first onCreate that finds it null and reused by later
	 * instances of the activity.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;

    public main() {
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        // The first creation in a process builds processBA with the application context, loads its
        // subs and records the display density used to scale layouts. Later creations instead
        // finish any stale instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout has raised activity_create
        // and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title feature is always removed.
		// requestFeature has to run before setContentView below, which is why this step comes
		// first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activity BA reference, so nothing reaches it before
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. It is posted here, 5 ms later, only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent while the layout wait was pending. In
        // that case the stale instance stops here and builds no BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run only and CREATE receives both BAs and
        // the wrapper. _activity is then rebound to the new activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals. initializeGlobals creates _rt, _mtr and
        // _progress, which activity_create uses right away.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create returns at its first Sleep, so the resume below is raised while the
        // splash sequence is still suspended.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume if a newer instance took over while activity_create was running.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively so the menu is rebuilt from any items added
        // during activity_create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * The list is created on the first add. onCreateOptionsMenu turns these items into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled reflectively, and only when an
            // activity_actionbarhomeclick sub exists. Any exception is printed and menu creation
            // continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul to match the sub lookup. For example, an item
			// with event "Mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Any other
    // item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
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
       // The focus change is raised only when the matching sub exists, with hasFocus as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread, passing the item title as the sender, and
	 * always reports the click as consumed.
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
    /**
     * Returns the class so that other modules can start this activity, in the same way _checklogin
     * uses actlogin.getObject().
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Caches whether the key subs exist. Null means not yet checked, and the first key event fills
	 * each value in.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and above, Back is consumed at once and activity_keypress runs later from a
		// posted HandleKeyDelayed. Other keys run synchronously and fall through to the default
		// handling when runDirectly returns false.
		if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * Consumes the key when the sub returns null or true. If the sub returns false for Back,
         * the activity finishes and the key is still consumed, so a false for KEYCODE_BACK ends in
         * finish(). Any other key with false returns false.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as activity_keypress: a null or true result consumes the key-up, and false
			// lets the default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see the newest one rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so an instance paused before its first
        // layout raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause receives UserClosed equal to isFinishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne even when it points to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA is null, afterFirstLayout raises its own resume. Otherwise the resume is
        // posted so that it runs after this callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Keeps only a weak reference to its activity. run proceeds only while that activity is still
     * mostCurrent, and it checks again after unpausing before raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // processBA receives the full result, while the hook gets only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which is _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission, pairing entries of permissions and
        // grantResults by index. A grant result of 0 is PERMISSION_GRANTED, so an entry of
        // (CAMERA, 0) raises (CAMERA, true).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

    /**
     * The non-short-circuit | checks every listed module's mostCurrent. The result is true when
     * any of those activities is current.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | actlogin.mostCurrent != null | actmain.mostCurrent != null
                | actquiz.mostCurrent != null | actteachers.mostCurrent != null | act_notic.mostCurrent != null
                | actbasket.mostCurrent != null | actcourse.mostCurrent != null | actcourseinfo.mostCurrent != null
                | actcourseplay.mostCurrent != null | actdownload.mostCurrent != null | actdownload2.mostCurrent != null
                | actetebar.mostCurrent != null | actmylp.mostCurrent != null | actmylp2.mostCurrent != null
                | actonlineclass.mostCurrent != null | actprofile.mostCurrent != null
                | actquizquestion.mostCurrent != null | actteacherdata.mostCurrent != null
                | acttransaction.mostCurrent != null | acttransactiondtail.mostCurrent != null
                | actvideos.mostCurrent != null | actwallet.mostCurrent != null;
    }

    /**
     * The flag is set before the calls run, so if one throws, later calls do not retry. The
     * exception is rethrown wrapped in a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                starter._process_globals();
                actlogin._process_globals();
                actmain._process_globals();
                mycodes._process_globals();
                actquiz._process_globals();
                actteachers._process_globals();
                act_notic._process_globals();
                firebasemessaging._process_globals();
                actbasket._process_globals();
                actcourse._process_globals();
                actcourseinfo._process_globals();
                actcourseplay._process_globals();
                actdownload._process_globals();
                actdownload2._process_globals();
                actetebar._process_globals();
                actmylp._process_globals();
                actmylp2._process_globals();
                actonlineclass._process_globals();
                actprofile._process_globals();
                actquizquestion._process_globals();
                actteacherdata._process_globals();
                acttransaction._process_globals();
                acttransactiondtail._process_globals();
                actvideos._process_globals();
                actwallet._process_globals();
                canceldown._process_globals();
                srdownload._process_globals();
                srtimequiz._process_globals();
                srupdatewallet._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
/**
 * Per-instance globals. _globals creates _rt, _mtr and _progress, and the module references
 * declared after them stay null here.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Request client. activity_create initializes it with starter._builder. Its first Json argument
 * picks the event prefix, so "rtConfig" delivers responses to _rtconfig_onnext and
 * _rtconfig_onerror.
 */
public Retrofit _rt = null;
/**
 * A single dialog builder reused for every prompt. Each Initialize sets a new event prefix; for
 * example, "mtrVpn" routes the button press to mtrvpn_buttonpressed.
 */
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
/**
 * Indeterminate spinner that is added hidden and shown once a config request is sent.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progress = null;
public b4a.example.dateutils _dateutils = null;
public ir.zenrevia.starter _starter = null;
public ir.zenrevia.actlogin _actlogin = null;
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
public static String _activity_click() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Maps the codes from _isvpn_true: 1 gives true, while -1 (lookup failed) and 9 (no VPN, or API
 * below 21) give false. An exception is recorded on processBA and also gives false.
 */
public static boolean  _vpn_enable() throws Exception{
int _result = 0;
try {
_result = _isvpn_true();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
return false;
 };
// 1 means a VPN transport is active
return (_result==1);
}
/**
 * Starts the resumable splash sequence. It runs until its first Sleep and then returns to
 * afterFirstLayout.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state, then either loops on break or suspends on return after a Sleep or
 * WaitFor. A later resume re-enters the loop at the saved state, and state -1 ends the sequence.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.zenrevia.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.zenrevia.main parent;
boolean _firsttime;
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblslogan = null;
anywheresoftware.b4a.objects.LabelWrapper _lblversiontitle = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Status bar and background get the same color. _rt must be initialized here, before _loaddata or
// the offline retry sends a request.
mycodes._setstatusbarcolor(main.mostCurrent.activityBA,-16747844);
main.mostCurrent._rt.Initialize(processBA,starter._builder);
main.mostCurrent._activity.setColor(-16747844);
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mycodes._imgcreate(main.mostCurrent.activityBA,_imglogo,"");
_imglogo.setVisible(false);
_imglogo.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Logo2.png").getObject()));
// The logo sits at 25%x with a width of 50%x and a height of 50%x/1.7, and its top is 40%y minus
// 25%x/1.7. On a 400x800 screen that gives left 100, width 200, height 117 and top 320 - 58.8,
// which is 261.
main.mostCurrent._activity.AddView((android.view.View)(_imglogo.getObject()),Common.PerXToCurrent((float) (25),main.mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (40),main.mostCurrent.activityBA)-Common.PerXToCurrent((float) (25),main.mostCurrent.activityBA)/(double)1.7),Common.PerXToCurrent((float) (50),main.mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (50),main.mostCurrent.activityBA)/(double)1.7));
_lblslogan = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(main.mostCurrent.activityBA,_lblslogan,"",starter._fontb,15,Common.Colors.White,Common.Gravity.CENTER);
_lblslogan.setVisible(false);
_lblslogan.setText(BA.ObjectToCharSequence("قهرمانان هر روز آموزش می\u200cبینند"));
// The slogan's top depends on the logo's top and height, so it is added after the logo, 10%y below
// it, across the full width and 40 dip tall.
main.mostCurrent._activity.AddView((android.view.View)(_lblslogan.getObject()),(int) (0),(int) (_imglogo.getTop()+_imglogo.getHeight()+Common.PerYToCurrent((float) (10),main.mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
// Suspends for 500 ms, and the sequence resumes in state 13. The reveal steps that follow each
// start a 500 ms animation and then sleep another 500 ms.
Common.Sleep(main.mostCurrent.activityBA,this,500);
this.state = 13;
return;

case 13:
this.state = 1;
_imglogo.SetVisibleAnimated((int) (500),true);
Common.Sleep(main.mostCurrent.activityBA,this,500);
this.state = 14;
return;

case 14:
this.state = 1;
_lblslogan.SetVisibleAnimated((int) (500),true);
_lblversiontitle = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(main.mostCurrent.activityBA,_lblversiontitle,"",starter._fontm,15,Common.Colors.White,Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.TOP);
_lblversiontitle.setText(BA.ObjectToCharSequence("نسخه   "+mycodes._convertenglish(main.mostCurrent.activityBA,B4AApplication.getVersionName())));
_lblversiontitle.setVisible(false);
// The version label sits at 85%y, inset by 16 dip on each side, so its width is 100%x minus 32
// dip.
main.mostCurrent._activity.AddView((android.view.View)(_lblversiontitle.getObject()),Common.DipToCurrent((int) (16)),(int) (Common.PerYToCurrent((float) (85),main.mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (32)));
main.mostCurrent._progress.Initialize(main.mostCurrent.activityBA,"");
main.mostCurrent._progress.setVisible(false);
main.mostCurrent._progress.setIndeterminate(true);
// The 32 dip spinner is centered at 50%x minus 16 dip and placed 8 dip below the version label. It
// stays hidden until _loaddata shows it.
main.mostCurrent._activity.AddView((android.view.View)(main.mostCurrent._progress.getObject()),(int) (Common.PerXToCurrent((float) (50),main.mostCurrent.activityBA)-Common.DipToCurrent((int) (16))),(int) (_lblversiontitle.getTop()+_lblversiontitle.getHeight()+Common.DipToCurrent((int) (8))),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
Common.Sleep(main.mostCurrent.activityBA,this,500);
this.state = 15;
return;

case 15:
this.state = 1;
_lblversiontitle.SetVisibleAnimated((int) (500),true);
Common.Sleep(main.mostCurrent.activityBA,this,500);
this.state = 16;
return;

case 16:
this.state = 1;
break;

case 1:
this.state = 12;
// With a connection, the sequence moves on to the VPN check. Without one, it goes to state 11 and
// shows the offline dialog.
if (mycodes._checkconnection(main.mostCurrent.activityBA)) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// When a VPN transport is active, a warning is shown before loading; otherwise the config loads
// immediately.
if (main._vpn_enable()) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// The dialog cannot be cancelled, so only its button lets the sequence go on. WaitFor suspends the
// sequence until mtrvpn_buttonpressed fires.
main.mostCurrent._mtr.Initialize(main.mostCurrent.activityBA,"mtrVpn");
main.mostCurrent._mtr.Cancelable(false);
main.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"روشن بودن فیلترشکن در عملکرد برنامه اختلال ایجاد می\u200cکند. پیشنهاد می\u200cگردد ابتدا فیلترشکن را خاموش کرده و سپس ادامه را بزنید.","Center").getObject()));
main.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"ادامه","Center").getObject()));
main.mostCurrent._mtr.Show();
Common.WaitFor("mtrvpn_buttonpressed", main.processBA, this, null);
this.state = 17;
return;

case 17:
this.state = 9;
// The dialog and action arrive in result. The config loads whichever button was pressed.
this._dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
this._action = (String) result[1];
main._loaddata();
break;

case 8:
this.state = 9;
main._loaddata();
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
// The offline dialog is not awaited. Its buttons go to _mtroffline_buttonpressed, and this
// sequence ends at state 12.
main.mostCurrent._mtr.Initialize(main.mostCurrent.activityBA,"mtrOffline");
main.mostCurrent._mtr.Cancelable(false);
main.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"اتصال به اینترنت نیاز است!","Center").getObject()));
main.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"بررسی اتصال","Center").getObject()));
main.mostCurrent._mtr.NegativeText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"ویدان آفلاین","Center").getObject()));
main.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"خروج","Center").getObject()));
main.mostCurrent._mtr.Show();
break;

case 12:
this.state = -1;
break;

default:
break;

            }
        }
    }
}
/**
 * A file named "access" in the internal directory decides the route: if it exists, the token is
 * refreshed; otherwise the login screen opens and this activity finishes.
 */
public static String  _checklogin() throws Exception{
if (File.Exists(File.getDirInternal(),"access")) { 
_refreshtoken();
 }else {
Common.StartActivity(processBA,(Object)(actlogin.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Returns 1 when the active network has a VPN transport and -1 when any reflective call throws. It
 * returns 9 otherwise, including on API levels below 21.
 */
public static int  _isvpn_true() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _connect = null;
anywheresoftware.b4j.object.JavaObject _cap = null;
Object _obj = null;
boolean _vpn = false;
if (Phone.getSdkVersion()>=21) { 
try {
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
// The connectivity service is fetched through JavaObject reflection on the application context.
_connect = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getSystemService",new Object[]{(Object)("connectivity")}));
_obj = _connect.RunMethod("getActiveNetwork",(Object[])(Common.Null));
_cap = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _connect.RunMethod("getNetworkCapabilities",new Object[]{_obj}));
// 4 = NetworkCapabilities.TRANSPORT_VPN
_vpn = BA.ObjectToBoolean(_cap.RunMethod("hasTransport",new Object[]{(Object)(4)}));
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
return -1;
 };
if (_vpn) {
return 1;
 };
 };
return 9;
}
public static String  _globals() throws Exception{
// Creates the shared objects. initializeGlobals calls this before activity_create uses them.
mostCurrent._rt = new Retrofit();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._progress = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
public static String  _loaddata() throws Exception{
// Posts an empty JSON object to "config-app" and shows the spinner. The reply arrives in
// _rtconfig_onnext or _rtconfig_onerror.
mostCurrent._rt.Json("rtConfig","config-app",mostCurrent._rt.toJson(Common.createMap(new Object[0]).getObject()));
mostCurrent._progress.setVisible(true);
return "";
}
public static String  _mtroffline_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt gives the action's index in the array: positive 0, negative 1, neutral 2. An
// action matching none of these falls through the switch and does nothing.
switch (BA.switchObjectToInt(_action,new Object[]{MaterialDialogBuilderWrapper.ACTION_POSITIVE,MaterialDialogBuilderWrapper.ACTION_NEGATIVE,MaterialDialogBuilderWrapper.ACTION_NEUTRAL})) {
case 0:
// The positive button checks the connection again. If online it posts the config; if still offline
// it shows the dialog again, this time without a negative button.
if (mycodes._checkconnection(mostCurrent.activityBA)) { 
mostCurrent._rt.Json("rtConfig","config-app",mostCurrent._rt.toJson(Common.createMap(new Object[0]).getObject()));
mostCurrent._progress.setVisible(true);
 }else {
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrOffline");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"اتصال به اینترنت نیاز است!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بررسی اتصال","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
 };
 break;
case 1:
// The negative button sets the primary color, opens actdownload and finishes this activity.
starter._primarycolor = -16747844;
Common.StartActivity(processBA,(Object)(actdownload.getObject()));
mostCurrent._activity.Finish();
 break;
case 2:
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
// The following button handlers are awaited with WaitFor inside the resumable subs.
public static void  _mtrmsg_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrtokenerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrupdate_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrvpn_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Sets the header, then posts to refresh-token, including FToken only when starter._ftoken is not
 * null. The reply arrives in _rtrefreshtoken_onnext or _rtrefreshtoken_onerror.
 */
public static String  _refreshtoken() throws Exception{
Map _map = null;
mycodes._setheader(mostCurrent.activityBA);
_map = new Map();
_map.Initialize();
if (starter._ftoken != null) { 
_map.Put((Object)("FToken"),(Object)(starter._ftoken));
 };
mostCurrent._rt.Json("rtRefreshToken","refresh-token",mostCurrent._rt.toJson(_map.getObject()));
return "";
}
/**
 * Logs the error and shows a retry dialog under the "mtrOffline" prefix, so its buttons are
 * handled by _mtroffline_buttonpressed, where positive sends the config again.
 */
public static String  _rtconfig_onerror(String _error) throws Exception{
Common.LogImpl("4458753",_error,0);
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrOffline");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
return "";
}
/**
 * Starts a new resumable sub for each config response, so a retry that brings a new response runs
 * a fresh sequence.
 */
public static void  _rtconfig_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_rtConfig_onNext rsub = new ResumableSub_rtConfig_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtConfig_onNext extends BA.ResumableSub {
public ResumableSub_rtConfig_onNext(ir.zenrevia.main parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.zenrevia.main parent;
Amir_ResponseBody _responsebody;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.IntentWrapper _update = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The response body is parsed as a single JSON object.
_parser.Initialize(_responsebody.getString());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
break;

case 1:
this.state = 36;
// A status of false shows the server's message with retry and exit buttons. Any other status reads
// the config data.
if (_map.Get((Object)("status")).equals((Object)(false))) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
main.mostCurrent._mtr.Initialize(main.mostCurrent.activityBA,"mtrMsg");
main.mostCurrent._mtr.Cancelable(false);
main.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,BA.ObjectToString(_map.Get((Object)("message"))),"Center").getObject()));
main.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
main.mostCurrent._mtr.PositiveColor(starter._primarycolor);
main.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"خروج","Center").getObject()));
main.mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
main.mostCurrent._mtr.Show();
Common.WaitFor("mtrmsg_buttonpressed", main.processBA, this, null);
this.state = 37;
return;

case 37:
this.state = 4;
this._dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
this._action = (String) result[1];
break;

case 4:
{
this.state = 9;
// The positive button maps to 0 and neutral to 1. Any other action leaves the state at 9 and the
// sub ends.
int selected = BA.switchObjectToInt(_action,new Object[]{MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL});
if (selected == 0) {
this.state = 6;
}else if (selected == 1) {
this.state = 8;
}
break;
}

case 6:
this.state = 9;
// Retry posts the config again. Its reply starts a new onNext sub while this one ends.
main.mostCurrent._rt.Json("rtConfig","config-app",main.mostCurrent._rt.toJson(Common.createMap(new Object[0]).getObject()));
break;

case 8:
this.state = 9;
main.mostCurrent._activity.Finish();
break;

case 9:
this.state = 36;
break;

case 11:
this.state = 12;
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("data")))));
// Config values are copied into starter's globals, where later screens read the colors, links and
// lists.
starter._primarycolor = mycodes._parsecolor(main.mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("primaryColor"))));
starter._lightprimarycolor = mycodes._parsecolor(main.mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("lightPrimaryColor"))));
starter._aboutlink = BA.ObjectToString(_mapdata.Get((Object)("about")));
starter._supportlink = BA.ObjectToString(_mapdata.Get((Object)("supportLink")));
starter._contactlink = BA.ObjectToString(_mapdata.Get((Object)("contact")));
starter._listcountry.Initialize();
// After Initialize, each list is replaced by a wrapper around the JSON list itself.
starter._listcountry = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapdata.Get((Object)("country_code")))));
starter._listsocial.Initialize();
starter._listsocial = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapdata.Get((Object)("social")))));
break;

case 12:
this.state = 35;
// An update is offered when the installed version code is lower than appVersion. For example,
// installed 12 against server 14 shows the update dialog, while 14 against 14 goes straight to
// _checklogin.
if (B4AApplication.getVersionCode()<BA.ObjectToNumber(_mapdata.Get((Object)("appVersion")))) { 
this.state = 14;
}else {
this.state = 34;
}
break;

case 14:
this.state = 15;
main.mostCurrent._mtr.Initialize(main.mostCurrent.activityBA,"mtrUpdate");
main.mostCurrent._mtr.Cancelable(false);
// The dialog text comes from the top-level "msg" field, not from data.
main.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,BA.ObjectToString(_map.Get((Object)("msg"))),"Center").getObject()));
main.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"دریافت نسخه جدید","Center").getObject()));
main.mostCurrent._mtr.PositiveColor(starter._primarycolor);
main.mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
break;

case 15:
this.state = 20;
// The forceUpdate flag picks the neutral label: exit when it is true, later otherwise.
if (_mapdata.Get((Object)("forceUpdate")).equals((Object)(true))) { 
this.state = 17;
}else {
this.state = 19;
}
break;

case 17:
this.state = 20;
main.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"خروج","Center").getObject()));
break;

case 19:
this.state = 20;
main.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"بعداً","Center").getObject()));
break;

case 20:
this.state = 21;
main.mostCurrent._mtr.Show();
Common.WaitFor("mtrupdate_buttonpressed", main.processBA, this, null);
this.state = 38;
return;

case 38:
this.state = 21;
this._dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
this._action = (String) result[1];
break;

case 21:
{
this.state = 32;
int selected = BA.switchObjectToInt(_action,new Object[]{MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL});
if (selected == 0) {
this.state = 23;
}else if (selected == 1) {
this.state = 25;
}
break;
}

case 23:
this.state = 32;
_update = new anywheresoftware.b4a.objects.IntentWrapper();
// The positive button opens linkDownload with ACTION_VIEW and finishes this activity.
_update.Initialize(_update.ACTION_VIEW,BA.ObjectToString(_mapdata.Get((Object)("linkDownload"))));
Common.StartActivity(processBA,(Object)(_update.getObject()));
main.mostCurrent._activity.Finish();
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 31;
// Pressing neutral on a forced update finishes the activity. On an optional update it continues to
// _checklogin.
if (_mapdata.Get((Object)("forceUpdate")).equals((Object)(true))) { 
this.state = 28;
}else {
this.state = 30;
}
break;

case 28:
this.state = 31;
main.mostCurrent._activity.Finish();
break;

case 30:
this.state = 31;
_checklogin();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 35;
break;

case 34:
this.state = 35;
_checklogin();
break;

case 35:
this.state = 36;
break;

case 36:
this.state = -1;
break;

default:
break;

            }
        }
    }
}
/**
 * Starts a resumable sub that shows a retry/exit dialog when the refresh-token request fails.
 */
public static void  _rtrefreshtoken_onerror(String _error) throws Exception{
ResumableSub_rtRefreshToken_onError rsub = new ResumableSub_rtRefreshToken_onError(null,_error);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtRefreshToken_onError extends BA.ResumableSub {
public ResumableSub_rtRefreshToken_onError(ir.zenrevia.main parent,String _error) {
this.parent = parent;
this._error = _error;
}
ir.zenrevia.main parent;
String _error;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Logs the error, shows a non-cancelable dialog and waits for mtrtokenerror_buttonpressed. The
// reply arrives in state 7.
Common.LogImpl("4720897",_error,0);
main.mostCurrent._mtr.Initialize(main.mostCurrent.activityBA,"mtrTokenError");
main.mostCurrent._mtr.Cancelable(false);
main.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
main.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
main.mostCurrent._mtr.PositiveColor(starter._primarycolor);
main.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(main.mostCurrent.activityBA,"خروج","Center").getObject()));
main.mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
main.mostCurrent._mtr.Show();
Common.WaitFor("mtrtokenerror_buttonpressed", main.processBA, this, null);
this.state = 7;
return;

case 1:
{
this.state = 6;
int selected = BA.switchObjectToInt(_action,new Object[]{MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL});
if (selected == 0) {
this.state = 3;
}else if (selected == 1) {
this.state = 5;
}
break;
}

case 3:
this.state = 6;
// Retry posts an empty JSON object to refresh-token directly, rather than going through
// _refreshtoken.
main.mostCurrent._rt.Json("rtRefreshToken","refresh-token",main.mostCurrent._rt.toJson(Common.createMap(new Object[0]).getObject()));
break;

case 5:
this.state = 6;
main.mostCurrent._activity.Finish();
break;

case 6:
this.state = -1;
break;

// Stores the dialog and action from WaitFor, then dispatches on the action in state 1.
case 7:
this.state = 1;
this._dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
this._action = (String) result[1];
break;

default:
break;

            }
        }
    }
}
/**
 * Handles the refresh-token reply. A status of false, or any exception while parsing or reading,
 * deletes the "access" file, resets the header and opens the login screen. On success it stores
 * the profile fields, rewrites the token and opens actmain. Either path finishes this activity.
 */
public static String  _rtrefreshtoken_onnext(Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _jmap = null;
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
if (_map.Get((Object)("status")).equals((Object)(false))) { 
File.Delete(File.getDirInternal(),"access");
mycodes._setheader(mostCurrent.activityBA);
Common.StartActivity(processBA,(Object)(actlogin.getObject()));
mostCurrent._activity.Finish();
 }else {
_jmap = new anywheresoftware.b4a.objects.collections.Map();
_jmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("data")))));
starter._userfullname = BA.ObjectToString(_jmap.Get((Object)("fullName")));
starter._wallet = (int) (BA.ObjectToNumber(_jmap.Get((Object)("wallet"))));
starter._mobile = BA.ObjectToString(_jmap.Get((Object)("mobile")));
starter._imguserlink = BA.ObjectToString(_jmap.Get((Object)("avatar")));
// The token is stored with a "Bearer " prefix, so an accessToken of abc is saved as "Bearer abc".
// _setheader is called after this write.
File.WriteString(File.getDirInternal(),"access","Bearer "+BA.ObjectToString(_jmap.Get((Object)("accessToken"))));
mycodes._setheader(mostCurrent.activityBA);
Common.StartActivity(processBA,(Object)(actmain.getObject()));
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
File.Delete(File.getDirInternal(),"access");
mycodes._setheader(mostCurrent.activityBA);
Common.StartActivity(processBA,(Object)(actlogin.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
    /**
     * Reposts itself every 5 ms until the layout has a nonzero width. It then runs
     * afterFirstLayout once, with the flag blocking repeats and a null mostCurrent stopping the
     * poll.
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
            // Copies the measured height and width into the layout params, fixing the content size
            // at its first measured value.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
