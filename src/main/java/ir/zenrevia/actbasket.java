/*
 * Shows the shopping basket screen of a B4A activity and takes the user from the basket to
 * payment. The Android lifecycle methods at the top create a BA runtime context and wait for the
 * first layout pass. They then raise activity_create and activity_resume, which reach the static
 * _activity_create and _activity_resume subs. Those subs build a header, a recycler list and a
 * footer discount panel, then request the basket through a Retrofit wrapper whose replies arrive
 * in the matching rt..._onnext and rt..._onerror subs; replies that carry basket data go to
 * _createdata, which refreshes totals, the payment bar and the discount panel. State is shared
 * through static price and flag fields and through instance fields reached via mostCurrent, so the
 * subs assume mostCurrent is the live activity. Paying either settles from the wallet or opens a
 * bank link, and _isgotobank makes the next resume check how the visit ended.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;
import ir.sylavio.retrofitglide.Amir_RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.customtabs.CustomTabs;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route events here; almost all
 * screen logic lives in static subs that reach this instance's views through mostCurrent.
 */
public class actbasket extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Static subs dereference it without checks, so they must
	 * run only while it is non-null.
	 */
	public static actbasket mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width. Each onCreate resets it so a new instance
	 * waits for its own layout before its create event is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; passed to
	 * _activity_create as its first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and reused by later instances;
	 * events and hooks are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to this layout. It stays null until afterFirstLayout runs, which
     * is how onResume tells the first resume during creation apart from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu; null means no items were
     * added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it. Being weak, it does not keep that Activity from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, registers this class with it
		// and records the display density; later instances reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actbasket");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actbasket).");
				p.finish();
			}
		}
        // Kept marked paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before the content view is set, which is why this
        // comes before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared activity context so nothing reaches the old instance's views while the
        // new one is still waiting for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, the layout wait starts 5 ms later; otherwise the
        // runnable stays with the helper it was handed to.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins the layout size and runs
	 * afterFirstLayout once. If the first two polls see width 0, creation starts about 15 ms after
	 * the first post.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a late duplicate poll after creation has already run.
			if (afterFirstLayout)
				return;
			// The activity may have paused before layout finished, and then there is nothing to
			// create.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps exactly that size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity context and wrapper, runs the main module's process globals and this
	 * class's Globals, then raises activity_create followed by activity_resume. Because of this
	 * order, _activity_create can rely on the wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actbasket");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter before this instance adds its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and a CREATE event carrying both
        // contexts are raised, and the wrapper is then rebound for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actbasket", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before this activity's Globals sub allocates the wrappers
        // that every later sub uses.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (actbasket) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished the screen or started another activity that replaced
		// mostCurrent; in that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actbasket) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection after activity_create, which may have added
        // items; if that fails, only the stack trace is printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static Class<?> getObject() {
		return actbasket.class;
	}
    /**
     * Caches subExists so the lookup runs at most once per instance. Null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// A hook that handles the key stops all further processing.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)    
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// On API 18 and newer, Back is reported as handled at once and its keypress event is
			// posted to run after onKeyDown returns; other keys are raised inline.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys go to the sub inline; a false result falls through to the platform's
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);			
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)    
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result or true consumes the key release; only an explicit false falls back to
			// the default handler.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so GetStartingIntent in _activity_resume sees the newest
		// data, such as the URI the payment gateway returns with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if layout never finished and the wrapper was never created.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actbasket) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actbasket) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // static subs must not run again until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; failures only print a stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }		
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are passed to setShowAsAction through reflection,
                    // because older API levels lack the method.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture to match how the subs are
			// looked up; a click raises <name>_click with the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item with this id is treated as the action bar home button: the press goes to
    // activity_actionbarhomeclick and is consumed.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 /**
  * Turns a menu click into a UI-thread event named after the menu item, with the item title passed
  * along.
  */
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
 	private final String eventName;
 	public B4AMenuItemsClickListener(String eventName) {
 		this.eventName = eventName;
 	}
 	public boolean onMenuItemClick(MenuItem item) {
         processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
 		return true;
 	}
}

	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises activity_keypress either later from the handler, with kc set beforehand, or directly.
	 * runDirectly returns whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. When the sub returns false for Back, the
            // activity finishes itself instead of passing the key on.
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
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted so it runs after the platform's onResume completes. The
            // first resume is skipped here because afterFirstLayout raises it.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

    }
    /**
     * The queued message holds the activity only weakly, so it does not keep a destroyed Activity
     * alive; it does nothing if another instance has become current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            actbasket mc = mostCurrent;
            // Skips the resume when this instance was paused or replaced before the message ran.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actbasket) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per requested permission, pairing its name with whether
     * its grant code is 0 (PackageManager.PERMISSION_GRANTED).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the main module by package name and runs its initializeProcessGlobals through reflection.
 * Any failure is rethrown unchecked, so creation stops if that class or method cannot be reached.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Discount price of the row being bound; each call to _lv_onbindviewholder overwrites it.
 */
public static int _disprice = 0;
/**
 * Amount still to pay after the wallet choice. It equals _intorgallprice when the wallet is off,
 * and _createdata resets it to the full total.
 */
public static int _intallprice = 0;
/**
 * Basket total from price.fullPrice, kept unchanged so _usewallet_click can restore it when the
 * wallet is turned off.
 */
public static int _intorgallprice = 0;
/**
 * orgPrice of the row being bound; overwritten on each bind.
 */
public static int _intprice = 0;
/**
 * Set when a bank link is opened. It makes _activity_resume inspect the returned intent, and it
 * makes basket replies read an empty basket as paid and a remaining one as not paid.
 */
public static boolean _isgotobank = false;
/**
 * Currency label from price.typePrice, appended to the total in the payment bar.
 */
public static String _typeallprice = "";
/**
 * Whether the wallet balance is applied; sent as use_wallet by _gotobank_click.
 */
public static boolean _usewallet = false;
public Common __c = null;
public Hitex_LayoutView _lv = null;
public Retrofit _rt = null;
public MaterialDialogBuilderWrapper _mtr = null;
/**
 * Basket rows, each a map with title, teacherName, orgPrice, discountPrice, typePrice, imgLink and
 * orderdetailsId. The list reads it by position.
 */
public List _listbasket = null;
/**
 * Payment bar. Its IsInitialized state decides whether _createdata builds the bar or only
 * refreshes its values.
 */
public PanelWrapper _pnlbottom = null;
public LabelWrapper _lblpriceall = null;
/**
 * Footer panel inside the list. It is emptied and refilled with either the code entry form or the
 * applied code's summary.
 */
