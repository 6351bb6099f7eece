/*
 * Shows the signed-in user's transactions in a scrolling list of cards and lets the user open the
 * detail screen for some of them. The Android lifecycle, key, menu and permission callbacks
 * forward into named events through the shared processBA, and the static underscore subs handle
 * those events by reading every view and collection through mostCurrent. Once the root layout has
 * a size, _globals and then _activity_create run: they build a header and the list, show a
 * progress dialog and send a page 1 request tagged "rtData". The response lands in _rtdata_onnext,
 * which replaces the backing list and refreshes the view, or in _rtdata_onerror, which offers
 * retry or back. The list's count, create, bind and click events all index into that one backing
 * list.
 */
package ir.zenrevia;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Each Android callback here ends up as a call to a named event sub, so behaviour is changed in
 * the underscore subs further down rather than in these overrides.
 */
public class acttransaction extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * sub dereferences it, so those subs only work while an instance is current.
	 */
	public static acttransaction mostCurrent;
	/**
	 * Stops WaitForLayout from running the create logic a second time. onCreate resets it to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has run, and that value is passed in as the
	 * firsttime argument. It is static, so it outlives recreated instances.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process. It is built once by the first onCreate and reused by every
	 * later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it, so at most
     * one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked active and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // On the first creation in a process this builds processBA and sets the display scale. On
        // a later creation it finishes any leftover instance instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.acttransaction");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (acttransaction).");
                p.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout clears the flag, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to come before setContentView on the next lines; calling it after
        // content is set makes Android throw.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the stale activity BA reference. afterFirstLayout stores the new one once the
        // layout is measured.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true.
        // Otherwise this method does not post wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    // Polls until the root layout has been measured, then runs the create logic once.
    static class WaitForLayout implements Runnable {
        public void run() {
            // Several posts of this runnable can be queued; the flag makes every post after the
            // first one return at once.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the root has not been measured yet, so the check is repeated
            // every 5 ms until it has a real size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params, so the root keeps this
            // size from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before calling afterFirstLayout, so a runnable that is still queued returns at
            // the first check instead of creating the screen twice.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // the stale one does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.acttransaction");
        // Only a weak reference is shared, so the process-wide BA does not keep a destroyed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode raises SHELL once and CREATE with the runtime objects, then rebinds the
        // activity wrapper before the normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.acttransaction", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals of the main module come first, then this screen's
        // _globals, which creates the objects that _activity_create immediately uses.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (acttransaction) Create " + (isFirst ? "(first time)" : "") + " **");
        // This call runs _activity_create with the current isFirst value, and the flag is cleared
        // straight afterwards, so only the first create in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished this instance or let another one become current, so
        // resume is raised only if this one is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (acttransaction) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during create show up.
        // Reflection keeps older platforms from linking a method they lack, and any failure is
        // only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public static Class<?> getObject() {
		return acttransaction.class;
	}
    /**
     * Cached results of subExists. null means the lookup has not been done yet, so each lookup
     * runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and reported as consumed at once.
			// The keypress event then runs after the key callback has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline, and the key is consumed only if runDirectly
				// returns true. Otherwise the default handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the activity, and a false result on any other key returns false so the system
		 * handles it. Example: Back with the sub returning false calls finish() and returns true.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same hook-first order as onKeyDown. A key-up is consumed when activity_keyup returns
		// true or null, and is passed to the default handling when it returns false or the sub
		// does not exist.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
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
		// Replacing the stored intent makes later getIntent calls return the newest intent rather
		// than the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if afterFirstLayout never ran, and then there is nothing to
        // pause.
        if (_activity == null)
        {
            return;
        }
		// A stale instance that pauses after a newer one became current is ignored, so it cannot
		// clear the newer instance's state.
		if (this != mostCurrent)
			return;
		// Closes any open message box before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (acttransaction) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (acttransaction) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the activity paused and drops mostCurrent. Static subs that run
        // after this point and read mostCurrent would find it null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so the next onCreate does not try to finish an activity that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// During the first create activityBA is still null and afterFirstLayout raises resume
        	// itself. Otherwise activity_resume is posted instead of being raised inside onResume.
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
			// The posted resume is dropped if, by the time it runs, the activity has paused again
			// or another instance has replaced the one it was made for.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (acttransaction) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result, including the data intent; the hook gets only the
		// two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is the platform's granted value, so each entry becomes a
			// permission name and a boolean. Two requested permissions raise
			// activity_permissionresult twice.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the main class of this package by reflection. Any
            // failure is rethrown unchecked, so the create path stops.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Items collected here become menu entries only when onCreateOptionsMenu next runs.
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
            // The action bar home button is enabled only if a handler for
            // activity_actionbarhomeclick exists. Reflection failures are printed and the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    // A hook that returns true takes over the menu, and none of the collected items are added.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// Returning false when nothing was collected means no options menu is shown.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                // Only items flagged addToBar are asked to appear in the action bar.
                if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lower-cased with BA.cul. A click then raises that name followed by
		// _click, with the item title as the sender.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // Only this fixed id is handled here, as the action bar home button. Every other item falls
     // through to the default handling.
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
    // Always returns true, so the menu is displayed whatever the hook did.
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
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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

public Common __c = null;
public Hitex_LayoutView _lv = null;
/**
 * Holds the maps from the response's "data" array. It is replaced wholesale in _rtdata_onnext, and
 * every list event uses positions into it.
 */
