/*
 * Shows a paged, scrollable list of items fetched from a server, each drawn as a rounded image,
 * and opens a detail screen for the tapped item. The Android lifecycle overrides create a
 * process-wide BA once and a per-instance BA after the first layout, then raise lower-case events
 * such as activity_create and activity_resume through processBA; these reach the static underscore
 * handlers below. _activity_create builds the title bar and list and calls _loaddata, which sends
 * a request under the rtData prefix; the reply arrives in _rtdata_onnext or _rtdata_onerror, each
 * run as a resumable state machine that fills _listdata or shows a dialog and waits for a button.
 * Scrolling to the last item raises _intpageitem and loads again until _isendpage is set. The
 * static handlers reach the live instance only through mostCurrent.
 */
package ir.zenrevia;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class actmylp extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers act on. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set; code running after a pause can therefore find it null.
	 */
	public static actmylp mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept for later instances, so events, hooks
	 * and the paused flag outlive any one activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; a later onCreate finishes
     * that instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key press so the lookup for activity_keypress runs only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public List _listdata = null;
public Retrofit _rt = null;
public MaterialDialogBuilderWrapper _mtr = null;
public Hitex_LayoutView _lv = null;
/**
 * Page number sent with each request. Page 1 replaces the list contents, and any higher page
 * appends to them.
 */
public static int _intpageitem = 0;
/**
 * Once true, the scroll listener stops asking for further pages until _activity_create resets it.
 */
public static boolean _isendpage = false;
public Amir_Glide _glide = null;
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
public ir.zenrevia.actdownload2 _actdownload2 = null;
public ir.zenrevia.actetebar _actetebar = null;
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
		// Only the first instance in the process builds processBA; any later instance instead
		// finishes the instance that paused before it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actmylp");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmylp).");
                p.finish();
            }
		}
		// The activity counts as paused until afterFirstLayout has raised the create and resume
		// events.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // The feature request must come before setContentView, or Android throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // the starter service may run the layout callback itself; otherwise poll for it
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the root layout has a nonzero width, so percentage sizes used in _activity_create
	 * match the real window. It returns early if a newer instance has become current in the
	 * meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actmylp");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actmylp", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then _globals, which creates _rt, _lv and _listdata, and
        // only then activity_create, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmylp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event, so resume is raised only if this instance is still
		// the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmylp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu so that items added during create are shown;
        // the call goes through reflection on API 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, so menuItems stays null when the activity adds no
		// items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu. With no items the method returns false,
        // and Android then shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1 to setShowAsAction only for items flagged addToBar; older API
				        // levels skip this step.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that it matches the lower-case names
			// the events are raised under.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this one item id is routed to activity_actionbarhomeclick; items added in
    // onCreateOptionsMenu are handled by their own click listeners.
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
    // Always returns true, so the menu is always shown after the hook has had a chance to change
    // it.
    return true;
    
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
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, which avoids an event dispatch on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raises <eventName>_click with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actmylp.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any keypress handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is consumed at once and the handler runs later
			// from the message queue; its result can then only decide whether finish() is called.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key runs the handler synchronously; when it returns false, the key
				// falls through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
                }
			}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for the back key makes this code
		 * call finish() itself; false for any other key returns false. For example, a handler
		 * returning false on back closes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result consumes the key-up, and only false
			// passes it on to super.
			Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when afterFirstLayout never ran (_activity still null) or when another instance
        // is current, so only the live instance raises pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actmylp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actmylp) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is never finished again by a new onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume, afterFirstLayout raises activity_resume itself; later resumes post
        // it so that it runs after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive. It drops the resume
     * when the activity is no longer current, for example when it paused again before the message
     * ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            actmylp current = mostCurrent;
            if (current == null || current != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmylp) Resume **");
            if (current != mostCurrent)
                return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and hands off to afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // processBA handles the result first, and the hook sees only the two codes, not the data
        // intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission, with true when the grant code
		// is 0 (PERMISSION_GRANTED). Two permissions with one denied give two events, one true and
		// one false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
		
	}
	public static void initializeProcessGlobals() {
		try {
			// Delegates to the main class found by reflection; any failure is rethrown unchecked
			// and stops the create sequence.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Builds a white 56dip title bar above a list that fills the rest of the screen, resets paging to
 * page 1 with no end reached, and starts the first load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pnltitle = null;
LabelWrapper _lblclose = null;
LabelWrapper _lbltitle = null;
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
 //BA.debugLine="Activity.Color=Colors.White";
mostCurrent._activity.setColor(Colors.White);
 //BA.debugLine="rt.Initialize(ir.zenrevia.starter.builder)";
mostCurrent._rt.Initialize(processBA,starter._builder);
 //BA.debugLine="intpageitem = 1";
_intpageitem = (int) (1);
 //BA.debugLine="isendpage = False";
_isendpage = Common.False;
 //BA.debugLine="Dim pnlTitle As Panel";
_pnltitle = new PanelWrapper();
 //BA.debugLine="pnlTitle.Initialize(\"\")";
_pnltitle.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="pnlTitle.Color = Colors.White";
_pnltitle.setColor(Colors.White);
 //BA.debugLine="pnlTitle.Elevation = 4dip";
_pnltitle.setElevation((float) (Common.DipToCurrent((int) (4))));
 //BA.debugLine="Activity.AddView(pnlTitle,0,0,100%x,56dip)";
mostCurrent._activity.AddView((View)(_pnltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
 //BA.debugLine="Dim lblClose As Label";
_lblclose = new LabelWrapper();
 //BA.debugLine="mycodes.lblCreate(lblClose,\"Back\",";
mycodes._lblcreate(mostCurrent.activityBA,_lblclose,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
 //BA.debugLine="lblClose.Text = Chr(0xE5C8)";
_lblclose.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c8))));
 //BA.debugLine="pnlTitle.AddView(lblClose,pnlTitle.Width - 56dip";
_pnltitle.AddView((View)(_lblclose.getObject()),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (56)));
 //BA.debugLine="Dim lblTitle As Label";