public PanelWrapper _pnldiscount = null;
public EditTextWrapper _etdiscount = null;
/**
 * Context object whose RunMethod calls limittext, defined at the bottom of this class.
 */
public JavaObject _j = null;
public CSBuilder _csprice = null;
public Amir_Glide _glide = null;
public LabelWrapper _lbltitle = null;
public LabelWrapper _lblwalleticon = null;
public LabelWrapper _lblwallet = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public actlogin _actlogin = null;
public actmain _actmain = null;
public mycodes _mycodes = null;
public actquiz _actquiz = null;
public actteachers _actteachers = null;
public act_notic _act_notic = null;
public firebasemessaging _firebasemessaging = null;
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
public actteacherdata _actteacherdata = null;
public acttransaction _acttransaction = null;
public acttransactiondtail _acttransactiondtail = null;
public actvideos _actvideos = null;
public actwallet _actwallet = null;
public canceldown _canceldown = null;
public srdownload _srdownload = null;
public srtimequiz _srtimequiz = null;
public srupdatewallet _srupdatewallet = null;
/**
 * Builds the fixed parts of the screen: a 56dip header with back icon and title, the list below
 * it, and the discount panel in the list footer; then it requests the basket. The payment bar is
 * not built here, because _createdata adds it when the first reply arrives. On a 640dip-high
 * screen the list starts at 56dip with height 640 − 152 = 488dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pnlheader = null;
LabelWrapper _lblback = null;
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
// Binds _j to the activity context so that RunMethod("limittext") finds the method on this class.
mostCurrent._j.InitializeContext(processBA);
_pnlheader = new PanelWrapper();
_pnlheader.Initialize(mostCurrent.activityBA,"");
_pnlheader.setColor(Common.Colors.White);
_pnlheader.setElevation(Common.DipToCurrent(4));
// Header spans the full width and 56dip; its elevation draws it above the list.
mostCurrent._activity.AddView((View)(_pnlheader.getObject()),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
_lblback = new LabelWrapper();
// The label's event name is Back, so a tap runs _back_click.
mycodes._lblcreate(mostCurrent.activityBA,_lblback,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),25,starter._primarycolor,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
_lblback.setText(BA.ObjectToCharSequence(Common.Chr(0xe5c8)));
// The layout is right to left. On a header W wide, the back icon starts at W − 56dip and is 40dip
// wide, so it ends 16dip from the right edge.
_pnlheader.AddView((View)(_lblback.getObject()),_pnlheader.getWidth()-Common.DipToCurrent(56),0,Common.DipToCurrent(40),Common.DipToCurrent(56));
mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lbltitle,"",starter._fontm,16,starter._primarycolor,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627"));
// The title runs from 16dip with width W − 72dip, so it ends at W − 56dip, exactly where the back
// icon starts.
_pnlheader.AddView((View)(mostCurrent._lbltitle.getObject()),Common.DipToCurrent(16),0,_pnlheader.getWidth()-Common.DipToCurrent(72),Common.DipToCurrent(54));
// Uses the shared builder from the starter module. Each request in this class goes through _rt,
// and its first argument is the event prefix that picks the reply subs.
mostCurrent._rt.Initialize(processBA,starter._builder);
mostCurrent._listbasket.Initialize();
// The list reserves a 152dip footer. The discount panel placed in it sits 8dip down and is 136dip
// tall, using 144dip of that space.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Footer(Common.DipToCurrent(152)).Build();
mostCurrent._activity.AddView((View)(mostCurrent._lv.getObject()),0,Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(152));
mostCurrent._pnldiscount.Initialize(mostCurrent.activityBA,"");
mostCurrent._lv.getFooterPanel().AddView((View)(mostCurrent._pnldiscount.getObject()),0,Common.DipToCurrent(8),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(136));
mostCurrent._lv.Show();
// Starts the first basket request; the reply builds the rest of the screen.
_loaddata();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume but acts only after a bank link was opened. An error return URI shows the
 * cancel dialog and a success URI shows the success dialog; any other URI does nothing. A missing
 * URI reloads the basket so the server reply decides the outcome. An exception while reading the
 * intent is recorded and logged, and the basket is reloaded.
 */
