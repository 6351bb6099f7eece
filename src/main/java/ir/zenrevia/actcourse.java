/*
 * Shows a paged list of courses loaded from a server, picking the endpoint from the starting
 * intent's "type" extra ("zone", "myCourse" or "bookmark"). Android lifecycle callbacks forward to
 * a process-wide BA object, which raises named events such as "activity_create" and "globals" that
 * land on the static underscore methods. _activity_create resets the paging state, builds the top
 * bar and data panel, and calls _loaddata. _loaddata posts a JSON request, and its reply arrives
 * in _rtdata_onnext or _rtdata_onerror, which either show error dialogs or replace or extend
 * _listdata for clscourse to draw. Paging and search state lives in static fields shared by all
 * instances. The static handlers reach views only through mostCurrent, so they rely on a live
 * current instance.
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
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actcourse extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Every static handler reads views and wrappers through it.
	 */
	public static actcourse mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width and runs afterFirstLayout. Each
	 * onCreate resets it to false, so every new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, then cleared, so only the first create
	 * in the process reports true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate builds it, and loadHtSubs
	 * registers this class's subs so that events raised by name reach the static methods.
	 */
	public static BA processBA;
    /**
     * Per-instance BA created in afterFirstLayout. It stays null until then, and onResume uses
     * that null check to decide whether to post a resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is not the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result, where null means not looked up yet, so the lookup runs at most once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Page number sent for the plain list. A reply for page 1 replaces the list, while any other value
 * makes the reply append to it. _activity_create and _cancelsearch_click set it to 1.
 */
public static int _intpageitem = 0;
/**
 * Page number sent while searching. It follows the same rules as _intpageitem, and _search_click
 * sets it to 1.
 */
public static int _intpageitemsearch = 0;
/**
 * Set true when a reply returns no items, or when a first page holds fewer than 20 items. Create,
 * a new search and a cancelled search all set it back to false.
 */
public static boolean _isendpage = false;
/**
 * Chooses the search branch, both when _loaddata builds the body for "myCourse" and when the reply
 * is handled.
 */
public static boolean _isinsearch = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IntentWrapper _inten = null;
/**
 * Request body that _loaddata re-initializes on each call for the "zone" and "myCourse" types.
 */
public anywheresoftware.b4a.objects.collections.Map _mapdataforsearch = null;
public sylavio.retrofit.Retrofit _rt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldata = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
public ir.zenrevia.clscourse _clscourses = null;
/**
 * Items currently shown. A page-1 reply replaces it, later pages add to it, and it is handed to
 * clscourse.
 */
public anywheresoftware.b4a.objects.collections.List _listdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearchborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchcancell = null;
/**
 * True while the cancel label is hidden. The first non-blank text shrinks the edit box and shows
 * the label, then this stays false until _cancelsearch_click sets it again.
 */