public anywheresoftware.b4a.objects.collections.List _listpayment = null;
public anywheresoftware.b4a.objects.CSBuilder _cs = null;
public Retrofit _rt = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public b4a.example.dateutils _dateutils = null;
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
public ir.zenrevia.actmylp _actmylp = null;
public ir.zenrevia.actmylp2 _actmylp2 = null;
public ir.zenrevia.actonlineclass _actonlineclass = null;
public ir.zenrevia.actprofile _actprofile = null;
public ir.zenrevia.actquizquestion _actquizquestion = null;
public ir.zenrevia.actteacherdata _actteacherdata = null;
public ir.zenrevia.acttransactiondtail _acttransactiondtail = null;
public ir.zenrevia.actvideos _actvideos = null;
public ir.zenrevia.actwallet _actwallet = null;
public ir.zenrevia.canceldown _canceldown = null;
public ir.zenrevia.srdownload _srdownload = null;
public ir.zenrevia.srtimequiz _srtimequiz = null;
public ir.zenrevia.srupdatewallet _srupdatewallet = null;
/**
 * Builds the screen top to bottom: a 56dip header, then the list filling the rest of the height.
 * It then shows a progress dialog and sends the page 1 request whose outcome reaches
 * _rtdata_onnext or _rtdata_onerror. Example: on a 2000 px tall screen at density 3 the header is
 * 168 px and the list 1832 px.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
PanelWrapper _pnlheader = new PanelWrapper();
_pnlheader.Initialize(mostCurrent.activityBA,"");
_pnlheader.setColor(Colors.White);
_pnlheader.setElevation(((float)(Common.DipToCurrent((int) (4)))));
// Full width and 56dip tall. The 4dip elevation draws the header above the list that starts right
// below it.
mostCurrent._activity.AddView((android.view.View)(_pnlheader.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
LabelWrapper _lblback = new LabelWrapper();
TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
// the "Back" event name routes clicks to _back_click
mycodes._lblcreate(mostCurrent.activityBA,_lblback,"Back",_iconfont,25,starter._primarycolor,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
// arrow glyph from the Material Icons font
_lblback.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (0xe5c8)))));
// x is the header width minus 56dip and the width is 40dip, so the back label ends 16dip from the
// right edge. Example: 1080 px at density 3 gives x 912 and width 120, ending at 1032.
_pnlheader.AddView((android.view.View)(_lblback.getObject()),(int) (_pnlheader.getWidth()-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (56)));
LabelWrapper _lbltitr = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltitr,"",starter._fontm,16,starter._primarycolor,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
_lbltitr.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc \u0645\u0646"));
// Starts 16dip from the left and is header width minus 72dip wide, so it ends exactly where the
// back label begins.
_pnlheader.AddView((android.view.View)(_lbltitr.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnlheader.getWidth()-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (54)));
// Starting empty makes the item count 0 until the response arrives.
mostCurrent._listpayment.Initialize();
// The "LV" event prefix ties the list's callbacks to _lv_getitemcount, _lv_oncreateviewholder,
// _lv_onbindviewholder and _lv_itemclick.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),Common.DipToCurrent((int) (56)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))));
mostCurrent._lv.Show();
// The final false makes the dialog non-cancelable. Only _rtdata_onnext or _rtdata_onerror hide it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),false);
mostCurrent._rt.Initialize(processBA,starter._builder);
// The body is the JSON of a one-entry map with page 1. The "rtData" tag routes the outcome to the
// two rtdata subs below, and only page 1 is ever requested here or on retry.
mostCurrent._rt.Json("rtData","transaction",mostCurrent._rt.toJson(Common.createMap(new Object[]{(Object)("page"),(Object)(1)}).getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the header back label through the "Back" event name given at creation.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs through the "globals" event before each activity_create, so every new instance gets fresh
 * objects instead of ones left by a destroyed instance.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._listpayment = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._rt = new Retrofit();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Reports the backing list's size, so the list shows nothing until a response fills it and shows
 * as many rows as the response's "data" array had.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._listpayment.getSize();
}
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _root,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The map at the tapped position is the same map that was bound to that row.
_mapdata = (anywheresoftware.b4a.objects.collections.Map)(_mapdata.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listpayment.Get(_position))));
// only successful outgoing transactions have a detail screen
if ((BA.ObjectToString(_mapdata.Get((Object)("status"))).trim().equals("1")) && (_mapdata.Get((Object)("type_status")).equals((Object)("out")))) { 
// Example: a map with status " 1 " (trimmed to "1") and type_status "out" opens the detail screen.
// Status "0", or type "in", leaves the tap without effect.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
_in.SetComponent(B4AApplication.getPackageName()+"/.acttransactiondtail");
// The detail screen receives the row's walletId under the extra name "walletId".
_in.PutExtra("walletId",_mapdata.Get((Object)("walletId")));
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }
return "";
}
/**
 * Looks up the six card children by the indexes that _lv_oncreateviewholder added them in, and
 * fills them from the map at this position. It then sizes the card to the measured description and
 * sets the row height from the card's position in the list.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pn,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.LabelWrapper _date = null;
anywheresoftware.b4a.objects.LabelWrapper _type = null;
anywheresoftware.b4a.objects.LabelWrapper _status = null;
anywheresoftware.b4a.objects.LabelWrapper _desc = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlresult = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _mapprice = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
// The card is the only direct child of the row panel, at index 0.
_card = (anywheresoftware.b4a.objects.PanelWrapper)(_card.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pn.GetView((int) (0)).getObject())));
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_price = (anywheresoftware.b4a.objects.LabelWrapper)(_price.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (0)).getObject())));
_date = new anywheresoftware.b4a.objects.LabelWrapper();
_date = (anywheresoftware.b4a.objects.LabelWrapper)(_date.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (1)).getObject())));
_type = new anywheresoftware.b4a.objects.LabelWrapper();
_type = (anywheresoftware.b4a.objects.LabelWrapper)(_type.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (2)).getObject())));
_status = new anywheresoftware.b4a.objects.LabelWrapper();
_status = (anywheresoftware.b4a.objects.LabelWrapper)(_status.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (3)).getObject())));
_desc = new anywheresoftware.b4a.objects.LabelWrapper();
_desc = (anywheresoftware.b4a.objects.LabelWrapper)(_desc.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_card.GetView((int) (4)).getObject())));
_pnlresult = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlresult = (anywheresoftware.b4a.objects.PanelWrapper)(_pnlresult.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_card.GetView((int) (5)).getObject())));
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = (anywheresoftware.b4a.objects.collections.Map)(_mapdata.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._listpayment.Get(_position))));
_mapprice = new anywheresoftware.b4a.objects.collections.Map();
// "price" is a nested map carrying "value" and "type".
_mapprice = (anywheresoftware.b4a.objects.collections.Map)(_mapprice.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapdata.Get((Object)("price")))));
// The value passes through mycodes._commanumbersplit and then mycodes._convertenglish, and the
// price type is appended after a single space.
_price.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.ObjectToString(_mapprice.Get((Object)("value")))))+" "+BA.ObjectToString(_mapprice.Get((Object)("type")))));
_date.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("createDate"))))));
// The fixed prefix is appended first. The typeface and gray colour are pushed after it, so they
// style only the raw "type" value that follows, and PopAll closes them.
mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("\u0646\u0648\u0639:   ")).Typeface(starter._fontr.getObject()).Color(Colors.Gray).Append(BA.ObjectToCharSequence(_mapdata.Get((Object)("type")))).PopAll();
_type.setText(BA.ObjectToCharSequence(mostCurrent._cs.getObject()));
mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("\u0634\u0631\u062d:   ")).Typeface(starter._fontr.getObject()).Color(Colors.Gray).Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("description")))))).PopAll();
_desc.setText(BA.ObjectToCharSequence(mostCurrent._cs.getObject()));
// The description height is measured from its full styled text, so a long description makes the
// card taller rather than being clipped.
_desc.setHeight(mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_desc.getObject()),BA.ObjectToCharSequence(_desc.getText())));
// The result panel is placed 8dip below wherever the measured description now ends.
_pnlresult.setTop((int) (_desc.getTop()+_desc.getHeight()+Common.DipToCurrent((int) (8))));
// Same condition as in _lv_itemclick, so the result panel is shown exactly on the rows that open
// the detail screen when tapped.
if ((BA.ObjectToString(_mapdata.Get((Object)("status"))).trim().equals("1")) && (_mapdata.Get((Object)("type_status")).equals((Object)("out")))) { 
_pnlresult.setVisible(true);
mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("\u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634:   ")).Typeface(starter._fontr.getObject()).Color(0xff009950).Append(BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642")).PopAll();
// The card grows to hold the visible result panel plus a 16dip bottom margin.
_card.setHeight((int) (_pnlresult.getTop()+_pnlresult.getHeight()+Common.DipToCurrent((int) (16))));
 }else {
// Rows are recycled, so the panel has to be hidden again explicitly for every row that does not
// qualify.
_pnlresult.setVisible(false);
// A successful incoming transaction is labelled successful too; only the details panel is kept for
// outgoing ones.
if (BA.ObjectToString(_mapdata.Get((Object)("status"))).trim().equals("1")) { 
mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("\u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634:   ")).Typeface(starter._fontr.getObject()).Color(0xff009950).Append(BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642")).PopAll();
 }else {
mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("\u0648\u0636\u0639\u06cc\u062a \u062a\u0631\u0627\u06a9\u0646\u0634:   ")).Typeface(starter._fontr.getObject()).Color(0xffe62400).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642")).PopAll();
 };
// Without the result panel the card ends 16dip below the description.
_card.setHeight((int) (_desc.getTop()+_desc.getHeight()+Common.DipToCurrent((int) (16))));
 }
// The builder is shared, so the status label has to read it before the next bind calls Initialize
// on it again.
_status.setText(BA.ObjectToCharSequence(mostCurrent._cs.getObject()));
// The first row gets 16dip above its card and 8dip below. The last row gets 8dip above and 16dip
// below, and middle rows 8dip on each side. Example: a 184dip card gives a first row of 208dip and
// a middle row of 200dip. With a single item, the position 0 branch wins.
if (_position==0) { 
_card.setTop(Common.DipToCurrent((int) (16)));
_pn.setHeight((int) (_card.getHeight()+Common.DipToCurrent((int) (24))));
 }else if(_position==mostCurrent._listpayment.getSize()-1) { 
_card.setTop(Common.DipToCurrent((int) (8)));
_pn.setHeight((int) (_card.getHeight()+Common.DipToCurrent((int) (24))));
 }else {
_card.setTop(Common.DipToCurrent((int) (8)));
_pn.setHeight((int) (_card.getHeight()+Common.DipToCurrent((int) (16))));
 }
return "";
}
/**
 * Builds one reusable row: a rounded white card inset 16dip on each side and 184dip tall, holding
 * labels for price, date, type, status and description, and a hidden result panel with a centred
 * label.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _pn,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.LabelWrapper _date = null;
anywheresoftware.b4a.objects.LabelWrapper _type = null;
anywheresoftware.b4a.objects.LabelWrapper _status = null;
anywheresoftware.b4a.objects.LabelWrapper _desc = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlresult = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
// Eight radii, an x and a y value for each of the four corners, all 12dip, so every corner is
// equally rounded.
mycodes._setpanelradii(mostCurrent.activityBA,_card,Colors.White,Colors.White,new float[]{(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12)))});
_card.setElevation(((float)(Common.DipToCurrent((int) (2)))));
_pn.AddView((android.view.View)(_card.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (16)),(int) (_pn.getWidth()-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (184)));
// child order must match the GetView indexes used in _lv_onbindviewholder
_price = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_price,"",starter._fontb,17,starter._primarycolor,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
// Price takes the right half: x at half the card width and width half minus 16dip, ending 16dip
// from the right edge. Example: a 1000 px card at density 3 gives x 500 and width 452.
_card.AddView((android.view.View)(_price.getObject()),(int) (_card.getWidth()/(double)2),(int) (0),(int) (_card.getWidth()/(double)2-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (48)));
_date = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_date,"",starter._fontr,11,Colors.Gray,Gravity.LEFT+Gravity.CENTER_VERTICAL);
_card.AddView((android.view.View)(_date.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_card.getWidth()/(double)2-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (48)));
_type = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_type,"",starter._fontm,13,Colors.DarkGray,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
// Type starts 8dip below the 48dip top row, at 56dip.
_card.AddView((android.view.View)(_type.getObject()),Common.DipToCurrent((int) (16)),(int) (_price.getTop()+_price.getHeight()+Common.DipToCurrent((int) (8))),(int) (_card.getWidth()-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (36)));
_status = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_status,"",starter._fontm,13,Colors.DarkGray,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
// Status starts at 92dip, directly under type.
_card.AddView((android.view.View)(_status.getObject()),Common.DipToCurrent((int) (16)),(int) (_type.getTop()+_type.getHeight()),(int) (_card.getWidth()-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (36)));
_desc = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_desc,"",starter._fontm,13,Colors.DarkGray,Gravity.RIGHT+Gravity.CENTER_VERTICAL);
// Description starts at 128dip with a default height of 36dip. Bind later replaces that height
// with the measured height.
_card.AddView((android.view.View)(_desc.getObject()),Common.DipToCurrent((int) (16)),(int) (_status.getTop()+_status.getHeight()),(int) (_card.getWidth()-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (36)));
_pnlresult = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlresult.Initialize(mostCurrent.activityBA,"");
// Hidden by default; bind shows it only for qualifying rows.
_pnlresult.setVisible(false);
mycodes._setpanelradii(mostCurrent.activityBA,_pnlresult,starter._primarycolor,starter._primarycolor,new float[]{(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12))),(float) (Common.DipToCurrent((int) (12)))});
// Placed 8dip below the description, at 172dip by default, and half the card width minus 16dip
// wide.
_card.AddView((android.view.View)(_pnlresult.getObject()),Common.DipToCurrent((int) (16)),(int) (_desc.getTop()+_desc.getHeight()+Common.DipToCurrent((int) (8))),(int) (_card.getWidth()/(double)2-Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (32)));
_lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltype,"",starter._fontm,13,Colors.White,Gravity.CENTER);
_lbltype.setText(BA.ObjectToCharSequence("\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u0631\u0627\u06a9\u0646\u0634"));
// The label fills the whole panel, so its centred text stays centred within it.
_pnlresult.AddView((android.view.View)(_lbltype.getObject()),(int) (0),(int) (0),_pnlresult.getWidth(),_pnlresult.getHeight());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Left empty; the resumable subs below wait for these button events through WaitFor themselves.
 */
