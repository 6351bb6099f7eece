/*
 * Shows the files of one course that are stored under the .stm folder of the default external
 * directory, and plays or opens them in place. On creation the screen reads the course id and name
 * from its starting intent and loads that course's rows from the offline database into _listdata.
 * _listdata is a flat list of lesson headers (level 1) and file entries (level 2), and the
 * recycler list's callbacks size and fill each row from it. Tapping a file opens a slide-up video
 * panel, a slide-up audio bar driven by a one-second timer, or a PDF reader after a storage
 * permission check; a finished video or audio moves on through _nextvideo. Playback speed is kept
 * as text in an internal file and pushed to the static MS media system by reflection, while the
 * Activity lifecycle code keeps mostCurrent, processBA and the BA event flow in step so the static
 * event subs act on the live instance.
 */
package ir.zenrevia;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import cn.jzvd.JZMediaSystem;

import com.zoomkade.video.player.PHD_StandardVideoPlayer;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.anamsoftware.persiandateultimate.ManamPDUltimate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * One instance is live at a time. The static subs below reach views and per-instance state through
 * mostCurrent, which onPause sets to null (unless dontPause is set) and onResume sets again, so
 * those subs expect to run while an instance is current.
 */
public class actdownload2 extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only the newest copy remains. Being weak, it does not keep a destroyed activity in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves processBA unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The instance the static subs act on; set in onCreate and onResume and checked by
     * WaitForLayout, afterFirstLayout and ResumeMessage before they do anything.
     */
    public static actdownload2 mostCurrent;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; events are
	 * raised through it by sub name.
	 */
	public static BA processBA;
    BALayout layout;
	private static boolean processGlobalsRun;
	/**
	 * True until the first activity_create in the process has been raised; it is passed as the
	 * FirstTime argument and then cleared.
	 */
	static boolean isFirst = true;
	/**
	 * Reset in each onCreate and set once WaitForLayout sees a measured layout, which ends the
	 * polling.
	 */
	static boolean afterFirstLayout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * One media system for the whole process. _setlistener installs it into JZMediaManager and
	 * _setspeed changes its speed; both reach it by reflection under the field name ms, so
	 * renaming the field breaks them.
	 */
	public static MS ms = new MS();
	
/**
 * Adds a playback speed to JZMediaSystem. The speed is stored first and then pushed to
 * mediaPlayer; if that push throws, the exception is dropped and the stored value waits for the
 * next prepare.
 */
public static class MS extends JZMediaSystem {
    public float speed = 1f;
    public void setSpeed(float speed) {
        this.speed = speed;
        try {
            // getPlaybackParams returns the current parameters and only the speed is changed on
            // them, so their other settings are carried over.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) { }
    }
    @Override
    public void prepare() {
        // The base prepare runs first; the stored speed is then applied to mediaPlayer as it
        // stands after that call, so a speed chosen before playback is not lost.
        super.prepare();
        setSpeed(speed);
    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so WaitForLayout and afterFirstLayout can tell whether this
        // instance is still the current one.
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale; later
        // instances reuse processBA and instead finish a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actdownload2");
            // Registers this class's event subs with processBA so events raised by name can find
            // them.
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actdownload2).");
                previous.finish();
            }
        }
        // Kept paused until afterFirstLayout resumes it at the end of creation.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared until afterFirstLayout creates this instance's activityBA, so the previous
        // instance's one is not used in between.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is posted here after 5 ms;
        // the same runnable is also handed to it for the other case.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5L);
    }

    // Polls until the root layout has been measured, then runs the first-layout initialization.
    static class WaitForLayout implements Runnable {
        public void run() {
            // Once the first layout has been handled, later posts of this runnable do nothing.
            if (afterFirstLayout)
                return;
            // With no current instance (paused or replaced) the poll stops.
            if (mostCurrent == null)
                return;
            // A width of 0 means the root layout has not been measured yet, so the check is
            // retried in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the root layout's params to the measured pixel size, so it no longer follows
            // its parent's size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Runs once per instance after the first measured layout: builds activityBA, sets up process
     * and activity globals, raises activity_create and then the first resume. The order matters
     * because _globals creates the view wrappers that _activity_create uses.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was running.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actdownload2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actdownload2", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-wide globals are set up before the activity globals and before activity_create
        // runs.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actdownload2) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed as FirstTime and cleared right after, so only the first instance in
        // the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If mostCurrent changed during activity_create, the resume steps below are left to the
        // newer instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actdownload2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called there by reflection to rebuild
        // the menu with any items added during creation; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items for onCreateOptionsMenu; the list is created on first use and keeps items in
     * the order added.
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
                    // The home button is enabled only when an activity_actionbarhomeclick sub
                    // exists. Reflection is used for ActionBar, and any failure is printed and
                    // ignored.
                    if (processBA.subExists("activity_actionbarhomeclick")) {
                        Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                            getClass().getMethod("getActionBar").invoke(this), true);
                      }
                } catch (Exception e) {
                    e.printStackTrace();
                } 
		// A hook that returns true takes over building the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// With no collected items the method returns false and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item marked addToBar goes into
                    // the action bar when it fits.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
            // Event names are lower-cased with BA.cul so eventName_click matches the sub name that
            // the event is raised under.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button becomes an event here; other items are handled by their click listeners
    // or by the base class.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true after the hook runs, so the menu is shown.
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
       // Checked first so the event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as the sender and reports the click as handled.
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
     * Returns the class, not an instance; _setlistener and _setspeed wrap it in a JavaObject to
     * read the static field ms.
     */
    public static Class<?> getObject() {
		return actdownload2.class;
	}
    /**
     * Cached on the first key event; null means the sub has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and up, Back is reported consumed at once and handled from a posted message;
		// the posted handler may then finish the activity.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously and go to the base class when the sub
				// returns false.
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
		 * activity_keypress result: null or true consumes the key; false on Back finishes the
		 * activity; false on any other key returns false so onKeyDown passes it on.
		 * _activity_keypress returns false for Back when no player or panel is open, which closes
		 * the screen.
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
		// Same rule as the key-down path: a null or true result from activity_keyup consumes the
		// key.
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
		// Replaces the stored intent so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during creation raises
        // nothing.
        if (_activity == null)
            return;
        // A stale instance pausing after another one became current is ignored.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actdownload2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actdownload2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared until
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so a later onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, so the next onCreate has no previous instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the resume message is posted so the message can check that this instance is
        // still current.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity creation
            // The resume event is posted instead of raised here, so it runs after onResume has
            // returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly so a queued message does not keep a replaced instance alive;
      * run() exits unless that same activity is still mostCurrent.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actdownload2) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and gives this instance fresh view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
    }
/**
 * Raises one activity_permissionresult event per permission in the request; a grant result of 0,
 * PackageManager.PERMISSION_GRANTED, maps to true and anything else to false.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
        
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Starting intent, read in _activity_create; its extra course is shown as the title text and
 * courseid selects the database rows.
 */