_lbltitle = new LabelWrapper();
 //BA.debugLine="mycodes.lblCreate(lblTitle,\"\",fontM,";
mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",starter._fontm,(int) (16),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
_lbltitle.setText(BA.ObjectToCharSequence("\u0645\u0647\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0645\u0646"));
 //BA.debugLine="pnlTitle.AddView(lblTitle,16dip,0,pnlTitle.Widt";
_pnltitle.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (54)));
 //BA.debugLine="listdata.Initialize";
mostCurrent._listdata.Initialize();
 //BA.debugLine="lv.Initializer(\"LV\").ListView.Build";
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
 //BA.debugLine="Activity.AddView(lv.ListView, 0,56dip,100%x,100%";
mostCurrent._activity.AddView((View)(mostCurrent._lv.getObject()),(int) (0),Common.DipToCurrent((int) (56)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))));
 //BA.debugLine="lv.Show";
mostCurrent._lv.Show();
 //BA.debugLine="loaddata";
_loaddata();
return "";
}
/**
 * Finishing here makes onPause report UserClosed as true.
 */
public static String  _back_click() throws Exception{
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
return "";
}
/**
 * Pause and resume do no extra work, so the loaded list and page number stay as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs once per instance before _activity_create and creates fresh objects for the instance's
 * fields; the page reset here is overwritten by _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._listdata = new List();
mostCurrent._rt = new Retrofit();
 //BA.debugLine="Dim mtr As MaterialDialogBuilder";
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
 //BA.debugLine="Dim lv As Hitex_LayoutView";
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._glide = new Amir_Glide();
 //BA.debugLine="Dim intpageitem As Int = 0";
_intpageitem = (int) (0);
 //BA.debugLine="Dim isendpage As Boolean = False";
_isendpage = Common.False;
return "";
}
public static String  _loaddata() throws Exception{
// Shows a progress dialog with False as its last argument; it stays until one of the rtData
// handlers hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),Common.False);
 //BA.debugLine="rt.Json(\"rtData\",\"my-lp-list\",rt.ToJson(Common.";
mostCurrent._rt.Json("rtData","my-lp-list",mostCurrent._rt.toJson(Common.createMap(new Object[]{"page",(Object)(_intpageitem)}).getObject()));
return "";
}
/**
 * The list reads this count on each refresh, so it always matches the current size of _listdata.
 */
public static int  _lv_getitemcount() throws Exception{
 //BA.debugLine="Return listdata.Size";
return mostCurrent._listdata.getSize();
}
/**
 * Opens actmylp2 for the tapped row and passes that row's slug value as the slug extra.
 */