public static void _mtrerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void _mtrerrorexit_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Fills the view with a right-to-left gradient between the two colours and the given corner radii.
 * API 16 and later use setBackground, and older platforms use setBackgroundDrawable.
 */
public void setPanelRadii(View view, int startColor, int endColor, float[] radii) {
GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{startColor, endColor});
drawable.setCornerRadii(radii);
if (Build.VERSION.SDK_INT >= 16) {
view.setBackground(drawable);
} else {
view.setBackgroundDrawable(drawable);
}
}
/**
 * Starts the retry dialog flow at state 0. Later steps resume when the dialog's button event
 * arrives.
 */
public static void  _rtdata_onerror(String _error) throws Exception{
ResumableSub_rtData_onError rsub = new ResumableSub_rtData_onError(null,_error);
rsub.resume(processBA, null);
}
// Shows a retry/back dialog after a failed request and waits for the user's choice.
public static class ResumableSub_rtData_onError extends BA.ResumableSub {
public ResumableSub_rtData_onError(acttransaction parent,String _error) {
this.parent = parent;
this._error = _error;
}
acttransaction parent;
String _error;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch so the loop runs that state. A
    // case returns only when waiting for an event or at state -1, which ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

// Hides the progress dialog, then shows a non-cancelable dialog with a positive and a neutral
// button. Execution suspends at WaitFor and resumes at state 7 when mtrerror_buttonpressed fires.
case 0:
this.state = 1;
Common.ProgressDialogHide();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.NeutralColor(Colors.Gray);
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The awaited event delivers the dialog as result[0] and the pressed action string as result[1].
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
this.state = 6;
// The action maps to an index: positive is 0 and goes to state 3, neutral is 1 and goes to state
// 5. Any other action leaves state 6, which ends the sub.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
}
if (true) break;