public IntentWrapper _inten = null;
/**
 * Recycler list with the LV prefix; its item count, view types, row creation, binding and clicks
 * are answered by the _lv_ subs from _listdata.
 */
public Hitex_LayoutView _lv = null;
/**
 * One dialog builder reused for the details, delete and permission dialogs; each use reinitializes
 * it with its own event prefix.
 */
public MaterialDialogBuilderWrapper _mtr = null;
public static boolean _isrecordable = false;
public StringUtils _su = null;
public AppCompatBase _ac = null;
/**
 * Reinitialized from a bitmap on each bind before being tinted and set as a row icon.
 */
public BitmapDrawable _bp = null;
/**
 * Reinitialized by _createvideoplayer each time a video starts.
 */
public PHD_StandardVideoPlayer _video = null;
public PanelWrapper _pnlvideo = null;
public RuntimePermissions _rp = null;
public clspdfreader _clspdf = null;
public PanelWrapper _pnlbackstream = null;
public PanelWrapper _pnlplayer = null;
public MediaPlayerWrapper _mp = null;
/**
 * Audio player state: 0 stopped, 1 playing, 2 paused.
 */
public static int _isplay = 0;
public ImageViewWrapper _imgplay = null;
public LabelWrapper _lbltimer = null;
public SeekBarWrapper _seekbar = null;
public BitmapDrawable _bdplay = null;
public BitmapDrawable _bdpause = null;
public GradientDrawable _gradient = null;
/**
 * Wake lock taken in _activity_create and released in _activity_pause.
 */
public Phone.PhoneWakeState _phonelive = null;
/**
 * Popup for the playback speed menu, re-anchored each time the settings label is tapped.
 */
public ACPopupMenuWrapper _pop = null;
/**
 * Process-wide, created in _process_globals; _playsound initializes it with the Timer prefix and
 * 1000 ms, so _timer_tick runs each second while it is enabled.
 */
public static Timer _timer = null;
/**
 * Position in _listdata of the file last opened or played; its row is tinted and _nextvideo
 * advances from it.
 */
public static int _intpositem = 0;
public LabelWrapper _lblvideorotate = null;
/**
 * Flat list of maps: level 1 headers with a title, level 2 files with lesson, lessonTitle,
 * filename, type and filetime.
 */
public List _listdata = null;
/**
 * JavaObject used to call limittext by name while rows are bound.
 */
public JavaObject _j = null;
/**
 * Position of the file whose popup menu was last opened, read from the menu label's tag.
 */
public static int _intpositemmenu = 0;
public ManamPDUltimate _manam = null;
public dateutils _dateutils = null;
public ir.zenrevia.main _main = null;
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

/**
 * Calls initializeProcessGlobals on the main class of this app's package by reflection; any
 * failure, including a missing class or method, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Handles the per-file popup from _menufiles_click for the _listdata entry at _intpositemmenu.
 * switchObjectToInt returns the index of the matching value, so case 0 is item id 1 (details) and
 * case 1 is item id 2 (delete); other ids do nothing.
 */
public static String  _acpopmenu_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
float _intsize = 0f;
float _datevideo = 0f;
CSBuilder _cs = null;
switch (BA.switchObjectToInt(_item.getId(),(int) (1),(int) (2))) {
case 0: {
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_intpositemmenu))));
// Size in decimal megabytes, bytes divided by 1,000,000: a file of 5,242,880 bytes gives 5.24288,
// which _setintsize shows as 5.24.
_intsize = (float) ((float) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename")))))/(double)1000000);
// Last-modified time in milliseconds, shown as the date in the details.
_datevideo = (float) (anywheresoftware.b4a.keywords.Common.File.LastModified(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename")))));
// DateTime.DateFormat is a process-wide setting, so this format stays in effect for later
// DateTime.Date calls until it is changed.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_cs = new CSBuilder();
// The first block is the lesson title, centred; the four Pops close Size, Color, Alignment and
// Typeface so the next block starts without them.
_cs.Initialize().Typeface(mostCurrent._starter._fontm.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Color(mostCurrent._starter._primarycolor).Size(14).Append(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("lessonTitle"))))+"\n")).Pop().Pop().Pop().Pop();
// The second block lists the course, lesson, size and date right-aligned; the date is formatted as
// yyyy/MM/dd, then passed through GregorianToPersian, and PopAll closes every open span.
_cs.Typeface(mostCurrent._starter._fontr.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Color(-12303292).Size(12).Append(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,"دوره:   "+BA.ObjectToString(mostCurrent._inten.GetExtra("course"))+"\nبخش:   "+BA.ObjectToString(_p.Get((Object)("lesson")))+"\nحجم:   "+_setintsize(_intsize)+" مگابایت\nتاریخ دانلود:   "+mostCurrent._manam.GregorianToPersian(anywheresoftware.b4a.keywords.Common.DateTime.Date((long) (_datevideo)))))).PopAll();
// Initialized with an empty event prefix, so no button event from this dialog is handled here.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.Show();
 break; }
case 1: {
_delfile();
 break; }
}
return "";
}
/**
 * Order matters: the starting intent is read before _createlist and _createdatatop use its extras,
 * and every wrapper used here was created by _globals beforehand.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mycodes._setstatusbarcolor(mostCurrent.activityBA,mostCurrent._starter._primarycolor);
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
mostCurrent._j.InitializeContext(processBA);
mostCurrent._gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{mostCurrent._starter._lightprimarycolor,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
// Takes the wake lock that _activity_pause releases.
mostCurrent._phonelive.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Initialized with no anchor so _pop can be closed by _lblcancelvideo_click before the speed menu
// is first opened; _lblvideosetting_click re-initializes it on the tapped view.
mostCurrent._pop.Initialize(mostCurrent.activityBA,"SelectSpeed",(View) Common.Null);
_isrecordable = anywheresoftware.b4a.keywords.Common.False;
// The list data is built before the layout, since the list reads _listdata for its rows.
_createlist();
_createdatatop(BA.ObjectToString(mostCurrent._inten.GetExtra("course")));
return "";
}
/**
 * Only Back is handled, and the first open layer closes: an open audio player, then the dimmed
 * overlay panel, then the video panel. For the video panel, Back leaves fullscreen if it is
 * fullscreen and otherwise closes it. Returning false, for Back with nothing open or for any other
 * key, lets HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// States 1 and 2, playing and paused, both count as an open player.
if (_isplay==1 || _isplay==2) { 
mostCurrent._mp.Stop();
_isplay = (int) (0);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:00"))));
// Slides the player bar back to the bottom edge (top at 100%y) over 700 ms and returns the list to
// full height below the 56dip header.
mostCurrent._pnlplayer.SetLayoutAnimated((int) (700),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
return true;
 }else if(mostCurrent._pnlbackstream.getVisible()) { 
mostCurrent._pnlbackstream.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return true;
 }else if(mostCurrent._pnlvideo.getTop()==anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA) && mostCurrent._video.IsInitialized()) { 
if (mostCurrent._video.checkFullScreen()) { 
mostCurrent._video.setToSmallScreen();
 }else {
_lblcancelvideo_click();
 };
return true;
 }
 break; }
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock on every pause.
mostCurrent._phonelive.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only the storage permission is handled: granting starts the PDF reader that _lv_itemclick set up
 * with the tapped file name, and a denial shows a toast. Other permissions are ignored.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
if (_result) { 
mostCurrent._clspdf._start();
 }else {
mostCurrent._mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"دسترسی غیرمجاز!");
 };
}
return "";
}
/**
 * Receives the JZUserAction callbacks installed by _setlistener; the first argument is the action
 * code, and code 6 starts the next playable item through _nextvideo. Other codes are ignored.
 */