public static String  _activity_resume() throws Exception{
IntentWrapper _i = null;
// After the bank payment the gateway returns to the app with a result URI
if (_isgotobank==Common.True) { 
try {
_i = new IntentWrapper();
_i.Initialize("","");
_i.setObject((Intent)(mostCurrent._activity.GetStartingIntent().getObject()));
if (_i.GetData()!= null) { 
if (_i.GetData().equals("sampleapp://app/error")) { 
_paycancelmsg();
 }else if(_i.GetData().equals("sampleapp://app/success")) { 
_payokmsg();
 };
 }else {
_loaddata();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
_loaddata();
Common.LogImpl("414614545",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the keyboard and rejects a blank code with a toast. Otherwise it shows progress and sends
 * the code to set-discount; the reply arrives in _rtcheckcode_onnext or _rtcheckcode_onerror.
 */
public static String  _checkcode_click() throws Exception{
IME _ime = null;
Map _i = null;
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// Whitespace-only input counts as empty because the text is trimmed first.
if (mostCurrent._etdiscount.getText().trim().equals("")) { 
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u0627\u0628\u062a\u062f\u0627 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u06a9\u062f...","Right").getObject()),false);
_i = new Map();
_i.Initialize();
// The trimmed code is passed through mycodes._getenglishdigit before it is put in the JSON body.
_i.Put("code",mycodes._getenglishdigit(mostCurrent.activityBA,mostCurrent._etdiscount.getText().trim()));
mostCurrent._rt.Json("rtCheckCode","set-discount",mostCurrent._rt.toJson(_i.getObject()));
 };
return "";
}
/**
 * Applies one server data map, with its details, price and discount parts, to the screen. It
 * replaces the rows, sets both totals to price.fullPrice, and rebuilds the title with the item
 * count. The first call builds the payment bar; later calls only rewrite the total and clear the
 * wallet flag when the total is 0. Both paths refill the discount panel, and the list is told to
 * refresh at the end.
 */
public static String  _createdata(Map _dt) throws Exception{
CSBuilder _cstitle = null;
Map _m = null;
PanelWrapper _pnlbtn = null;
LabelWrapper _lblbtntxt = null;
CSBuilder _cspay = null;
Map _map = null;
mostCurrent._listbasket.Initialize();
// Rows come from data.details; _lv_getitemcount follows this list's size.
mostCurrent._listbasket = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_dt.Get("details")));
_cstitle = new CSBuilder();
// The title shows the fixed label, then the row count in parentheses, converted by
// _convertenglish; three rows give a count built from "3".
_cstitle.Initialize().Append(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627  ")).Typeface(starter._fontr.getObject()).Color(Common.Colors.Gray).Size(13).Append(BA.ObjectToCharSequence("("+mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(mostCurrent._listbasket.getSize()))+" \u0645\u062d\u0635\u0648\u0644)")).PopAll();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_cstitle.getObject()));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_dt.Get("price")));
// Both totals start at fullPrice, so any reply after the wallet was applied resets the payable
// amount to the full total.
_intallprice = (int) (BA.ObjectToNumber(_m.Get("fullPrice")));
_intorgallprice = (int) (BA.ObjectToNumber(_m.Get("fullPrice")));
_typeallprice = BA.ObjectToString(_m.Get("typePrice"));
// The bottom bar is built only once; later calls just refresh its values
if (mostCurrent._pnlbottom.IsInitialized()==Common.False) { 
mostCurrent._pnlbottom.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbottom.setColor(Common.Colors.White);
mostCurrent._pnlbottom.setElevation(Common.DipToCurrent(4));
// The bar is pinned to the bottom: top at 100% height minus 108dip, height 108dip. On a 640dip
// screen its top is at 532dip.
mostCurrent._activity.AddView((View)(mostCurrent._pnlbottom.getObject()),0,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(108),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(108));
// Icon and text both use the useWallet event, so tapping either runs _usewallet_click.
mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblwalleticon,"useWallet",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),20,Common.Colors.Gray,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
mostCurrent._lblwalleticon.setText(BA.ObjectToCharSequence(Common.Chr(0xe835)));
mostCurrent._pnlbottom.AddView((View)(mostCurrent._lblwalleticon.getObject()),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(46),Common.DipToCurrent(8),Common.DipToCurrent(30),Common.DipToCurrent(36));
mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblwallet,"useWallet",starter._fontr,12,Common.Colors.DarkGray,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
// Shows the full starter._wallet balance, grouped by _commanumbersplit; _usewallet_click rewrites
// this text with the balance left after paying.
mostCurrent._lblwallet.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA," \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 ("+mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(starter._wallet)))+" \u062a\u0648\u0645\u0627\u0646)"));
mostCurrent._pnlbottom.AddView((View)(mostCurrent._lblwallet.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(8),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(58),Common.DipToCurrent(40));
mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblpriceall,"",starter._fontb,13,starter._primarycolor,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
// The total takes the right side from 42% of the width, and the pay button uses the left side.
mostCurrent._pnlbottom.AddView((View)(mostCurrent._lblpriceall.getObject()),Common.PerXToCurrent(42.0F,mostCurrent.activityBA),Common.DipToCurrent(56),Common.PerXToCurrent(58.0F,mostCurrent.activityBA)-Common.DipToCurrent(16),Common.DipToCurrent(36));
_cspay = new CSBuilder();
_cspay.Initialize().Typeface(starter._fontr.getObject()).Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a:    ")).Pop().Pop().Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intallprice)))+" "+_typeallprice)).PopAll();
mostCurrent._lblpriceall.setText(BA.ObjectToCharSequence(_cspay.getObject()));
_pnlbtn = new PanelWrapper();
// The button panel raises GoToBank clicks, which _gotobank_click handles.
_pnlbtn.Initialize(mostCurrent.activityBA,"GoToBank");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn,starter._primarycolor,starter._primarycolor,new float[]{Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12)});
// Starting at 16dip with width 42% − 24dip, the button ends at 42% − 8dip, leaving an 8dip gap
// before the total label.
mostCurrent._pnlbottom.AddView((View)(_pnlbtn.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(56),Common.PerXToCurrent(42.0F,mostCurrent.activityBA)-Common.DipToCurrent(24),Common.DipToCurrent(36));
_lblbtntxt = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblbtntxt,"",starter._fontb,13,Common.Colors.White,Common.Gravity.CENTER);
// The caption fills the button using the size it was just given.
_pnlbtn.AddView((View)(_lblbtntxt.getObject()),0,0,_pnlbtn.getWidth(),_pnlbtn.getHeight());
_lblbtntxt.setText(BA.ObjectToCharSequence("\u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0628\u062f"));
// Discount panel background with two fixed colors; all radii are 0, so its corners stay square.
mycodes._setpanelradii(mostCurrent.activityBA,mostCurrent._pnldiscount,-2101514,-1115928,new float[]{0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F});
// Emptied before refilling so that repeated replies do not stack views.
mostCurrent._pnldiscount.RemoveAllViews();
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_dt.Get("discount")));
// A null discount.code means no code is applied, so the entry form is shown; otherwise the applied
// code is summarised.
if (_map.Get("code")== null) { 
_creatediscountpanel();
 }else {
_creatediscountdata(_map);
 };
 }else {
// With a zero total there is nothing for the wallet to cover, so the flag is cleared and the icon
// gets the glyph _usewallet_click uses for the off state.
if (_intorgallprice==0) { 
_usewallet = Common.False;
mostCurrent._lblwalleticon.setText(BA.ObjectToCharSequence(Common.Chr(0xe835)));
 };
_cspay = new CSBuilder();
_cspay.Initialize().Typeface(starter._fontr.getObject()).Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a:    ")).Pop().Pop().Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intallprice)))+" "+_typeallprice)).PopAll();
mostCurrent._lblpriceall.setText(BA.ObjectToCharSequence(_cspay.getObject()));
mostCurrent._pnldiscount.RemoveAllViews();
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_dt.Get("discount")));
if (_map.Get("code")== null) { 
_creatediscountpanel();
 }else {
_creatediscountdata(_map);
 };
 };
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Fills the discount panel with the applied code: a DelCode icon at the top left that runs
 * _delcode_click, then the code, the discount amount with its priceType, and the discount name,
 * stacked at 16, 56 and 98dip.
 */