public static boolean _isneedchangesearch = false;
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
public dateutils _dateutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and the static code see this instance.
        mostCurrent = this;
        // Only the first instance in the process builds processBA. A later instance instead
        // finishes any other instance that paused without closing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actcourse");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actcourse).");
                previous.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        // Drops the weak link to an older activity BA, so nothing reaches a stale one before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling for the first layout starts here only when startFromActivity returns true.
        // waitForLayout is also handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
     * params to the measured size and runs afterFirstLayout once. It returns without work if
     * layout has already been handled or no instance is current.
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

    private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actcourse");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views built in activity_create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.zenrevia.actcourse", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. _globals, reached through the "globals" event, allocates the
        // wrappers that _activity_create later initializes. Without it, _activity_create would
        // call Initialize on null fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actcourse) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so recreated instances pass false.
        isFirst = false;
        // activity_create may have finished or replaced this instance, so resume is raised only if
        // it is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actcourse) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked through reflection so that menu items added during create are built into the
        // options menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // handle it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
                        // addToBar go to the action bar when it has space.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A click raises "<eventName>_click" in lower case, with the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action-bar home button raises its own event and consumes the click. Any other item
        // goes to the platform default.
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
        // The event is raised only when a handler sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Carries the lower-cased event name of one menu item and raises its click event on the UI
     * thread.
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
        return actcourse.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer versions
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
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

    /**
     * Raises activity_keypress, either later through run with kc or at once through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result on back finishes the
            // activity. Any other key with a false result returns false, so onKeyDown passes it to
            // the platform.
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
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result from activity_keyup consumes the key. Otherwise the platform
            // default runs.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one. _inten, read once in
        // _activity_create, keeps the old one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is raised if the instance paused before its first layout, when _activity is
        // still null, or if it is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Closes any open message box before the pause event.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actcourse) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actcourse) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance must not be finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current again, undoing the null set by onPause.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during orientation change.
            // The resume event is posted rather than raised directly. Before the first layout, the
            // resume comes from afterFirstLayout instead.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the activity weakly. On run, it raises activity_resume only if that activity is still
     * current, and it checks again after marking the process as not paused.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            actcourse mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actcourse) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Results go to the BA first so that pending intent callbacks get them, and the hook runs
        // afterwards.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, which lands on _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the Boolean is true only for granted entries.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs the process globals of the package's main class through reflection. Any failure
            // is rethrown unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

 // Handles the server reply: shows an error dialog when "status" is false, otherwise fills or extends the course list.
 public static class  ResumableSub_rtData_onNext extends BA.ResumableSub {
public ResumableSub_rtData_onNext(ir.zenrevia.actcourse parent,sylavio.retrofit.Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.zenrevia.actcourse parent;
sylavio.retrofit.Amir_ResponseBody _responsebody;
/**
 * Parses the reply body as one JSON object.
 */
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapsearch = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.objects.LabelWrapper _lblnofind = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
/**
 * step3 and limit3 drive the loop that appends search pages. step8 and limit8 drive the loop for
 * plain pages.
 */
int step3;
int limit3;
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks, and the loop runs until the state is -1. After a
    // WaitFor, resume returns and is called again later with result, continuing at the saved state
    // (89, 90).
    while (this.state != -1)
        switch (state) {
case 0:
this.state = 1;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_responsebody.getString());
// The progress dialog is hidden as soon as a reply arrives, and hidden again at the end of the
// data path in state 87.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_mapsearch = new anywheresoftware.b4a.objects.collections.Map();
_mapsearch = _parser.NextObject();
break;

case 1:
// A "status" of false takes the error branch at state 3. Any other value takes the data branch at
// state 21.
if (_mapsearch.Get((Object)("status")).equals((Object)(false))) { 
this.state = 3;
}else {
this.state = 21;
}
break;

case 3:
this.state = 4;
break;

case 4:
// A "TOKEN_ERROR" key leads to the exit dialog. Any other failure gets the dialog built in state
// 12, which shows the server's "message".
if (_mapsearch.ContainsKey((Object)("TOKEN_ERROR"))) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// The "mtrErrorExit" prefix makes button presses raise mtrerrorexit_buttonpressed, which is the
// event WaitFor listens for. Cancelable(false) forces a button press.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrErrorExit");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapsearch.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("mtrerrorexit_buttonpressed", processBA, this, null);
this.state = 89;
return;

case 89:
this.state = 7;
// Results from WaitFor arrive as the dialog in result[0] and the pressed action in result[1].
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
this.state = 10;
// Only the positive button runs mycodes._actionfortoken. Any other action ends the sub without it.
if (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
this.state = 9;
}
break;

case 9:
this.state = 10;
mycodes._actionfortoken(mostCurrent.activityBA);
break;

case 10:
this.state = 19;
break;

case 12:
this.state = 13;
// Uses the "mtrError" prefix, so this dialog's presses come back through mtrerror_buttonpressed in
// state 90.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapsearch.Get((Object)("message"))),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
mostCurrent._mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 90;
return;