public static String  _amir_event(String _methodname,Object[] _args) throws Exception{
int _state = 0;
_state = (int) (BA.ObjectToNumber(_args[(int) (0)]));
if (_state==6) { 
_nextvideo();};
return "";
}
/**
 * Finishes first, then releases the video and the sound player so playback stops while the screen
 * closes.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
if (mostCurrent._video.IsInitialized()) { 
mostCurrent._video.ReleaseAllVideos();};
if (mostCurrent._mp.IsInitialized()) { 
// The timer is stopped before the player is released, so no tick reads the position or duration of
// a released player.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Release();};
return "";
}
/**
 * Rounds to whole seconds first, then splits into minutes and seconds, each padded to two digits.
 * For 125,400 ms, 125.4 s rounds to 125, giving 2 minutes and 5 seconds, "02:05"; 59,600 ms rounds
 * up to 60 s and shows "01:00"; minutes above 99 show three digits.
 */
public static String  _converttotimeformat(int _milli) throws Exception{
int _sec = 0;
int _mins = 0;
_sec = (int) (anywheresoftware.b4a.keywords.Common.Round(_milli/(double)1000));
_mins = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sec/(double)60));
_sec = (int) (_sec%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_mins,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
}
/**
 * Builds the whole screen from scratch, starting with RemoveAllViews so a second call does not
 * stack views. The list fills the area under a 56dip header, the video panel starts just below the
 * screen and the overlay panel covers everything but starts hidden.
 */
public static String  _createdatatop(String _title) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._activity.RemoveAllViews();
// _dontscreen is called only when _isrecordable is False, which _activity_create sets just before
// this call.
if (_isrecordable==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mycodes._dontscreen(mostCurrent.activityBA);};
// The list is added before the header panel, so the header is drawn above it.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
mostCurrent._lv.Show();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(-1);
_p.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (25),mostCurrent._starter._primarycolor,(int) (21));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
// The back label sits at the right end, from width minus 56dip; the title label runs from 56dip
// with width minus 112dip, so it ends at width minus 56dip.
_p.AddView((android.view.View)(_lbl.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._fontm,(int) (16),mostCurrent._starter._primarycolor,(int) (21));
_lbl.setText(BA.ObjectToCharSequence(_title));
mostCurrent._mycodes._truncatelabelcontent(mostCurrent.activityBA,_lbl);
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (0),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
mostCurrent._pnlvideo.Initialize(mostCurrent.activityBA,"pnlVideo");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,mostCurrent._pnlvideo,(int) (-2101514),(int) (-1115928),new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)))});
// Added at top 100%y, fully below the visible area, with a height of 70%x; _lv_itemclick and
// _nextvideo slide it up.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlvideo.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)));
mostCurrent._pnlbackstream.Initialize(mostCurrent.activityBA,"pnlBackStream");
// Translucent black overlay at elevation 15, above the header and list; it starts hidden and
// _activity_keypress hides it again on Back.
mostCurrent._pnlbackstream.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackstream.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._pnlbackstream.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbackstream.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Rebuilds _listdata from the offline table in two passes. First, for each distinct lesson of the
 * course, it scans all of the course's rows and collects those whose trimmed lesson matches into a
 * files list. Then it flattens that into _listdata: a level 1 header per lesson followed by one
 * level 2 map per file. Lessons A and B with files A1, A2 and B1 give [A header, A1, A2, B header,
 * B1].
 */