public static String  _creatediscountdata(Map _m) throws Exception{
LabelWrapper _lbldelcode = null;
LabelWrapper _lblcode = null;
LabelWrapper _lbldisprice = null;
LabelWrapper _lblname = null;
_lbldelcode = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbldelcode,"DelCode",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),25,starter._colorred,Common.Gravity.TOP|Common.Gravity.LEFT);
_lbldelcode.setText(BA.ObjectToCharSequence(Common.Chr(0xe5cd)));
// The remove icon sits on the left at 16dip, 40dip square; labels added later overlap it but span
// the full width.
mostCurrent._pnldiscount.AddView((View)(_lbldelcode.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
_lblcode = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblcode,"",starter._fontr,13,Common.Colors.Gray,Common.Gravity.BOTTOM|Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._pnldiscount.AddView((View)(_lblcode.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(32),Common.DipToCurrent(38));
_lblcode.setText(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641: "+BA.ObjectToString(_m.Get("code"))));
_lbldisprice = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbldisprice,"",starter._fontm,16,starter._primarycolor,Common.Gravity.CENTER);
mostCurrent._pnldiscount.AddView((View)(_lbldisprice.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(32),Common.DipToCurrent(40));
// The price is turned into text, grouped by _commanumbersplit and then converted by
// _convertenglish before the type is appended.
_lbldisprice.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.ObjectToString(_m.Get("price"))))+" "+BA.ObjectToString(_m.Get("priceType"))));
_lblname = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblname,"",starter._fontr,13,Common.Colors.Gray,Common.Gravity.TOP|Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._pnldiscount.AddView((View)(_lblname.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(98),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(32),Common.DipToCurrent(40));
_lblname.setText(BA.ObjectToCharSequence(_m.Get("name")));
return "";
}
/**
 * Fills the discount panel with the entry form: a two-line prompt, then a rounded white box 10%
 * from the left and 80% wide. The box holds the checkCode button at its left edge and the code
 * field to its right.
 */
public static String  _creatediscountpanel() throws Exception{
LabelWrapper _lbl1 = null;
CSBuilder _t = null;
PanelWrapper _pnlcode = null;
PanelWrapper _pnlbtn = null;
LabelWrapper _lblbtntxt = null;
_lbl1 = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbl1,"",starter._fontm,13,starter._primarycolor,Common.Gravity.CENTER);
mostCurrent._pnldiscount.AddView((View)(_lbl1.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(4),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(32),Common.DipToCurrent(64));
_t = new CSBuilder();
_t.Initialize().Append(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631\u06cc\u062f\u061f\n")).Color(Common.Colors.Gray).Typeface(starter._fontr.getObject()).Size(12).Append(BA.ObjectToCharSequence("\u062f\u0631 \u0635\u0648\u0631\u062a \u062f\u0627\u0634\u062a\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641\u060c \u0622\u0646 \u0631\u0627 \u062f\u0631 \u06a9\u0627\u062f\u0631 \u0632\u06cc\u0631 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")).PopAll();
_lbl1.setText(BA.ObjectToCharSequence(_t.getObject()));
_pnlcode = new PanelWrapper();
_pnlcode.Initialize(mostCurrent.activityBA,"");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlcode,Common.Colors.White,Common.Colors.White,new float[]{Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12)});
// The box starts at 72dip, just below the 64dip prompt placed at 4dip, and is 44dip tall.
mostCurrent._pnldiscount.AddView((View)(_pnlcode.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.DipToCurrent(72),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(44));
_pnlbtn = new PanelWrapper();
_pnlbtn.Initialize(mostCurrent.activityBA,"checkCode");
// Radius pairs 12,12,0,0,0,0,12,12 round only the first and last corners, matching the button's
// place at the box's left edge.
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn,starter._primarycolor,starter._primarycolor,new float[]{Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(12),Common.DipToCurrent(12)});
_pnlcode.AddView((View)(_pnlbtn.getObject()),0,0,Common.PerXToCurrent(20.0F,mostCurrent.activityBA),_pnlcode.getHeight());
_lblbtntxt = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblbtntxt,"",starter._fontm,13,Common.Colors.White,Common.Gravity.CENTER);
_lblbtntxt.setText(BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f"));
// Caption inset 16dip on each side and 2dip short of the button height, before the button is
// resized to fit it.
_pnlbtn.AddView((View)(_lblbtntxt.getObject()),Common.DipToCurrent(16),0,_pnlbtn.getWidth()-Common.DipToCurrent(32),_pnlbtn.getHeight()-Common.DipToCurrent(2));
// Shrink the button to fit its caption
_lblbtntxt.setWidth((int) mycodes._gettextwidth(mostCurrent.activityBA,_lblbtntxt));
// The button becomes the text width plus 16dip on each side: a 60dip caption gives a 92dip button.
_pnlbtn.setWidth(_lblbtntxt.getWidth()+Common.DipToCurrent(32));
mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etdiscount,"",Common.Colors.Transparent,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT,Common.Colors.DarkGray,starter._fontm,12,Common.Colors.LightGray);
mostCurrent._etdiscount.setHint("\u0645\u062d\u0644 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641");
// The field starts where the button ends and fills the rest of the box minus 16dip; it is 2dip
// taller than the box. On a 360dip screen the box is 288dip, so after a 92dip button the field is
// 288 − 92 − 16 = 180dip wide.
_pnlcode.AddView((View)(mostCurrent._etdiscount.getObject()),_pnlbtn.getLeft()+_pnlbtn.getWidth(),0,_pnlcode.getWidth()-(_pnlbtn.getLeft()+_pnlbtn.getWidth())-Common.DipToCurrent(16),_pnlcode.getHeight()+Common.DipToCurrent(2));
return "";
}
/**
 * Starts the resumable sub in state 0. It returns at the first WaitFor and continues when the
 * dialog reports a button.
 */