case 90:
this.state = 13;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 13:
this.state = 18;
// Index 0 is the positive button and reloads; 1 is the neutral button and closes the activity. Any
// other action ends the sub without doing anything.
switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
this.state = 15;
break;
}
case 1: {
this.state = 17;
break;
}
}
break;

case 15:
this.state = 18;
// The retry reloads the list the screen shows.
_loaddata();
break;

case 17:
this.state = 18;
mostCurrent._activity.Finish();
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 88;
break;

case 21:
this.state = 22;
break;

case 22:
// Search replies and plain replies take parallel paths. In each, page 1 replaces the list and
// later pages append to it.
if (_isinsearch) { 
this.state = 24;
}else {
this.state = 52;
}
break;

case 24:
this.state = 25;
break;

case 25:
if (_intpageitemsearch==1) { 
this.state = 27;
}else {
this.state = 39;
}
break;

case 27:
this.state = 28;
// Page 1 of a search clears the panel, and its "data" array becomes the new _listdata.
mostCurrent._pnldata.RemoveAllViews();
mostCurrent._listdata.Initialize();
mostCurrent._listdata = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapsearch.Get((Object)("data"))));
break;

case 28:
// An empty first page shows only a centered label in place of the list, and it ends paging.
if (mostCurrent._listdata.getSize()==0) { 
this.state = 30;
}else {
this.state = 32;
}
break;

case 30:
this.state = 37;
_lblnofind = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblnofind,"",starter._fontr,14,starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblnofind.setText(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
// The label sits 16dip from the left and 32dip from the top. It is 48dip high and as wide as the
// panel minus 32dip.
mostCurrent._pnldata.AddView((android.view.View)(_lblnofind.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (mostCurrent._pnldata.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_isendpage = true;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 36;
// A short first page means nothing follows. For example, 12 items set _isendpage, while 20 items
// leave it false.
if (mostCurrent._listdata.getSize()<20) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_isendpage = true;
break;

case 36:
this.state = 37;
// Passes the list to clscourse in "myCourse" mode with a null panel. It then calls _createsearch,
// which builds the search box only if it does not exist yet.
mostCurrent._clscourses._initialize(mostCurrent.activityBA,mostCurrent._listdata,(int) (0),mostCurrent._pnldata,"vertical","myCourse",(int) (0),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null))),"actCourse");
_createsearch();
break;

case 37:
this.state = 50;
break;

case 39:
this.state = 40;
_list = new anywheresoftware.b4a.objects.collections.List();
// On a later page, the reply's "data" array is read into a local list and appended item by item.
_list = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapsearch.Get((Object)("data"))));
break;

case 40:
// An empty later page ends paging, but the list view is still refreshed in state 49.
if (_list.getSize()!=0) { 
this.state = 42;
}else {
this.state = 48;
}
break;

case 42:
this.state = 43;
break;

case 43:
this.step3 = 1;
// With 3 items, limit3 is 2, so _i takes the values 0, 1 and 2 through states 91, 45 and 92. At _i
// = 3 the loop exits to state 46.
this.limit3 = _list.getSize()-1;
_i = 0;
this.state = 91;
break;

case 91:
this.state = 46;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 45;
break;

case 92:
this.state = 91;
_i = _i + step3 ;
break;

case 45:
this.state = 92;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i)));
// Each item is added through the same _listdata wrapper that was given to clscourse on page 1.
mostCurrent._listdata.Add(_map.getObject());
break;

case 46:
this.state = 49;
break;

case 48:
this.state = 49;
_isendpage = true;
break;

case 49:
this.state = 50;
// Redraws clscourse's list after the appends.
mostCurrent._clscourses._lv.notifyDataSetChanged();
break;

case 50:
this.state = 87;
break;

case 52:
this.state = 53;
break;

case 53:
// The plain path mirrors the search path, but uses _intpageitem and the intent type.
if (_intpageitem==1) { 
this.state = 55;
}else {
this.state = 75;
}
break;