public static String  _createlist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.objects.collections.List _li = null;
int _a = 0;
anywheresoftware.b4a.objects.collections.Map _pp = null;
anywheresoftware.b4a.objects.collections.List _lin = null;
int _o = 0;
anywheresoftware.b4a.objects.collections.Map _p = null;
int _e = 0;
anywheresoftware.b4a.objects.collections.Map _pn = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Every file row of the course in fileid order; the intent's courseid is bound as a query
// parameter.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sqloffline.ExecQuery2("Select * from tbdata where courseid = ? order by fileid ",new String[]{BA.ObjectToString(mostCurrent._inten.GetExtra("courseid"))})));
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// One row per distinct lesson of the same course; this cursor sets the header order.
_cc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._sqloffline.ExecQuery2("Select DISTINCT lesson From tbdata where courseid = ? order by fileid",new String[]{BA.ObjectToString(mostCurrent._inten.GetExtra("courseid"))})));
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_a = 0;
{
final int step5 = 1;
final int limit5 = (int) (_cc.getRowCount()-1);
// Loop limits are fixed before the loop starts; with zero rows the limit is -1 and the body never
// runs.
for (_a = (int) (0); (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5); _a = ((int)(0 + _a + step5))) {
_cc.setPosition(_a);
_pp = new anywheresoftware.b4a.objects.collections.Map();
_pp.Initialize();
_pp.Put((Object)("title"),(Object)(_cc.GetString("lesson")));
_lin = new anywheresoftware.b4a.objects.collections.List();
_lin.Initialize();
_o = 0;
{
final int step10 = 1;
final int limit10 = (int) (_c.getRowCount()-1);
for (_o = (int) (0); (step10 > 0 && _o <= limit10) || (step10 < 0 && _o >= limit10); _o = ((int)(0 + _o + step10))) {
_c.setPosition(_o);
// The inner scan visits every row for each lesson, so the work grows with lessons times rows.
if ((_cc.GetString("lesson")).trim().equals((_c.GetString("lesson")).trim())) { 
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
// Later code reads these keys by name: lessonTitle for titles, filename for the file, type to
// choose the viewer and filetime for the second row label.
_p.Put((Object)("lesson"),(Object)(_c.GetString("lesson")));
_p.Put((Object)("lessonTitle"),(Object)(_c.GetString("title")));
_p.Put((Object)("filename"),(Object)(_c.GetString("filename")));
_p.Put((Object)("type"),(Object)(_c.GetString("filetype")));
_p.Put((Object)("filetime"),(Object)(_c.GetString("filetime")));
_lin.Add((Object)(_p.getObject()));
 };
 }
};
_pp.Put((Object)("files"),(Object)(_lin.getObject()));
_li.Add((Object)(_pp.getObject()));
 }
};
// Initialize empties _listdata, so the delete flow can call this method again to rebuild it.
mostCurrent._listdata.Initialize();
_e = 0;
{
final int step22 = 1;
final int limit22 = (int) (_li.getSize()-1);
for (_e = (int) (0); (step22 > 0 && _e <= limit22) || (step22 < 0 && _e >= limit22); _e = ((int)(0 + _e + step22))) {
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_li.Get(_e))));
_pn = new anywheresoftware.b4a.objects.collections.Map();
_pn.Initialize();
_pn.Put((Object)("level"),(Object)(1));
_pn.Put((Object)("title"),_p.Get((Object)("title")));
mostCurrent._listdata.Add((Object)(_pn.getObject()));
_lin = new anywheresoftware.b4a.objects.collections.List();
_lin = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_p.Get((Object)("files")))));
_o = 0;
{
final int step30 = 1;
final int limit30 = (int) (_lin.getSize()-1);
for (_o = (int) (0); (step30 > 0 && _o <= limit30) || (step30 < 0 && _o >= limit30); _o = ((int)(0 + _o + step30))) {
_pp = new anywheresoftware.b4a.objects.collections.Map();
_pp = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lin.Get(_o))));
// Adds the level tag to the same map objects built in the first pass, then adds them to _listdata.
_pp.Put((Object)("level"),(Object)(2));
mostCurrent._listdata.Add((Object)(_pp.getObject()));
 }
};
 }
};
// Both cursors are closed once the data has been copied into maps.
_c.Close();
_cc.Close();
return "";
}
/**
 * Builds the audio bar once per activity instance; the early return keeps later calls from adding
 * a second bar. The bar sits below the screen until _playsound slides it up.
 */
public static String  _createsoundplayer() throws Exception{
ColorDrawable _background = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
if (mostCurrent._pnlplayer.IsInitialized()) { 
return "";}
// Play and pause icons are loaded from assets and tinted with the primary color; _imgplay_click
// switches between them.
mostCurrent._bdplay.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-play.png").getObject()));
mostCurrent._bdpause.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-pause.png").getObject()));
mostCurrent._ac.SetDrawableTint((android.graphics.drawable.Drawable)(mostCurrent._bdplay.getObject()),mostCurrent._starter._primarycolor);
mostCurrent._ac.SetDrawableTint((android.graphics.drawable.Drawable)(mostCurrent._bdpause.getObject()),mostCurrent._starter._primarycolor);
_background = new ColorDrawable();
// Background with 16dip rounded corners and a 1dip border.
_background.Initialize2(-1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (-2105377));
mostCurrent._pnlplayer.Initialize(mostCurrent.activityBA,"pnlPlayer");
mostCurrent._pnlplayer.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlplayer.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
mostCurrent._imgplay.Initialize(mostCurrent.activityBA,"imgPlay");
mostCurrent._imgplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnlplayer.AddView((android.view.View)(mostCurrent._imgplay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lbltimer,"",mostCurrent._starter._fontr,(int) (12),(int) (-7829368),(int) (17));
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:00"))));
mostCurrent._pnlplayer.AddView((android.view.View)(mostCurrent._lbltimer.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._seekbar.Initialize(mostCurrent.activityBA,"seekbar");
mostCurrent._seekbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The seek bar starts at 96dip and is 100%x minus 140dip wide, so it ends 44dip before the right
// edge.
mostCurrent._pnlplayer.AddView((android.view.View)(mostCurrent._seekbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"lblCancel",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (24),mostCurrent._starter._colorred,(int) (21));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cd))));
// Close label 56dip from the right edge; its lblCancel prefix routes taps to _lblcancel_click.
mostCurrent._pnlplayer.AddView((android.view.View)(_lbl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
/**
 * Clears pnlvideo and rebuilds its content for each video, so repeated calls from _nextvideo do
 * not stack views; the player is reinitialized with the videoLesson prefix.
 */
public static String  _createvideoplayer(String _title) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._pnlvideo.RemoveAllViews();
mostCurrent._video.Initialize(mostCurrent.activityBA,"videoLesson");
// The player is inset 16dip left and right, starts 56dip down below the control row and ends 16dip
// above the panel bottom: its height is the panel height minus 72dip.
mostCurrent._pnlvideo.AddView((android.view.View)(mostCurrent._video.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (mostCurrent._pnlvideo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (mostCurrent._pnlvideo.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"lblCancelVideo",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (24),mostCurrent._starter._colorred,(int) (21));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5cd))));
// Control row: close at 100%x minus 56dip, settings at 16dip, rotate at 52dip, and the title from
// 90dip with width 100%x minus 146dip, ending where the close label begins.
mostCurrent._pnlvideo.AddView((android.view.View)(_lbl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"lblVideoSetting",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (20),(int) (-12303292),(int) (19));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b8))));
mostCurrent._pnlvideo.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblvideorotate,"lblVideoRotate",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (20),(int) (-12303292),(int) (19));
mostCurrent._lblvideorotate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1c1))));
mostCurrent._pnlvideo.AddView((android.view.View)(mostCurrent._lblvideorotate.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._fontm,(int) (14),(int) (-12303292),(int) (21));
_lbl.setText(BA.ObjectToCharSequence(_title));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mycodes._truncatelabelcontent(mostCurrent.activityBA,_lbl);
mostCurrent._pnlvideo.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (146))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
public static void  _delfile() throws Exception{
// Starts the delete flow: resume runs up to the dialog's wait and returns, and the rest runs when
// the button event arrives.
ResumableSub_DelFile rsub = new ResumableSub_DelFile(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the delete flow: 0 shows the confirm dialog and waits, 7 stores the dialog and
 * action, 1 branches, 3 deletes, 5 dismisses, and 6 ends at -1. _delfile passes parent as null,
 * which works because every parent member used here is static; an instance member reached through
 * parent would throw.
 */
public static class ResumableSub_DelFile extends BA.ResumableSub {
public ResumableSub_DelFile(ir.zenrevia.actdownload2 parent) {
this.parent = parent;
}
ir.zenrevia.actdownload2 parent;
Map _map = null;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_map = new Map();
// The entry is read before the wait, so it is the one whose menu was opened.
_map = (Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._listdata.Get(parent._intpositemmenu))));
parent.mostCurrent._mtr.Initialize(parent.mostCurrent.activityBA,"mtrDel");
parent.mostCurrent._mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(parent.mostCurrent.activityBA,"از حذف این فایل مطمئن هستید؟","Center").getObject()));
parent.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(parent.mostCurrent.activityBA,"بله","Center").getObject()));
parent.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(parent.mostCurrent.activityBA,"بازگشت","Center").getObject()));
parent.mostCurrent._mtr.PositiveColor(parent.mostCurrent._starter._primarycolor);
parent.mostCurrent._mtr.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
parent.mostCurrent._mtr.Show();
// Waits for mtrdel_buttonpressed and returns; resume is called again with the dialog and action in
// result.
anywheresoftware.b4a.keywords.Common.WaitFor("mtrdel_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 6;
// Actions other than positive and neutral leave state 6, ending the flow with nothing done.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0:
	this.state = 3;
	break;
case 1:
	this.state = 5;
	break;
}
break;