public static void  _delcode_click() throws Exception{
ResumableSub_DelCode_Click rsub = new ResumableSub_DelCode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the remove-code confirmation. State 0 shows a non-cancelable dialog and waits
 * for mtrdelcode_buttonpressed; state 7 stores the dialog and action; state 1 branches. State 3
 * (positive) sends drop-discount under the rtCheckCode prefix, so the reply refreshes the basket
 * like a code check; state 5 (neutral) dismisses; state 6 ends.
 */
public static class ResumableSub_DelCode_Click extends BA.ResumableSub {
public ResumableSub_DelCode_Click(actbasket parent) {
this.parent = parent;
}
actbasket parent;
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
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrDelCode");
// Not cancelable, so the dialog closes only through its buttons.
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0627\u0632 \u062d\u0630\u0641 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062e\u0648\u062f \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0644\u0647","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
// Registers this object for the event and returns; the runtime calls resume again with the dialog
// and the action string in result.
Common.WaitFor("mtrdelcode_buttonpressed", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 6;
// The index of the matching action picks the next state; any other action leaves state 6 and ends
// the sub.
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
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641...","Right").getObject()),Common.False);
// Uses the rtCheckCode prefix with an empty body, so the reply is handled by _rtcheckcode_onnext.
mostCurrent._rt.Json("rtCheckCode","drop-discount",mostCurrent._rt.toJson(Common.createMap(new Object[]{}).getObject()));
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
 * Reads the row index stored in the tapped icon's tag by _lv_onbindviewholder, takes that row's
 * orderdetailsId, and asks basket-delete-item to remove it as type course. The reply arrives in
 * _rtdel_onnext.
 */
public static String  _deletecourse_click() throws Exception{
ConcreteViewWrapper _s = null;
Map _m = null;
Map _i = null;
_s = new ConcreteViewWrapper();
_s.setObject((View)(Common.Sender(mostCurrent.activityBA)));
// The delete label's tag holds the item position
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._listbasket.Get((int) (BA.ObjectToNumber(_s.getTag())))));
// Non-cancelable progress dialog; both reply subs for rtDel hide it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u062f\u0648\u0631\u0647...","Right").getObject()),Common.False);
_i = new Map();
_i.Initialize();
_i.Put("id",_m.Get("orderdetailsId"));
_i.Put("type","course");
mostCurrent._rt.Json("rtDel","basket-delete-item",mostCurrent._rt.toJson(_i.getObject()));
return "";
}
/**
 * Runs from initializeGlobals before activity_create, giving each instance fresh wrappers and
 * resetting the static prices and flags. Because _isgotobank is reset here, a newly created
 * instance does not treat its resume as a return from the bank.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._rt = new Retrofit();
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._listbasket = new List();
mostCurrent._pnlbottom = new PanelWrapper();
mostCurrent._pnldiscount = new PanelWrapper();
mostCurrent._lblpriceall = new LabelWrapper();
mostCurrent._etdiscount = new EditTextWrapper();
mostCurrent._j = new JavaObject();
_intprice = 0;
_disprice = 0;
mostCurrent._csprice = new CSBuilder();
mostCurrent._glide = new Amir_Glide();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._lblwalleticon = new LabelWrapper();
mostCurrent._lblwallet = new LabelWrapper();
_isgotobank = false;
_usewallet = false;
_intallprice = 0;
_intorgallprice = 0;
_typeallprice = "";
return "";
}
/**
 * Sends send-to-bank with use_wallet taken from _usewallet. _rtsendbank_onnext then opens the
 * returned link or, if there is no link, treats the order as paid.
 */
public static String  _gotobank_click() throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc...","Right").getObject()),Common.False);
mostCurrent._rt.Json("rtSendBank","send-to-bank",mostCurrent._rt.toJson(Common.createMap(new Object[]{"use_wallet",_usewallet}).getObject()));
return "";
}
/**
 * Shows non-cancelable progress and requests basket-list with an empty JSON object. Both rtBasket
 * reply subs hide the progress first.
 */
public static String  _loaddata() throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),Common.False);
mostCurrent._rt.Json("rtBasket","basket-list",mostCurrent._rt.toJson(Common.createMap(new Object[]{}).getObject()));
return "";
}
/**
 * Read by the list whenever it refreshes. It follows whatever _listbasket wraps now, so each
 * replacement of the list is followed by notifyDataSetChanged.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._listbasket.getSize();
}
/**
 * Fills a recycled row built by _lv_oncreateviewholder. Child indexes follow the order in which
 * views were added there: 0 image, 1 title, 2 teacher, 3 delete icon, 4 divider (skipped here), 5
 * price. Changing that order breaks these casts.
 */
public static String  _lv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
Map _m = null;
PanelWrapper _p = null;
ImageViewWrapper _img = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblteacher = null;
LabelWrapper _lbldelete = null;
LabelWrapper _lblprice = null;
Amir_RequestBuilder _r = null;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._listbasket.Get(_position)));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_holder.GetView(0).getObject()));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(0).getObject()));
_lbltitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
_lblteacher = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(2).getObject()));
_lbldelete = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(3).getObject()));
_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(5).getObject()));
_img.setTag(Common.Null);
// Stores the position on the delete icon so _deletecourse_click knows which row was tapped;
// rebinding updates it when the holder is reused.
_lbldelete.setTag(_position);
_lbltitle.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_m.Get("title")))));
// limittext keeps the title to two lines and the teacher name to one, each ending in an ellipsis.
mostCurrent._j.RunMethod("limittext",new Object[]{_lbltitle.getObject(),2});
_lblteacher.setText(BA.ObjectToCharSequence(_m.Get("teacherName")));
mostCurrent._j.RunMethod("limittext",new Object[]{_lblteacher.getObject(),1});
// The price text has four cases. An orgPrice of 0 shows a fixed label; equal prices show one
// amount with typePrice; a discount of 0 strikes through the original and appends a fixed label;
// otherwise the original is struck through and the discounted amount follows. Example: orgPrice
// 200000 and discountPrice 150000 show 200000 struck through, then 150000 with its typePrice.
_intprice = (int) (BA.ObjectToNumber(_m.Get("orgPrice")));
if (_intprice==0) { 
_lblprice.setText(BA.ObjectToCharSequence("\u062f\u0648\u0631\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646"));
 }else {
_disprice = (int) (BA.ObjectToNumber(_m.Get("discountPrice")));
if (_intprice==_disprice) { 
_lblprice.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intprice)))+" "+BA.ObjectToString(_m.Get("typePrice"))));
 }else {
// Original price struck through, followed by the discounted one
if (_disprice==0) { 
// The shared _csprice builder is re-initialized for each row. The three Pop calls close the
// strikethrough, color and size spans, so the second part gets only its own size.
mostCurrent._csprice.Initialize().Strikethrough().Color(-5701632).Size(11).Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intprice))+" "+BA.ObjectToString(_m.Get("typePrice"))))).Pop().Pop().Pop().Size(12).Append(BA.ObjectToCharSequence("  \u0631\u0627\u06cc\u06af\u0627\u0646")).PopAll();
 }else {
mostCurrent._csprice.Initialize().Strikethrough().Color(-5701632).Size(11).Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intprice))))).Pop().Pop().Pop().Size(13).Append(BA.ObjectToCharSequence("    "+mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_disprice)))+" "+BA.ObjectToString(_m.Get("typePrice")))).PopAll();
 };
_lblprice.setText(BA.ObjectToCharSequence(mostCurrent._csprice.getObject()));
 };
 };