case 55:
this.state = 56;
mostCurrent._pnldata.RemoveAllViews();
mostCurrent._listdata.Initialize();
// Page 1 of the plain list clears the panel and replaces _listdata with the reply's "data" array.
mostCurrent._listdata = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapsearch.Get((Object)("data"))));
break;

case 56:
if (mostCurrent._listdata.getSize()==0) { 
this.state = 58;
}else {
this.state = 60;
}
break;

case 58:
this.state = 73;
_lblnofind = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblnofind,"",starter._fontr,14,starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblnofind.setText(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
mostCurrent._pnldata.AddView((android.view.View)(_lblnofind.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (mostCurrent._pnldata.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_isendpage = true;
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 66;
// As with search, a first page under 20 items ends paging. For example, 5 items set _isendpage.
if (mostCurrent._listdata.getSize()<20) { 
this.state = 63;
}
break;

case 63:
this.state = 66;
_isendpage = true;
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 72;
// "zone" and "bookmark" start clscourse with an empty mode string. "myCourse" uses "myCourse" mode
// and adds the search box. Any other type leaves the replaced list undrawn.
if (mostCurrent._inten.GetExtra("type").equals((Object)("zone")) || mostCurrent._inten.GetExtra("type").equals((Object)("bookmark"))) { 
this.state = 69;
}else if (mostCurrent._inten.GetExtra("type").equals((Object)("myCourse"))) { 
this.state = 71;
}
break;

case 69:
this.state = 72;
mostCurrent._clscourses._initialize(mostCurrent.activityBA,mostCurrent._listdata,(int) (0),mostCurrent._pnldata,"vertical","",(int) (0),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null))),"actCourse");
break;

case 71:
this.state = 72;
mostCurrent._clscourses._initialize(mostCurrent.activityBA,mostCurrent._listdata,(int) (0),mostCurrent._pnldata,"vertical","myCourse",(int) (0),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null))),"actCourse");
_createsearch();
break;

case 72:
this.state = 73;
break;

case 73:
this.state = 86;
break;

case 75:
this.state = 76;
_list = new anywheresoftware.b4a.objects.collections.List();
_list = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapsearch.Get((Object)("data"))));
break;

case 76:
if (_list.getSize()!=0) { 
this.state = 78;
}else {
this.state = 84;
}
break;

case 78:
this.state = 79;
break;

case 79:
// Same counting as the search loop. For 4 items, limit8 is 3 and _i runs from 0 to 3.
this.step8 = 1;
this.limit8 = _list.getSize()-1;
_i = 0;
this.state = 93;
break;

case 93:
this.state = 82;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 81;
break;

case 94:
this.state = 93;
_i = _i + step8 ;
break;

case 81:
this.state = 94;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_i)));
// Appends each page item as a raw map, so the rows keep the reply's keys as they are.
mostCurrent._listdata.Add(_map.getObject());
break;

case 82:
this.state = 85;
break;

case 84:
this.state = 85;
_isendpage = true;
break;

case 85:
this.state = 86;
mostCurrent._clscourses._lv.notifyDataSetChanged();
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 88;
// Hides the progress dialog on every data path, including pages that only appended.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 88:
this.state = -1;
break;