public static String  _lv_itemclick(PanelWrapper _pnl,int _i) throws Exception{
Map _data = null;
IntentWrapper _in = null;
 //BA.debugLine="data = listdata.get(i)";
_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._listdata.Get(_i));
 //BA.debugLine="Dim In As Intent";
_in = new IntentWrapper();
 //BA.debugLine="In.Initialize(\"\", \"\")";
_in.Initialize("","");
 //BA.debugLine="In.SetComponent	(Application.PackageName &";
_in.SetComponent(B4AApplication.getPackageName()+"/.actmylp2");
 //BA.debugLine="In.PutExtra(\"slug\",data.Get(\"slug\"))";
_in.PutExtra("slug",_data.Get((Object)("slug")));
 //BA.debugLine="StartActivity(In)";
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Fills a recycled row. The image view is child 0, as added in _lv_oncreateviewholder. Glide shows
 * a thumbnail request for starter._pathimg while the item's image loads, then center-crops it and
 * rounds it by 12dip.
 */
public static String  _lv_onbindviewholder(PanelWrapper _pnl,int _i) throws Exception{
Map _data = null;
ImageViewWrapper _iv = null;
 //BA.debugLine="data = listdata.get(i)";
_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._listdata.Get(_i));
 //BA.debugLine="Dim iv As ImageView = pnl.GetView(0)";
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_pnl.GetView((int) (0)).getObject()));
 //BA.debugLine="Glide.Load(data.Get(\"image\")).ThumbnailRequest(G";
mostCurrent._glide.Load(_data.Get((Object)("image"))).ThumbnailRequest(mostCurrent._glide.LoadWith().URI(starter._pathimg)).Apply(mostCurrent._glide.getRO().Transform(mostCurrent._glide.getRO().TR.CenterCrop().RoundedCorners(Common.DipToCurrent((int) (12)),(int) (0)))).Into((ImageView)(_iv.getObject()));
 //BA.debugLine="pnl.Height = iv.Top + iv.Height + 8dip";
_pnl.setHeight((int) (_iv.getTop()+_iv.getHeight()+Common.DipToCurrent((int) (8))));
return "";
}
/**
 * Each new row gets one image inset by 16dip on both sides, with its height set to half its width.
 * A 360dip row gives a 328 by 164dip image.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _pnl,int _viewtype) throws Exception{
ImageViewWrapper _iv = null;
 //BA.debugLine="Dim iv As ImageView";
_iv = new ImageViewWrapper();
 //BA.debugLine="iv.Initialize(\"\")";
_iv.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="pnl.AddView(iv,16dip,8dip,pnl.Width - 32dip,pnl.W";
_pnl.AddView((View)(_iv.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (8)),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (32))),(int) ((_pnl.getWidth()-Common.DipToCurrent((int) (32)))/(double)2));
return "";
}
public static String  _lv_onscrolllistener(int _firstitem,int _visibleitemcount) throws Exception{
 //BA.debugLine="If isendpage = False Then";
if (_isendpage==Common.False) { 
 //BA.debugLine="If lv.GetVisibleItemPosition(False,True) = listd";
if (mostCurrent._lv.GetVisibleItemPosition(Common.False,Common.True)==mostCurrent._listdata.getSize()-1) { 
 //BA.debugLine="intpageitem = intpageitem +1";
_intpageitem = (int) (_intpageitem+1);
 //BA.debugLine="loaddata";
_loaddata();
 };
 };
return "";
}
public static void  _rtdata_onerror(String _error) throws Exception{
// parent is null; the state machine reaches the activity only through mostCurrent and starts at
// state 0.
ResumableSub_rtData_onError rsub = new ResumableSub_rtData_onError(null,_error);
rsub.resume(processBA, null);
}
public static void  _rtdata_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_rtData_onNext rsub = new ResumableSub_rtData_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Logs the error, hides the progress dialog, shows a non-cancelable dialog and suspends until a
 * button is pressed. The positive button calls _loaddata again for the same page.
 */