// Loads imgLink into the row image, with starter._pathimg as the thumbnail request, center-cropped
// and rounded by 12dip with the TOP_RIGHT corner type.
_r = mostCurrent._glide.Load(_m.Get("imgLink"));
_r.ThumbnailRequest(mostCurrent._glide.LoadWith().URI(starter._pathimg)).Apply(mostCurrent._glide.getRO().Transform(mostCurrent._glide.getRO().TR.CenterCrop().RoundedCorners2(Common.DipToCurrent(12),0,"TOP_RIGHT"))).Into(_img.getObject());
// The last item gets extra bottom spacing
if (_position==mostCurrent._listbasket.getSize()-1) { 
// The card is 126dip tall and placed 8dip down. The holder adds 16dip (8 above, 8 below), or 24dip
// for the last row, which leaves 16dip under the final card.
_holder.setHeight(_p.getHeight()+Common.DipToCurrent(24));
 }else {
_holder.setHeight(_p.getHeight()+Common.DipToCurrent(16));
 };
return "";
}
/**
 * Builds one row layout per new holder: a white rounded card inset 16dip from each side, 8dip down
 * and 126dip tall. Its children are added in the fixed order that _lv_onbindviewholder reads by
 * index.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
PanelWrapper _p = null;
ImageViewWrapper _img = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblteacher = null;
LabelWrapper _lbldelete = null;
LabelWrapper _lblprice = null;
PanelWrapper _p_line = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mycodes._setpanelradii(mostCurrent.activityBA,_p,Common.Colors.White,Common.Colors.White,new float[]{Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12),Common.DipToCurrent(12)});
_p.setElevation(Common.DipToCurrent(4));
_holder.AddView((View)(_p.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(8),_holder.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(126));
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
// Image on the right edge of the card, 120 by 86dip.
_p.AddView((View)(_img.getObject()),_p.getWidth()-Common.DipToCurrent(120),0,Common.DipToCurrent(120),Common.DipToCurrent(86));
_lbltitle = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",starter._fontm,12,Common.Colors.DarkGray,Common.Gravity.TOP|Common.Gravity.RIGHT);
// Title from 8dip with width card − 136dip, so it ends 8dip before the image at card − 120dip.
_p.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent(8),Common.DipToCurrent(8),_p.getWidth()-Common.DipToCurrent(136),Common.DipToCurrent(48));
_lblteacher = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblteacher,"",starter._fontr,10,Common.Colors.Gray,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
// Teacher label sits directly under the title, at 8 + 48 = 56dip.
_p.AddView((View)(_lblteacher.getObject()),Common.DipToCurrent(8),_lbltitle.getTop()+_lbltitle.getHeight(),_lbltitle.getWidth(),Common.DipToCurrent(30));
_lbldelete = new LabelWrapper();
// The deleteCourse event name makes a tap run _deletecourse_click.
mycodes._lblcreate(mostCurrent.activityBA,_lbldelete,"deleteCourse",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),25,starter._colorred,Common.Gravity.CENTER_VERTICAL|Common.Gravity.RIGHT);
_lbldelete.setText(BA.ObjectToCharSequence(Common.Chr(0xe16c)));
// Delete icon, divider and price all start at 86dip, under the image; 86 + 40 = 126dip fills the
// card.
_p.AddView((View)(_lbldelete.getObject()),_p.getWidth()-Common.DipToCurrent(56),_img.getTop()+_img.getHeight(),Common.DipToCurrent(40),Common.DipToCurrent(40));
_p_line = new PanelWrapper();
_p_line.Initialize(mostCurrent.activityBA,"");
_p_line.setColor((int) (0xffeeeeee));
_p.AddView((View)(_p_line.getObject()),0,_img.getTop()+_img.getHeight(),_p.getWidth(),Common.DipToCurrent(1));
_lblprice = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblprice,"",starter._fontm,13,starter._primarycolor,Common.Gravity.CENTER_VERTICAL|Common.Gravity.LEFT);
// Price label takes the left half of the card minus 12dip.
_p.AddView((View)(_lblprice.getObject()),Common.DipToCurrent(8),_img.getTop()+_img.getHeight(),(int) (_p.getWidth()/(double)2-Common.DipToCurrent(12)),Common.DipToCurrent(40));
return "";
}
/**
 * These handlers have empty bodies; the resumable subs get the button presses through their
 * WaitFor calls on these event names.
 */
public static void  _mtrdelcode_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerrorexit_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerrorpay_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrhomeerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrokpay_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _paycancelmsg() throws Exception{
ResumableSub_payCancelMsg rsub = new ResumableSub_payCancelMsg(null);
rsub.resume(processBA, null);
}
/**
 * Clears _isgotobank so later resumes and basket replies stop treating the screen as a return from
 * the bank. It then shows a new non-cancelable dialog whose only positive button dismisses it.
 */
public static class ResumableSub_payCancelMsg extends BA.ResumableSub {
public ResumableSub_payCancelMsg(actbasket parent) {
this.parent = parent;
}
actbasket parent;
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
// Cleared before the dialog, so a reload started while it is open is treated as an ordinary basket
// reply.
_isgotobank = Common.False;
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorPay");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642\u06cc\u062a \u0622\u0645\u06cc\u0632 \u0646\u0628\u0648\u062f\u061b \u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerrorpay_buttonpressed", processBA, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 4;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_dialog.Dismiss();
break;

case 4:
this.state = -1;
break;
            }
        }
    }
}
public static void  _payokmsg() throws Exception{
ResumableSub_payOkMsg rsub = new ResumableSub_payOkMsg(null);
rsub.resume(processBA, null);
}
/**
 * Starts the srupdatewallet service and clears _isgotobank, then shows the success dialog.
 * Positive opens the course list as myCourse and finishes this screen; neutral only finishes it.
 */