default:
break;
}
    }
}

 // Shows a retry/exit dialog when the request failed.
 public static class  ResumableSub_rtData_onError extends BA.ResumableSub {
public ResumableSub_rtData_onError(ir.zenrevia.actcourse parent,String _error) {
this.parent = parent;
this._error = _error;
}
ir.zenrevia.actcourse parent;
String _error;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (this.state != -1)
        switch (state) {
case 0:
this.state = 1;
// Logs the error text before telling the user.
anywheresoftware.b4a.keywords.Common.LogImpl("415204353",_error,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Builds a non-cancelable dialog with a positive retry button and a gray neutral exit button. Both
// presses arrive through mtrerror_buttonpressed.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
mostCurrent._mtr.PositiveColor(starter._primarycolor);
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
mostCurrent._mtr.NeutralColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("mtrerror_buttonpressed", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
this.state = 6;
// Positive calls _loaddata again with the page counters unchanged, so the same page is requested.
// Neutral finishes the activity. Any other action ends the sub.
switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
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

default:
break;
}
    }
}
/**
 * Resets both page counters to 1, clears _isendpage and leaves search mode on every create, so a
 * recreated activity starts again from page 1 of its plain list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
_intpageitem = (int) (1);
_intpageitemsearch = (int) (1);
_isendpage = false;
_isinsearch = false;
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
// The starting intent is read once here. All later "type", "slug" and "title" lookups use this
// copy.
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
// Builds the request client from starter's shared builder. Replies then arrive as the rtData
// events.
mostCurrent._rt.Initialize(processBA,starter._builder);
mostCurrent._pnldata.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltop.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltop.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnltop.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// the "myCourse" list has a taller top bar that holds the search box
if (mostCurrent._inten.GetExtra("type").equals((Object)("myCourse"))) { 
// In "myCourse" mode the top bar is 116dip high and the data panel starts 116dip down, filling the
// rest of the screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldata.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))));
 }else {
// For other types the bar is 56dip high, and the data panel starts 56dip down.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldata.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
 };
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
// Uses the material icons typeface with the event name "Back", so a tap runs _back_click.
mycodes._lblcreate(mostCurrent.activityBA,_lblback,"Back",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),25,starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblback.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8)))));
// Placed at the bar's right edge: it starts 56dip before the bar width and is 40dip wide.
mostCurrent._pnltop.AddView((android.view.View)(_lblback.getObject()),(int) (mostCurrent._pnltop.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",starter._fontm,16,starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The title comes from the intent's "title" extra.
_lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._inten.GetExtra("title")));
// Starts 16dip from the left and is 72dip narrower than the bar, leaving room for the back label.
mostCurrent._pnltop.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (mostCurrent._pnltop.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (54)));
// Requests page 1 of the chosen list.
_loaddata();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Closes the activity when the back label is tapped.
mostCurrent._activity.Finish();
return "";
}
public static String  _cancelsearch_click() throws Exception{
// Hides the cancel label and re-arms _isneedchangesearch, so the next typed text shows the label
// again.
mostCurrent._lblsearchcancell.SetVisibleAnimated((int) (300),false);
_isneedchangesearch = true;
// Clearing the text raises _etsearch_textchanged with a blank value, which does nothing there.
mostCurrent._etsearch.setText(BA.ObjectToCharSequence(""));
// The list reloads only if a search was active. _intpageitem is reset to 1 so the plain reply
// replaces the search results.
if (_isinsearch) { 
_intpageitem = (int) (1);
_isinsearch = false;
_isendpage = false;
_loaddata();
 };
// Widens the edit box by 28dip, undoing the 28dip shrink made in _etsearch_textchanged.
mostCurrent._etsearch.SetLayoutAnimated((int) (300),mostCurrent._etsearch.getLeft(),mostCurrent._etsearch.getTop(),(int) (mostCurrent._etsearch.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),mostCurrent._etsearch.getHeight());
return "";
}
public static String  _createsearch() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsearch = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.IME _ime = null;
// The guard makes sure a later page-1 reply, such as one from a new search, does not add a second
// search box.
if (mostCurrent._pnlsearchborder.IsInitialized()==false) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._pnlsearchborder.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlsearchborder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The border panel sits below the 56dip title row, inside the 116dip bar. It is 44dip high and
// spans the screen width minus 32dip.
mostCurrent._pnltop.AddView((android.view.View)(mostCurrent._pnlsearchborder.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_imgsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The icon's event name is "search", so tapping it runs _search_click.
_imgsearch.Initialize(mostCurrent.activityBA,"search");
_imgsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgsearch.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._pnlsearchborder.AddView((android.view.View)(_imgsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
// The cancel label uses the "cancelSearch" event, so a tap runs _cancelsearch_click. It starts
// hidden until text is typed.
mycodes._lblcreate(mostCurrent.activityBA,mostCurrent._lblsearchcancell,"cancelSearch",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))),20,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblsearchcancell.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe14c)))));
mostCurrent._lblsearchcancell.setVisible(false);
// Placed 44dip in from the right edge of the border panel, whose width was set just above.
mostCurrent._pnlsearchborder.AddView((android.view.View)(mostCurrent._lblsearchcancell.getObject()),(int) (mostCurrent._pnlsearchborder.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
// The "etSearch" event name routes text changes to _etsearch_textchanged.
mycodes._edittextcreate(mostCurrent.activityBA,mostCurrent._etsearch,"etSearch",(int) (0),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,starter._fontr,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._etsearch.setSingleLine(true);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(mostCurrent._etsearch.getObject())));
// 3 = EditorInfo.IME_ACTION_SEARCH
_jo.RunMethod("setImeOptions",new Object[]{(Object)(3)});
_ime = new anywheresoftware.b4a.objects.IME();
// The "IME" event name routes the keyboard's search action to _ime_handleaction.
_ime.Initialize("IME");
_ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._etsearch.getObject()),mostCurrent.activityBA);
mostCurrent._etsearch.setHint("\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u062f\u0648\u0631\u0647\u200c\u0647\u0627\u06cc \u0645\u0646");
// The edit box sits between the icon and the cancel label: it starts at 36dip and is 44dip
// narrower than the border.
mostCurrent._pnlsearchborder.AddView((android.view.View)(mostCurrent._etsearch.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (0),(int) (mostCurrent._pnlsearchborder.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))),mostCurrent._pnlsearchborder.getHeight());
 };
return "";
}
public static String  _etsearch_textchanged(String _old,String _new) throws Exception{
// Fires only for the first non-blank text after load or cancel. The flag stops each later
// keystroke from shrinking the box by another 28dip.
if (_isneedchangesearch && _new.trim().equals("") == false) { 
mostCurrent._etsearch.SetLayoutAnimated((int) (300),mostCurrent._etsearch.getLeft(),mostCurrent._etsearch.getTop(),(int) (mostCurrent._etsearch.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),mostCurrent._etsearch.getHeight());
mostCurrent._lblsearchcancell.SetVisibleAnimated((int) (300),true);
_isneedchangesearch = false;
 };
return "";
}
public static String  _globals() throws Exception{
// Creates empty wrappers for each new instance. _activity_create and _createsearch initialize them
// later.
mostCurrent._inten = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._mapdataforsearch = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._rt = new sylavio.retrofit.Retrofit();
mostCurrent._pnldata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._clscourses = new ir.zenrevia.clscourse();
mostCurrent._listdata = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlsearchborder = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsearchcancell = new anywheresoftware.b4a.objects.LabelWrapper();
_isneedchangesearch = true;
return "";
}
public static boolean  _ime_handleaction() throws Exception{
// The keyboard's search action follows the same path as the search icon. Returning true reports
// the action as handled.
_search_click();
return true;
}
public static String  _loaddata() throws Exception{
// Shows a non-cancelable progress dialog that the rtData handlers hide.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),false);
// For "zone", sends the intent's slug with type "section" and the plain page to "search". For
// example, page 1 sends {"slug": …, "type": "section", "page": 1}.
if (mostCurrent._inten.GetExtra("type").equals((Object)("zone"))) { 
mostCurrent._mapdataforsearch.Initialize();
mostCurrent._mapdataforsearch.Put((Object)("slug"),(Object)(mostCurrent._inten.GetExtra("slug")));
mostCurrent._mapdataforsearch.Put((Object)("type"),(Object)("section"));
mostCurrent._mapdataforsearch.Put((Object)("page"),(Object)(_intpageitem));
mostCurrent._rt.Json("rtData","search",mostCurrent._rt.toJson(mostCurrent._mapdataforsearch.getObject()));
 }else 
{ if (mostCurrent._inten.GetExtra("type").equals((Object)("myCourse"))) { 
mostCurrent._mapdataforsearch.Initialize();
// For "myCourse", plain mode sends only the page, for example {"page": 2}. Search mode sends the
// trimmed text with _intpageitemsearch.
if (_isinsearch==false) { 
mostCurrent._mapdataforsearch.Put((Object)("page"),(Object)(_intpageitem));
 }else {
// The text is added only once the search box exists, so its absence leaves just the page in the
// body.
if (mostCurrent._etsearch.IsInitialized()) { 
mostCurrent._mapdataforsearch.Put((Object)("search"),(Object)(mostCurrent._etsearch.getText().trim()));
 };
mostCurrent._mapdataforsearch.Put((Object)("page"),(Object)(_intpageitemsearch));
 };
mostCurrent._rt.Json("rtData","my-course-list",mostCurrent._rt.toJson(mostCurrent._mapdataforsearch.getObject()));
 }else 
{ if (mostCurrent._inten.GetExtra("type").equals((Object)("bookmark"))) { 
// For "bookmark", the body is built inline from the plain page, and _mapdataforsearch is left
// untouched.
mostCurrent._rt.Json("rtData","bookmark-list",mostCurrent._rt.toJson(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("page"),(Object)(_intpageitem)}).getObject()));
 }}}
;
return "";
}
/**
 * Has an empty body because the resumable subs receive these presses through WaitFor.
 */
public static void  _mtrerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _mtrerrorexit_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static String  _pagination() throws Exception{
// Calls _loaddata with the current page counters. Any counter above 1 makes the reply append
// rather than replace.
_loaddata();
return "";
}
public static String  _process_globals() throws Exception{
// All counters start at zero in a new process. _activity_create sets them to 1 before the first
// request.
_intpageitem = (int) (0);
_intpageitemsearch = (int) (0);
_isendpage = false;
_isinsearch = false;
return "";
}
public static void  _rtdata_onerror(String _error) throws Exception{
// Started with a null parent, so the state machine reads mostCurrent directly. It runs
// synchronously until its first WaitFor.
ResumableSub_rtData_onError rsub = new ResumableSub_rtData_onError(null,_error);
rsub.resume(processBA, null);
}
public static void  _rtdata_onnext(sylavio.retrofit.Amir_ResponseBody _responsebody) throws Exception{
// Runs the reply handler. It runs to the end when no dialog is needed, and stops at a WaitFor
// otherwise.
ResumableSub_rtData_onNext rsub = new ResumableSub_rtData_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
public static String  _search_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime1 = null;
_ime1 = new anywheresoftware.b4a.objects.IME();
// Hides the keyboard before either outcome.
_ime1.Initialize("");
_ime1.HideKeyboard(mostCurrent.activityBA);
// Text that is blank after trimming, such as "   ", only shows a toast and sends nothing.
if (mostCurrent._etsearch.getText().trim().equals("")) { 
mycodes._toastcreate(mostCurrent.activityBA,mostCurrent._activity,2,"\u0645\u062a\u0646 \u062c\u0633\u062a\u062c\u0648 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
// A new search always starts at page 1 with paging reopened, so its reply replaces the list.
_intpageitemsearch = (int) (1);
_isinsearch = true;
_isendpage = false;
_loaddata();
 };
return "";
}

    /**
     * Draws a right-to-left gradient from startColor to endColor with the given corner radii.
     * GradientDrawable.setCornerRadii expects 8 values, one x,y pair per corner. setBackground is
     * used from API 16, and setBackgroundDrawable before that.
     */
    public void setPanelRadii(View view, int startColor, int endColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {startColor, endColor});
        drawable.setCornerRadii(radii);
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Fixes the view to the given number of lines and ends overflowing text with an ellipsis.
     */
    public void limittext(TextView view, int lines) {
        view.setLines(lines);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }
}