case 3:
this.state = 6;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),false);
// Retry resends the same page 1 request. A new failure comes back through _rtdata_onerror and
// opens a fresh dialog, so retries can repeat without limit.
mostCurrent._rt.Json("rtData","transaction",mostCurrent._rt.toJson(Common.createMap(new Object[]{(Object)("page"),(Object)(1)}).getObject()));
 if (true) break;

// The neutral choice leaves the screen.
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
 * Starts the response handling at state 0. It suspends only if an error dialog has to wait for a
 * button press.
 */
public static void  _rtdata_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_rtData_onNext rsub = new ResumableSub_rtData_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
// Parses the transaction list response, or shows the server's error message.
public static class ResumableSub_rtData_onNext extends BA.ResumableSub {
public ResumableSub_rtData_onNext(acttransaction parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
acttransaction parent;
Amir_ResponseBody _responsebody;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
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
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is read as a string and parsed as a JSON object. The progress dialog is hidden before
// the status is checked, so it closes on both the error and the success branch.
_parser.Initialize(_responsebody.getString());
Common.ProgressDialogHide();
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
if (true) break;

case 1:
this.state = 26;
// A JSON false in "status" selects the error path at state 3. Any other value goes to the success
// path at state 19.
if (_mapdata.Get((Object)("status")).equals((Object)(false))) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 17;
// A response containing TOKEN_ERROR gets a dialog whose single button runs
// mycodes._actionfortoken. Any other error gets a dialog whose button finishes this screen.
if (_mapdata.ContainsKey((Object)("TOKEN_ERROR"))) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
// The "mtrErrorExit" prefix matches the lower-cased event name awaited at the WaitFor below.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 7:
this.state = 10;
// Only the positive action leads to state 9. Any other action skips to state 10 without calling
// the token action.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
this.state = 9;
break;
}
if (true) break;

case 9:
this.state = 10;
mycodes._actionfortoken(mostCurrent.activityBA);
 if (true) break;

case 10:
this.state = 17;
 if (true) break;

case 12:
this.state = 13;
// Reuses the "mtrError" prefix, so this dialog raises the same button event that _rtdata_onerror
// waits on.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 13;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 13:
this.state = 16;
// Only the positive action finishes the activity; anything else goes to state 16 and leaves the
// screen open.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
this.state = 15;
break;
}
if (true) break;

case 15:
this.state = 16;
mostCurrent._activity.Finish();
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 26;
 if (true) break;

case 19:
this.state = 20;
// The "data" array becomes the backing list, replacing whatever it held before.
// notifyDataSetChanged makes the list re-read the count and rebind its rows.
mostCurrent._listpayment = (anywheresoftware.b4a.objects.collections.List)(mostCurrent._listpayment.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapdata.Get((Object)("data")))));
mostCurrent._lv.notifyDataSetChanged();
if (true) break;

case 20:
this.state = 25;
// An empty array leaves the list blank and shows a toast instead of a dialog. Any non-empty array
// skips straight to state 25.
if (mostCurrent._listpayment.getSize()==0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0634\u0645\u0627 \u062a\u0627\u06a9\u0646\u0648\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u0646\u062f\u0627\u0634\u062a\u0647\u200c\u0627\u06cc\u062f!");
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

// Every branch converges here and ends the sub at state -1.
case 26:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