public static class ResumableSub_payOkMsg extends BA.ResumableSub {
public ResumableSub_payOkMsg(actbasket parent) {
this.parent = parent;
}
actbasket parent;
MaterialDialogWrapper _dialog = null;
String _action = "";
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.StartService(processBA,srupdatewallet.getObject());
_isgotobank = Common.False;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrOkPay");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
Common.WaitFor("mtrokpay_buttonpressed", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 6;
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
_i = new IntentWrapper();
_i.Initialize("","");
// Component given as package plus "/.actcourse", which resolves the class relative to the app
// package.
_i.SetComponent(B4AApplication.getPackageName()+"/.actcourse");
_i.PutExtra("title","\u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646");
_i.PutExtra("type","myCourse");
Common.StartActivity(processBA,_i.getObject());
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
mostCurrent._activity.Finish();
break;

case 6:
this.state = -1;
break;
            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _rtbasket_onerror(String _err) throws Exception{
ResumableSub_rtBasket_onError rsub = new ResumableSub_rtBasket_onError(null,_err);
rsub.resume(processBA, null);
}
/**
 * Hides progress, logs the error and offers retry or exit. Retry calls _loaddata, which starts a
 * new request and dialog; exit finishes the screen.
 */
public static class ResumableSub_rtBasket_onError extends BA.ResumableSub {
public ResumableSub_rtBasket_onError(actbasket parent,String _err) {
this.parent = parent;
this._err = _err;
}
actbasket parent;
String _err;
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
Common.ProgressDialogHide();
Common.LogImpl("413369346",_err,0);
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrHomeError");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
Common.WaitFor("mtrhomeerror_buttonpressed", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 6;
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
_loaddata();
break;

case 5:
this.state = 6;
mostCurrent._activity.Finish();
break;

case 6:
this.state = -1;
break;
            }
        }
    }
}
public static void  _rtbasket_onnext(Amir_ResponseBody _response) throws Exception{
ResumableSub_rtBasket_onNext rsub = new ResumableSub_rtBasket_onNext(null,_response);
rsub.resume(processBA, null);
}
/**
 * Handles the basket-list reply. If status is false: a TOKEN_ERROR shows the message and, on
 * positive, runs mycodes._actionfortoken; after a bank visit the false status counts as a paid
 * basket and the success dialog runs; otherwise the message is shown and positive finishes the
 * screen. If status is anything else, the screen is rebuilt from data, and after a bank visit the
 * remaining items mean the payment failed, so the cancel dialog follows.
 */
public static class ResumableSub_rtBasket_onNext extends BA.ResumableSub {
public ResumableSub_rtBasket_onNext(actbasket parent,Amir_ResponseBody _response) {
this.parent = parent;
this._response = _response;
}
actbasket parent;
Amir_ResponseBody _response;
JSONParser _p = null;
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
Common.ProgressDialogHide();
_p = new JSONParser();
_p.Initialize(_response.getString());
_map = new Map();
_map = _p.NextObject();
break;

case 1:
this.state = 28;
// Compared with the boolean false; any other status value takes the data branch.
if (_map.Get("status").equals(Common.False)) { 
this.state = 3;
}else {
this.state = 21;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 19;
// Only the presence of TOKEN_ERROR is checked; its value is not read.
if (_map.ContainsKey("TOKEN_ERROR")) { 
this.state = 6;
}else if (_isgotobank) {
// An empty basket after returning from the bank means the payment went through
this.state = 12;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_map.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 29;
return;

case 29:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
this.state = 10;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// The token handling belongs to mycodes; this sub only triggers it after the user confirms.
mycodes._actionfortoken(mostCurrent.activityBA);
break;

case 10:
this.state = 19;
break;

case 12:
this.state = 19;
// _payokmsg clears _isgotobank and offers to open the user's courses.
_payokmsg();
break;

case 14:
this.state = 15;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_map.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 30;
return;

case 30:
this.state = 15;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 15:
this.state = 18;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 17;
}
break;

case 17:
this.state = 18;
mostCurrent._activity.Finish();
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 28;
break;

case 21:
this.state = 22;
// Rebuild runs before the bank check, so the cancel dialog appears over the refreshed basket.
_createdata((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get("data"))));
break;

case 22:
this.state = 27;
if (_isgotobank) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
_paycancelmsg();
break;

case 27:
this.state = 28;
break;

case 28:
this.state = -1;
break;
            }
        }
    }
}
public static String  _rtcheckcode_onerror(String _err) throws Exception{
Common.ProgressDialogHide();
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Handles replies to both set-discount and drop-discount. Only status true rebuilds from data, and
 * the server message is toasted either way, so a rejected code leaves the screen as it was.
 */
public static String  _rtcheckcode_onnext(Amir_ResponseBody _response) throws Exception{
JSONParser _p = null;
Map _map = null;
Common.ProgressDialogHide();
_p = new JSONParser();
_p.Initialize(_response.getString());
_map = new Map();
_map = _p.NextObject();
// Any status other than the boolean true skips the rebuild.
if (_map.Get("status").equals(Common.True)) { 
_createdata((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get("data"))));
 };
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,BA.ObjectToString(_map.Get("message")));
return "";
}
public static String  _rtdel_onerror(String _err) throws Exception{
Common.ProgressDialogHide();
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
public static void  _rtdel_onnext(Amir_ResponseBody _response) throws Exception{
ResumableSub_rtDel_onNext rsub = new ResumableSub_rtDel_onNext(null,_response);
rsub.resume(processBA, null);
}
/**
 * Handles the delete reply. With status true, data false empties the screen and shows a dialog
 * whose positive button finishes it; a data map rebuilds the screen and toasts the message. Any
 * other status only toasts the message.
 */
public static class ResumableSub_rtDel_onNext extends BA.ResumableSub {
public ResumableSub_rtDel_onNext(actbasket parent,Amir_ResponseBody _response) {
this.parent = parent;
this._response = _response;
}
actbasket parent;
Amir_ResponseBody _response;
JSONParser _p = null;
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
Common.ProgressDialogHide();
_p = new JSONParser();
_p.Initialize(_response.getString());
_map = new Map();
_map = _p.NextObject();
break;

case 1:
this.state = 16;
if (_map.Get("status").equals(Common.True)) { 
this.state = 3;
}else {
this.state = 15;
}
break;

case 3:
this.state = 4;
break;

case 4:
// data is compared with the boolean false; any other value is treated as a basket map.
this.state = 13;
// "data" is false once the basket has become empty
if (_map.Get("data").equals(Common.False)) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// An empty list makes the item count 0 before the list is told to refresh.
mostCurrent._listbasket.Initialize();
// Both panels are hidden because there is nothing left to discount or pay.
mostCurrent._pnldiscount.setVisible(Common.False);
mostCurrent._pnlbottom.setVisible(Common.False);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627"));
mostCurrent._lv.notifyDataSetChanged();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_map.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c \u0627\u0632 \u0633\u0628\u062f","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 17;
return;

case 17:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
this.state = 10;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 9;
}
break;

case 9:
this.state = 10;
mostCurrent._activity.Finish();
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
_createdata((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get("data"))));
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,BA.ObjectToString(_map.Get("message")));
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,BA.ObjectToString(_map.Get("message")));
break;