case 3:
this.state = 6;
// Deletes the file from the .stm folder, then every tbdata row with that filename, not only this
// course's, then rebuilds _listdata and redraws the list.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_map.Get((Object)("filename"))));
List _args = new List();
_args.Initialize();
_args.Add((Object)(BA.ObjectToString(_map.Get((Object)("filename")))));
parent.mostCurrent._starter._sqloffline.ExecNonQuery2("delete from tbdata where filename = ?",_args);
parent._createlist();
parent.mostCurrent._lv.notifyDataSetChanged();
parent.mostCurrent._mycodes._toastcreate(parent.mostCurrent.activityBA,parent.mostCurrent._activity,(int) (2),"حذف فایل با موفقیت انجام شد!");
break;

case 5:
this.state = 6;
_dialog.Dismiss();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}

/**
 * Runs on each activity creation through initializeGlobals, giving the new instance fresh
 * wrappers; the static _isplay, _intpositem and _intpositemmenu are reset too, while _timer is
 * left as it is.
 */
public static String  _globals() throws Exception{
mostCurrent._inten = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_isrecordable = false;
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._bp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._video = new PHD_StandardVideoPlayer();
mostCurrent._pnlvideo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._clspdf = new clspdfreader();
mostCurrent._pnlbackstream = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlplayer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_isplay = (int) (0);
mostCurrent._imgplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltimer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._bdplay = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bdpause = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._gradient = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._phonelive = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._pop = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
// -1 matches no position, so no row is tinted and _nextvideo would start from index 0.
_intpositem = (int) (-1);
mostCurrent._lblvideorotate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listdata = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._j = new JavaObject();
_intpositemmenu = (int) (0);
mostCurrent._manam = new ir.anamsoftware.persiandateultimate.ManamPDUltimate();
return "";
}
/**
 * Toggles between playing (1) and paused (2), stopping or restarting the timer with the player and
 * switching the icon; in state 0 a tap does nothing.
 */
public static String  _imgplay_click() throws Exception{
if (_isplay==1) { 
mostCurrent._mp.Pause();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_isplay = (int) (2);
mostCurrent._imgplay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bdplay.getObject()));
 }else if(_isplay==2) { 
mostCurrent._mp.Play();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_isplay = (int) (1);
mostCurrent._imgplay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bdpause.getObject()));
 };
return "";
}
/**
 * Stops audio, resets the seek bar and time label to zero, then slides the bar off screen; these
 * are the same steps as Back in _activity_keypress.
 */
public static String  _lblcancel_click() throws Exception{
if (_isplay==1 || _isplay==2) { 
mostCurrent._mp.Stop();
_isplay = (int) (0);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:00"))));
mostCurrent._pnlplayer.SetLayoutAnimated((int) (700),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
 };
return "";
}
/**
 * Closes the speed menu, releases the player, slides the panel below the screen (top 100%y) and
 * gives the list its full height again. _nextvideo also calls it before playing audio and at the
 * end of the list.
 */
public static String  _lblcancelvideo_click() throws Exception{
mostCurrent._pop.Close();
mostCurrent._video.ReleaseAllVideos();
mostCurrent._pnlvideo.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlvideo.getWidth(),mostCurrent._pnlvideo.getHeight());
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
return "";
}
public static String  _lblvideorotate_click() throws Exception{
// Only acts once a player has been created by _createvideoplayer.
if (mostCurrent._video.IsInitialized()) { 
mostCurrent._video.startFullscreenOrientation();};
return "";
}
/**
 * Re-anchors _pop to the tapped label and lists five speeds with ids 1 to 5; the item whose text
 * matches the stored speed is passed True. Matching is by exact text, so a stored value such as
 * 1.0 marks no item.
 */