public static class ResumableSub_rtData_onError extends BA.ResumableSub {
MaterialDialogWrapper _dialog = null;
String _action = "";
actmylp parent;
String _error;
public ResumableSub_rtData_onError(actmylp parent,String _error) {
this.parent = parent;
this._error = _error;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:{
state = 1;
 //BA.debugLine="Log(error)";
Common.LogImpl("427262977",_error,0);
 //BA.debugLine="Common.ProgressDialogHide";
Common.ProgressDialogHide();
 //BA.debugLine="mtr.Initialize(\"mtrError\")";
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
 //BA.debugLine="mtr.Cancelable(False)";
mostCurrent._mtr.Cancelable(Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
 //BA.debugLine="mtr.PositiveColor=starter.primarycolor";
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
 //BA.debugLine="mtr.NeutralColor=Colors.Gray";
mostCurrent._mtr.NeutralColor(Colors.Gray);
 //BA.debugLine="mtr.Show";
mostCurrent._mtr.Show();
// WaitFor registers this sub for the event. The method then returns with state 7, and the event
// later calls resume with the dialog and action in result.
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
}
case 1:{
// positive retries the request, neutral closes the activity
state = 6;
// switchObjectToInt returns the index of the matching action; any other action matches neither
// case and falls through to state 6, which ends the sub.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
state = 3;
break; }
case 1: {
state = 5;
break; }
}
continue;
}
case 3:{
state = 6;
 //BA.debugLine="loaddata";
_loaddata();
continue;
}
case 5:{
state = 6;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
continue;
}
case 6:{
state = -1;
continue;
}
case 7:{
state = 1;
// result holds the event's parameters in order: the dialog, then the action string.
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
continue;
}
default:
continue;
}
}
}
}
/**
 * Handles a successful reply. A false status shows either a token-error dialog or a retry dialog.
 * Otherwise the reply's data list replaces the rows (page 1) or is appended to them (later pages),
 * and the end flag is set when no more rows should be requested.
 */
public static class ResumableSub_rtData_onNext extends BA.ResumableSub {
int limit;
int step;
JSONParser _parser = null;
Map _mapsearch = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
LabelWrapper _lblnofind = null;
List _list = null;
int _i = 0;
Map _map = null;
actmylp parent;
Amir_ResponseBody _responsebody;
public ResumableSub_rtData_onNext(actmylp parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:{
state = 1;
 //BA.debugLine="Dim parser As JSONParser";
_parser = new JSONParser();
 //BA.debugLine="parser.Initialize(ResponseBody.getString)";
_parser.Initialize(_responsebody.getString());
 //BA.debugLine="Common.ProgressDialogHide";
Common.ProgressDialogHide();
 //BA.debugLine="Dim mapsearch As Map";
_mapsearch = new Map();
 //BA.debugLine="mapsearch = parser.NextObject";
_mapsearch = _parser.NextObject();
continue;
}
case 1:{
state = 49;
 //BA.debugLine="If mapsearch.Get(\"status\") = False Then";
if (_mapsearch.Get((Object)("status")).equals((Object)(Common.False))) { 
state = 3;
}else {
state = 21;
}
continue;
}
case 3:{
state = 4;
continue;
}
case 4:{
state = 19;
 //BA.debugLine="If mapsearch.ContainsKey(\"TOKEN_ERROR\") = True";
if (_mapsearch.ContainsKey((Object)("TOKEN_ERROR"))) { 
state = 6;
}else {
state = 12;
}
continue;
}
case 6:{
state = 7;
 //BA.debugLine="mtr.Initialize(\"mtrErrorExit\")";
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
 //BA.debugLine="mtr.Cancelable(False)";
mostCurrent._mtr.Cancelable(Common.False);
 //BA.debugLine="mtr.Content(mycodes.FarsiFont(Activity,mapsear";
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapsearch.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
 //BA.debugLine="mtr.Show";
mostCurrent._mtr.Show();
 //BA.debugLine="Wait For MtrErrorExit_ButtonPressed(Dialog As M";
Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 50;
return;
}
case 7:{
state = 10;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
state = 9;
}
continue;
}
case 9:{
state = 10;
 //BA.debugLine="mycodes.ActionForToken(Activity)";
mycodes._actionfortoken(mostCurrent.activityBA);
continue;
}
case 10:{
state = 19;
continue;
}
case 12:{
state = 13;
 //BA.debugLine="mtr.Initialize(\"mtrError\")";
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
 //BA.debugLine="mtr.Content(mycodes.FarsiFont(Activity,mapsear";
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapsearch.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
 //BA.debugLine="mtr.Show";
mostCurrent._mtr.Show();
 //BA.debugLine="Wait For mtrError_ButtonPressed(Dialog As MDDia";
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 51;
return;
}
case 13:{
state = 18;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
state = 15;
break; }
case 1: {
state = 17;
break; }
}
continue;
}
case 15:{
state = 18;
 //BA.debugLine="loaddata";
_loaddata();
continue;
}
case 17:{
state = 18;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
continue;
}
case 18:{
state = 19;
continue;
}
case 19:{
state = 49;
continue;
}
case 21:{
state = 22;
continue;
}
case 22:{
state = 43;
 //BA.debugLine="If intpageitem = 1 Then";
if (_intpageitem==1) { 
state = 24;
}else {
state = 32;
}
continue;
}
case 24:{
state = 25;
 //BA.debugLine="listdata.Initialize";
mostCurrent._listdata.Initialize();
 //BA.debugLine="listdata = mapsearch.Get(\"data\")";
mostCurrent._listdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mapsearch.Get((Object)("data")));
continue;
}
case 25:{
state = 30;
 //BA.debugLine="If listdata.Size = 0 Then";
if (mostCurrent._listdata.getSize()==0) { 
state = 27;
}else {
state = 29;
}
continue;
}
case 27:{
state = 30;
 //BA.debugLine="isendpage = True";
_isendpage = Common.True;
 //BA.debugLine="Dim lblnofind As Label";
_lblnofind = new LabelWrapper();
 //BA.debugLine="mycodes.lblCreate(lblnofind,\"\",starter.fontR,";
mycodes._lblcreate(mostCurrent.activityBA,_lblnofind,"",starter._fontr,(int) (14),starter._primarycolor,Gravity.CENTER);
_lblnofind.setText(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
 //BA.debugLine="Activity.AddView(lblnofind,16dip,96dip,100%x -";
mostCurrent._activity.AddView((View)(_lblnofind.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (96)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (48)));
continue;
}
case 29:{
state = 30;
 //BA.debugLine="lv.notifyDataSetChanged";
mostCurrent._lv.notifyDataSetChanged();
continue;
}
case 30:{
state = 43;
continue;
}
case 32:{
state = 33;
 //BA.debugLine="Dim list As List";
_list = new List();
 //BA.debugLine="list = mapsearch.Get(\"data\")";
_list = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mapsearch.Get((Object)("data")));
continue;
}
case 33:{
state = 42;
 //BA.debugLine="If list.Size = 0 Then";
if (_list.getSize()!=0) { 
state = 35;
}else {
state = 41;
}
continue;
}
case 35:{
state = 36;
continue;
}
case 36:{
 //BA.debugLine="For i = 0 To list.Size -1";
state = 39;
// Loop setup: step 1 and limit size-1 with _i from 0. State 52 tests, 38 appends one map, and 53
// increments. For 3 items, _i takes 0, 1, 2, then 3 fails the test and state 39 refreshes the
// list.
step = 1;
limit = (int) (_list.getSize()-1);
_i = (int) (0) ;
state = 52;
continue;
}
case 38:{
state = 53;
 //BA.debugLine="Dim map As Map";
_map = new Map();
 //BA.debugLine="map = list.Get(i)";
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_i));
 //BA.debugLine="listdata.Add(map)";