case 16:
this.state = -1;
break;
            }
        }
    }
}
public static String  _rtsendbank_onerror(String _err) throws Exception{
Common.ProgressDialogHide();
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
public static void  _rtsendbank_onnext(Amir_ResponseBody _response) throws Exception{
ResumableSub_rtSendBank_onNext rsub = new ResumableSub_rtSendBank_onNext(null,_response);
rsub.resume(processBA, null);
}
/**
 * Handles the send-to-bank reply. On failure, TOKEN_ERROR is handled as in the basket reply; other
 * failures apply any data the reply carries and then toast the message. On success, a link opens
 * in a custom tab and sets _isgotobank. With no link the order was settled without the bank, so
 * srupdatewallet starts and a success dialog offers the same choices as _payokmsg.
 */
public static class ResumableSub_rtSendBank_onNext extends BA.ResumableSub {
public ResumableSub_rtSendBank_onNext(actbasket parent,Amir_ResponseBody _response) {
this.parent = parent;
this._response = _response;
}
actbasket parent;
Amir_ResponseBody _response;
JSONParser _p = null;
Map _map = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
CustomTabs _chrome = null;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
_p = new JSONParser();
_p.Initialize(_response.getString());
_map = new Map();
_map = _p.NextObject();
break;

case 1:
this.state = 32;
// Compared with the boolean false; any other status value is taken as success.
if (_map.Get("status").equals(Common.False)) { 
this.state = 3;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
if (_map.ContainsKey("TOKEN_ERROR")) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_map.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 33;
return;

case 33:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
this.state = 10;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 9;
}
break;

case 9:
this.state = 10;
mycodes._actionfortoken(mostCurrent.activityBA);
break;

case 10:
this.state = 17;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// A failure reply may still carry basket data; when present it is applied before the message is
// toasted.
if (_map.ContainsKey("data")) {
this.state = 15;
}
break;

case 15:
this.state = 16;
_createdata((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get("data"))));
break;

case 16:
this.state = 17;
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,BA.ObjectToString(_map.Get("message")));
break;

case 17:
this.state = 32;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 31;
// With a link the payment continues at the bank; otherwise it was paid in full from the wallet
if (_map.ContainsKey("link")) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 31;
_chrome = new CustomTabs();
_chrome.Initialize(mostCurrent.activityBA,"chrome");
// Opens the gateway link in a custom tab; the app comes back through onNewIntent or onResume when
// the tab returns.
_chrome.chromeCustomTab(BA.ObjectToString(_map.Get("link")));
// Set after opening, so the _activity_resume that runs on return checks the returned intent.
_isgotobank = Common.True;
break;

case 24:
this.state = 25;
// The server reported payment without a bank visit, so the wallet service runs to refresh the
// balance before the dialog opens.
Common.StartService(processBA,srupdatewallet.getObject());
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrOkPay");
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_map.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralColor(Common.Colors.Gray);
mostCurrent._mtr.Show();
Common.WaitFor("mtrokpay_buttonpressed", processBA, this, null);
this.state = 34;
return;

case 34:
this.state = 25;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 25:
this.state = 30;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0:
this.state = 27;
break;
case 1:
this.state = 29;
break;
}
break;

case 27:
this.state = 30;
_i = new IntentWrapper();
_i.Initialize("","");
_i.SetComponent(B4AApplication.getPackageName()+"/.actcourse");
_i.PutExtra("title","\u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646");
_i.PutExtra("type","myCourse");
Common.StartActivity(processBA,_i.getObject());
mostCurrent._activity.Finish();
break;

case 29:
this.state = 30;
mostCurrent._activity.Finish();
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Toggles the wallet only when both the basket total and the balance are positive. A zero balance
 * shows a toast, and a zero total does nothing. Turning it on sets the payable amount to total
 * minus balance, floored at 0, and shows the balance left after paying; turning it off restores
 * the full total and the full balance. Example: total 150000 and balance 100000 give 50000 to pay
 * and 0 left; total 80000 and balance 100000 give 0 to pay and 20000 left.
 */
public static String  _usewallet_click() throws Exception{
int _walletnew = 0;
CSBuilder _cspay = null;
if (_intorgallprice>0) { 
if (starter._wallet>0) { 
if (_usewallet==Common.False) { 
mostCurrent._lblwalleticon.setText(BA.ObjectToCharSequence(Common.Chr(0xe834)));
_usewallet = Common.True;
// When the balance covers the whole total, nothing is left to pay at the bank.
if (_intorgallprice>starter._wallet) { 
_intallprice = _intorgallprice-starter._wallet;
 }else {
_intallprice = 0;
 };
// Wallet balance that remains after paying
_walletnew = starter._wallet-_intorgallprice;
// A total larger than the balance would make this negative; the remaining balance is shown as 0
// instead.
if (_walletnew<0) { 
_walletnew = 0;};
mostCurrent._lblwallet.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA," \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 ("+mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_walletnew)))+" \u062a\u0648\u0645\u0627\u0646)"));
 }else {
mostCurrent._lblwalleticon.setText(BA.ObjectToCharSequence(Common.Chr(0xe835)));
_usewallet = Common.False;
_intallprice = _intorgallprice;
mostCurrent._lblwallet.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA," \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 ("+mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(starter._wallet)))+" \u062a\u0648\u0645\u0627\u0646)"));
 };
_cspay = new CSBuilder();
// Rebuilds the payable label from _intallprice so it matches the new wallet state.
_cspay.Initialize().Typeface(starter._fontr.getObject()).Color(Common.Colors.DarkGray).Append(BA.ObjectToCharSequence("\u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a:    ")).Pop().Pop().Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intallprice)))+" "+_typeallprice)).PopAll();
mostCurrent._lblpriceall.setText(BA.ObjectToCharSequence(_cspay.getObject()));
 }else {
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0641\u0627\u0642\u062f \u0645\u0648\u062c\u0648\u062f\u06cc \u0627\u0633\u062a!");
 };
 };
return "";
}
/**
 * Fills the view with a right-to-left gradient from startColor to endColor. radii holds 8 values:
 * x and y for the top-left, top-right, bottom-right and bottom-left corners.
 */
public void setPanelRadii(View view, int startColor, int endColor, float[] radii) {
GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{startColor, endColor});
drawable.setCornerRadii(radii);
// setBackground exists from API 16; older releases use setBackgroundDrawable.
if (Build.VERSION.SDK_INT >= 16) {
view.setBackground(drawable);
}else {
view.setBackgroundDrawable(drawable);
}
}
// Called by name through JavaObject.RunMethod
public void limittext(TextView view, int lines) {
// A fixed line count with an end ellipsis, so a title longer than two lines is cut on the second
// line with an ellipsis.
view.setLines(lines);
view.setEllipsize(TextUtils.TruncateAt.END);
}
}