public static String  _lblvideosetting_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String _intspeed = "";
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._pop.Initialize(mostCurrent.activityBA,"SelectSpeed",(android.view.View)(_v.getObject()));
// Reads the text file intSpeed in the internal folder, written by _selectspeed_itemclicked.
_intspeed = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed");
if ((_intspeed).equals("0.75")) { 
mostCurrent._pop.AddMenuItem((int) (1),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۰.۷۵x",anywheresoftware.b4a.keywords.Common.True).getObject()),(Drawable) Common.Null);
 }else {
mostCurrent._pop.AddMenuItem((int) (1),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۰.۷۵x",anywheresoftware.b4a.keywords.Common.False).getObject()),(Drawable) Common.Null);
 };
if ((_intspeed).equals("1")) { 
mostCurrent._pop.AddMenuItem((int) (2),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت عادی",anywheresoftware.b4a.keywords.Common.True).getObject()),(Drawable) Common.Null);
 }else {
mostCurrent._pop.AddMenuItem((int) (2),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت عادی",anywheresoftware.b4a.keywords.Common.False).getObject()),(Drawable) Common.Null);
 };
if ((_intspeed).equals("1.25")) { 
mostCurrent._pop.AddMenuItem((int) (3),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۱.۲۵x",anywheresoftware.b4a.keywords.Common.True).getObject()),(Drawable) Common.Null);
 }else {
mostCurrent._pop.AddMenuItem((int) (3),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۱.۲۵x",anywheresoftware.b4a.keywords.Common.False).getObject()),(Drawable) Common.Null);
 };
if ((_intspeed).equals("1.5")) { 
mostCurrent._pop.AddMenuItem((int) (4),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۱.۵x",anywheresoftware.b4a.keywords.Common.True).getObject()),(Drawable) Common.Null);
 }else {
mostCurrent._pop.AddMenuItem((int) (4),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۱.۵x",anywheresoftware.b4a.keywords.Common.False).getObject()),(Drawable) Common.Null);
 };
if ((_intspeed).equals("2")) { 
mostCurrent._pop.AddMenuItem((int) (5),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۲x",anywheresoftware.b4a.keywords.Common.True).getObject()),(Drawable) Common.Null);
 }else {
mostCurrent._pop.AddMenuItem((int) (5),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifontback(mostCurrent.activityBA,"سرعت ۲x",anywheresoftware.b4a.keywords.Common.False).getObject()),(Drawable) Common.Null);
 };
mostCurrent._pop.Show();
return "";
}
public static int  _lv_getitemcount() throws Exception{
// One row per _listdata entry, headers included.
return mostCurrent._listdata.getSize();
}
/**
 * The level (1 header, 2 file) is returned as the view type, so _lv_oncreateviewholder builds one
 * of the two row layouts from it.
 */
public static int  _lv_getitemviewtype(int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_position))));
return (int) (BA.ObjectToNumber(_data.Get((Object)("level"))));
}
/**
 * Taps on headers are ignored. A file tap stores its position in _intpositem and redraws the list
 * so the tint follows it, then opens the file by type: video in the slide-up panel, audio in the
 * bottom bar, file in the PDF reader. Other types, such as exam, only move the highlight.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_position))));
if (BA.ObjectToString(_p.Get((Object)("level"))).equals("2")) { 
_intpositem = _position;
mostCurrent._lv.notifyDataSetChanged();
if ((_p.Get((Object)("type"))).equals((Object)("video"))) { 
_createvideoplayer(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("lessonTitle")))));
// Files are read by name from the .stm folder of the default external directory.
mostCurrent._video.Load(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename"))),mostCurrent._video.SCREEN_LAYOUT_NORMAL,"");
// _setlistener runs between Load and Play, so the speed and media interface are set before
// playback starts.
_setlistener();
// Slides the panel up so its bottom meets the screen bottom: top at 100%y minus 70%x.
mostCurrent._pnlvideo.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)),mostCurrent._pnlvideo.getWidth(),mostCurrent._pnlvideo.getHeight());
mostCurrent._video.Play();
// The list shrinks by the panel height to 100%y minus 56dip minus 70%x; on a 640 by 360 dip screen
// that is 640 - 56 - 252 = 332 dip.
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)));
 }else if((_p.Get((Object)("type"))).equals((Object)("audio"))) { 
_createsoundplayer();
_playsound(BA.ObjectToString(_p.Get((Object)("filename"))));
 }else if((_p.Get((Object)("type"))).equals((Object)("file"))) { 
mostCurrent._clspdf._initialize(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("filename"))));
_openpdf();
 };
 };
return "";
}
/**
 * Fills a row made by _lv_oncreateviewholder and finds its children by index, so the AddView order
 * there must not change.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4a.objects.PanelWrapper _horizontalscrollviewbordered1 = null;
anywheresoftware.b4a.objects.LabelWrapper _textview1 = null;
anywheresoftware.b4a.objects.LabelWrapper _textview2 = null;
anywheresoftware.b4a.objects.PanelWrapper _hscrol = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsize = null;
anywheresoftware.b4a.objects.LabelWrapper _menu = null;
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_position))));
if (BA.ObjectToString(_p.Get((Object)("level"))).equals("1")) { 
_horizontalscrollviewbordered1 = new anywheresoftware.b4a.objects.PanelWrapper();
_horizontalscrollviewbordered1 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vh.GetView((int) (0)).getObject())));
_textview1 = new anywheresoftware.b4a.objects.LabelWrapper();
_textview1 = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_vh.GetView((int) (1)).getObject())));
_textview2 = new anywheresoftware.b4a.objects.LabelWrapper();
_textview2 = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_vh.GetView((int) (2)).getObject())));
_textview2.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("title"))))));
// Header height follows the measured text, with a minimum of 40dip: text measured at 30dip is
// raised to 40, the bordered panel becomes 42 and the row 60 (42 + 18).
_textview2.setHeight(mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_textview2.getObject()),BA.ObjectToCharSequence(_textview2.getText())));
if (_textview2.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))) { 
_textview2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));};
_horizontalscrollviewbordered1.setHeight((int) (_textview2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_textview1.setHeight(_horizontalscrollviewbordered1.getHeight());
_vh.setHeight((int) (_horizontalscrollviewbordered1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))));
 }else {
// Reads the same entry again; it is the map already read above.
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_position))));
_hscrol = new anywheresoftware.b4a.objects.PanelWrapper();
_hscrol = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vh.GetView((int) (0)).getObject())));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_hscrol.GetView((int) (0)).getObject())));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_hscrol.GetView((int) (1)).getObject())));
_lblsize = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsize = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_hscrol.GetView((int) (2)).getObject())));
_menu = new anywheresoftware.b4a.objects.LabelWrapper();
_menu = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_hscrol.GetView((int) (3)).getObject())));
_lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("lessonTitle"))))));
// Caps the title at one line with an end ellipsis through limittext, called by name.
mostCurrent._j.RunMethod("limittext",new Object[]{(Object)(_lbltitle.getObject()),(Object)(1)});
_lblsize.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("filetime"))))));
// Icon by type: file gets the PDF icon, audio the sound icon, exam the quiz icon, and anything
// else, video included, the play icon.
if ((_p.Get((Object)("type"))).equals((Object)("file"))) { 
mostCurrent._bp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-pdf.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))).getObject()));
 }else if((_p.Get((Object)("type"))).equals((Object)("audio"))) { 
mostCurrent._bp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-sound.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))).getObject()));
 }else if((_p.Get((Object)("type"))).equals((Object)("exam"))) { 
mostCurrent._bp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-quiz.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))).getObject()));
 }else {
mostCurrent._bp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-play.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))).getObject()));
 };
// The row at _intpositem gets the light tint and every other row the primary color.
if (_position==_intpositem) { 
mostCurrent._ac.SetDrawableTint((android.graphics.drawable.Drawable)(mostCurrent._bp.getObject()),mostCurrent._starter._lightprimarycolor);
 }else {
mostCurrent._ac.SetDrawableTint((android.graphics.drawable.Drawable)(mostCurrent._bp.getObject()),mostCurrent._starter._primarycolor);
 };
_imgicon.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bp.getObject()));
// The row position is stored in the menu label's tag; _menufiles_click reads it to know which file
// the menu is for.
_menu.setTag((Object)(_position));
// Spacing: the first row gets 16dip above and 8 below, the last row 8 above and 16 below, and the
// rest 8 above and 8 below.
if (_position==0) { 
_hscrol.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_vh.setHeight((int) (_hscrol.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 }else if(_position==mostCurrent._listdata.getSize()-1) { 
_hscrol.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_vh.setHeight((int) (_hscrol.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 }else {
_hscrol.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_vh.setHeight((int) (_hscrol.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
 };
 };
return "";
}
/**
 * Builds the two row layouts. Type 1 puts a bordered strip (child 0), an icon label (1) and a
 * title label (2) directly in the row; type 2 puts a rounded card (child 0) in the row holding the
 * file icon (0), title (1), filetime text (2) and menu label (3). _lv_onbindviewholder depends on
 * these indexes.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _menu = null;
if (_viewtype==1) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_p,(int) (-2101514),(int) (-1115928),new float[]{(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0)});
_vh.AddView((android.view.View)(_p.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (24),mostCurrent._starter._primarycolor,(int) (21));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe241))));
_vh.AddView((android.view.View)(_lbl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._fontm,(int) (14),(int) (-12303292),(int) (21));
_vh.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_p,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))});
_p.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_vh.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_vh.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mycodes._imgcreate(mostCurrent.activityBA,_imgicon,"");
// Icon at the card's right end, 40dip in; the two text labels run from 46dip to 48dip before the
// right edge, and the menu label sits at the left.
_p.AddView((android.view.View)(_imgicon.getObject()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._fontm,(int) (13),(int) (-12303292),(int) (85));
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)),(int) (0),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._fontr,(int) (10),(int) (-7829368),(int) (53));
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_menu = new anywheresoftware.b4a.objects.LabelWrapper();
// The menuFiles prefix routes taps on this label to _menufiles_click.
mostCurrent._mycodes._lblcreate(mostCurrent.activityBA,_menu,"menuFiles",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),(int) (20),(int) (-7829368),(int) (19));
_menu.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d4))));
_p.AddView((android.view.View)(_menu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 };
return "";
}
/**
 * Reads the row position from the tapped label's tag into _intpositemmenu, then shows a popup
 * anchored to that label with items 1 and 2; _acpopmenu_itemclicked handles the choice. Each item
 * text is a new span, so the builder is initialized again before the second item.
 */
public static String  _menufiles_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
de.amberhome.objects.appcompat.ACPopupMenuWrapper _pop = null;
CSBuilder _cs = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_intpositemmenu = (int) (BA.ObjectToNumber(_v.getTag()));
_cs = new CSBuilder();
_pop = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_pop.Initialize(mostCurrent.activityBA,"acPopMenu",(android.view.View)(_v.getObject()));
_cs.Initialize().Typeface(mostCurrent._starter._fontm.getObject()).Size(12).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Color(-12303292).Append(BA.ObjectToCharSequence("جزئیات فایل")).PopAll();
_pop.AddMenuItem((int) (1),BA.ObjectToCharSequence(_cs.getObject()),(Drawable) Common.Null);
_cs.Initialize().Typeface(mostCurrent._starter._fontm.getObject()).Size(12).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Color(-4718592).Append(BA.ObjectToCharSequence("حذف فایل")).PopAll();
_pop.AddMenuItem((int) (2),BA.ObjectToCharSequence(_cs.getObject()),(Drawable) Common.Null);
_pop.Show();
return "";
}
/**
 * Runs when the audio ends: sets the state to stopped, hides the bar, stops the timer, resets the
 * seek bar and label, then continues with _nextvideo from the audio's position.
 */
public static String  _mp_complete() throws Exception{
_isplay = (int) (0);
mostCurrent._pnlplayer.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,("00:00"))));
_nextvideo();
return "";
}
/**
 * No body; the button press of the delete dialog is read by the wait in ResumableSub_DelFile.
 */