mostCurrent._listdata.Add((Object)(_map.getObject()));
continue;
}
case 39:{
state = 42;
 //BA.debugLine="lv.notifyDataSetChanged";
mostCurrent._lv.notifyDataSetChanged();
continue;
}
case 41:{
state = 42;
 //BA.debugLine="isendpage = True";
_isendpage = Common.True;
continue;
}
case 42:{
state = 43;
continue;
}
case 43:{
state = 48;
 //BA.debugLine="If listdata.Size < 20 Then";
if (mostCurrent._listdata.getSize()<20) { 
state = 45;
}
continue;
}
case 45:{
state = 48;
 //BA.debugLine="isendpage = True";
_isendpage = Common.True;
continue;
}
case 48:{
state = 49;
continue;
}
case 49:{
state = -1;
continue;
}
// Resume target of the token-error wait; it stores the pressed action and returns to the branch at
// state 7.
case 50:{
state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
continue;
}
// Resume target of the general error wait; it stores the action and returns to the branch at state
// 13.
case 51:{
state = 13;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
continue;
}
case 52:{
state = 39;
// Covers both step directions; with step fixed at 1, only the _i <= limit test applies.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
state = 38;
}
continue;
}
case 53:{
state = 52;
_i = ((int)(0 + _i + step)) ;
continue;
}
default:
continue;
}
}
}
}
/**
 * No process-wide variables are declared, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty bodies; these button events are taken by the resumable subs waiting on their names.
 */
public static void  _mtrerrorexit_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
}