public static void  _mtrdel_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Buttons of the permission dialog from _openpdf: neutral dismisses it and positive asks for
 * storage permission, whose answer arrives in _activity_permissionresult.
 */
public static String  _mtrper_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
_dialog.Dismiss();
 break; }
case 1: {
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
 break; }
}
return "";
}
/**
 * Advances _intpositem by one and recurses past missing files and types other than video and
 * audio. A video rebuilds the panel content and plays; an audio first closes the video panel and
 * then plays in the bar; past the last index the video panel is closed. From index 2 in [header,
 * video, video, header, audio with missing file, video], index 3 is skipped, 4 is skipped and 5
 * plays, each skip adding one call level.
 */
public static String  _nextvideo() throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
// With _intpositem at -1, nothing opened yet, the scan starts at index 0.
if (_intpositem<mostCurrent._listdata.getSize()-1) { 
_intpositem = (int) (_intpositem+1);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listdata.Get(_intpositem))));
// lesson headers and upcoming items are skipped
if (BA.ObjectToString(_p.Get((Object)("level"))).equals("1")) { 
_nextvideo();
 }else if(Boolean.TRUE.equals(_p.Get((Object)("comingSoon")))) { 
_nextvideo();
 }else {
// Redrawn so the row at the new _intpositem gets the highlight.
mostCurrent._lv.notifyDataSetChanged();
if ((_p.Get((Object)("type"))).equals((Object)("video"))) { 
_createvideoplayer(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_p.Get((Object)("lessonTitle")))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename"))))) { 
mostCurrent._video.Load(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename"))),mostCurrent._video.SCREEN_LAYOUT_NORMAL,"");
_setlistener();
mostCurrent._pnlvideo.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)),mostCurrent._pnlvideo.getWidth(),mostCurrent._pnlvideo.getHeight());
mostCurrent._video.Play();
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)));
 }else {
_nextvideo();
 };
 }else if((_p.Get((Object)("type"))).equals((Object)("audio"))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",BA.ObjectToString(_p.Get((Object)("filename"))))) { 
_lblcancelvideo_click();
_createsoundplayer();
_playsound(BA.ObjectToString(_p.Get((Object)("filename"))));
 }else {
_nextvideo();
 };
 }else {
_nextvideo();
 };
 };
 }else {
_lblcancelvideo_click();
 };
return "";
}
/**
 * From API 23 storage access is a runtime permission: without it a dialog explains and offers to
 * ask, and with it CheckAndRequest is called. Below API 23 the result handler is called directly
 * with True, so a granted permission reaches _activity_permissionresult on every path.
 */
public static String  _openpdf() throws Exception{
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=23) { 
if (!mostCurrent._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrper");
// Not cancelable, so the dialog cannot be dismissed by tapping outside it or pressing Back.
mostCurrent._mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"برای باز کردن فایل PDF، دسترسی به حافظه نیاز است!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تأیید","Center").getObject()));
mostCurrent._mtr.PositiveColor(mostCurrent._starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._mtr.Show();
 }else {
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
 };
 }else {
_activity_permissionresult("android.permission.WRITE_EXTERNAL_STORAGE",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reuses one MediaPlayer: it is stopped if already initialized, otherwise initialized with the MP
 * prefix so completion reaches _mp_complete. Sets state 1, shows the pause icon, starts the timer
 * and slides the bar up.
 */
public static String  _playsound(String _filename) throws Exception{
if (mostCurrent._mp.IsInitialized()) { 
mostCurrent._mp.Stop();
 }else {
mostCurrent._mp.Initialize2(processBA,"MP");
 };
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/.stm/",_filename);
mostCurrent._mp.Play();
_isplay = (int) (1);
mostCurrent._imgplay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bdpause.getObject()));
// Reinitialized on every call; the 1000 ms interval drives _timer_tick.
_timer.Initialize(processBA,"Timer",1000L);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Bar top at 100%y minus 56dip; with its 72dip height, the lowest 16dip lie below the screen edge.
mostCurrent._pnlplayer.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
// List height is 100%y minus the 56dip header minus 64dip.
mostCurrent._lv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))));
return "";
}
/**
 * Creates the timer shared by every instance in the process; _playsound initializes it before use.
 */
public static String  _process_globals() throws Exception{
_timer = new Timer();
return "";
}
/**
 * Only user drags seek; the timer's own setValue calls arrive with userchanged false and are
 * ignored, so ticks never seek. The value is a percentage: 50 on a 200,000 ms track seeks to
 * 100,000 ms, and _timer_tick then refreshes the bar and label at once.
 */
public static String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
mostCurrent._mp.setPosition((int) (_value/(double)100*mostCurrent._mp.getDuration()));
_timer_tick();};
return "";
}
/**
 * Maps item ids 1 to 5 to the stored speed text 0.75, 1, 1.25, 1.5 and 2, writes it to intSpeed
 * and applies it through _setspeed. An unknown id writes nothing but still reapplies the stored
 * speed.
 */
public static String  _selectspeed_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
switch (BA.switchObjectToInt(_item.getId(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed","0.75");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed","1");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed","1.25");
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed","1.5");
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed","2");
 break; }
}
;
_setspeed();
return "";
}
// Formats the size with at most two decimal digits.
public static String  _setintsize(float _size) throws Exception{
String _intamount = "";
String[] _d = null;
// The dot is replaced with # because Regex.Split treats its pattern as a regular expression, where
// a bare dot matches any character.
_intamount = BA.NumberToString(_size).replace(".","#");
_d = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_intamount);
// A whole number (3 MB, 0 bytes) has no fraction to cut.
if (_d.length<2) return _intamount;
// Short fractions are kept as they are, so 2.5 gives 2.5; longer ones are cut, not rounded, so
// 5.24288 gives 5.24 and 1.999 gives 1.99.
if (_d[(int) (1)].length()<3) { 
return BA.NumberToString(Double.parseDouble(_d[(int) (0)]+"."+_d[(int) (1)]));
 }
return BA.NumberToString(Double.parseDouble(_d[(int) (0)]+"."+_d[(int) (1)].substring((int) (0),(int) (2))));
}
/**
 * Prepares the JZ player before playback: installs a JZUserAction proxy whose callbacks are raised
 * to _amir_event, applies the stored speed to the static ms, and sets ms as the JZMediaManager
 * instance's media interface. Parsing needs intSpeed to hold a number, or Double.parseDouble
 * throws.
 */
public static String  _setlistener() throws Exception{
JavaObject _jzvideoplayer = null;
float _intspeed = 0f;
JavaObject _act = null;
JavaObject _ms2 = null;
JavaObject _media = null;
JavaObject _mediamanager = null;
_jzvideoplayer = new JavaObject();
_jzvideoplayer.InitializeStatic("cn.jzvd.JZVideoPlayer");
_jzvideoplayer.RunMethod("setJzUserAction",new Object[]{_jzvideoplayer.CreateEvent(processBA,"cn.jzvd.JZUserAction","Amir",anywheresoftware.b4a.keywords.Common.Null)});
_intspeed = (float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed")));
_act = new JavaObject();
// getObject returns the class, so GetField reads the static field ms.
_act = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject()));
_ms2 = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _act.GetField("ms")));
_ms2.RunMethod("setSpeed",new Object[]{(Object)(_intspeed)});
_mediamanager = new JavaObject();
_mediamanager.InitializeStatic("cn.jzvd.JZMediaManager");
_media = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mediamanager.RunMethod("instance",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_media.SetField("jzMediaInterface",_ms2.getObject());
return "";
}
/**
 * Same speed lookup as _setlistener but only updates ms, whose setSpeed pushes the value to its
 * media player.
 */
public static String  _setspeed() throws Exception{
float _intspeed = 0f;
JavaObject _act = null;
_intspeed = (float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intSpeed")));
_act = new JavaObject();
_act = (JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject()));
((JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _act.GetField("ms")))).RunMethod("setSpeed",new Object[]{(Object)(_intspeed)});
return "";
}
/**
 * Progress as a percentage of the duration: 30,000 ms into a 120,000 ms track sets the bar to 25.
 * The division is done in double, so the fraction is not cut to zero before the multiply.
 */
public static String  _timer_tick() throws Exception{
mostCurrent._seekbar.setValue((int) ((double) mostCurrent._mp.getPosition()/(double) mostCurrent._mp.getDuration()*100.0));
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,_converttotimeformat(mostCurrent._mp.getPosition()))));
return "";
}
/**
 * Sets a rounded gradient background from startColor to endColor along RIGHT_LEFT; radii holds
 * eight values, an x and y radius per corner, as GradientDrawable.setCornerRadii expects.
 * setBackground needs API 16, so older versions use setBackgroundDrawable.
 */
public void  setPanelRadii(android.view.View view, int startColor,int endColor, float[] radii){
android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT, new int[] {startColor, endColor});
drawable.setCornerRadii(radii);            
if (android.os.Build.VERSION.SDK_INT >= 16)
	view.setBackground(drawable);
else
	view.setBackgroundDrawable(drawable);
}
    
/**
 * Called through JavaObject from _lv_onbindviewholder, with lines as the maximum line count.
 */
public void  limittext(android.widget.TextView view, int lines){
// setLines fixes the height at exactly that many lines, and text that does not fit ends in an
// ellipsis.
view.setLines(lines);
view.setEllipsize(TextUtils.TruncateAt.END);
}
/**
 * These subs have no logic, so raising their events has no effect.
 */
public static String _accelerometer_sensorchanged(float[] values) throws Exception{
return "";
}
/**
 * Empty, so returning from a pause rebuilds, restarts and re-takes nothing here.
 */
public static String _activity_resume() throws Exception{
return "";
}
public static String _pnlbackdata_click() throws Exception{
return "";
}
public static String _pnlplayer_click() throws Exception{
return "";
}
public static String _pnlvideo_click() throws Exception{
return "";
}
}
