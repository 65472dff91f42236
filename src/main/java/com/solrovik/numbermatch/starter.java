/*
 * Runs as the app's process-level starter service: the first onCreate in the process builds the
 * shared BA object, invokes main's initializeProcessGlobals by reflection, loads this class's subs
 * and raises service_create, which sets up analytics, crash reporting, Google Play achievements
 * and leaderboards, then loads the options, scores and stats stores. Start commands go through
 * ServiceHelper.StarterHelper, which either takes handleStart at once or defers it behind pending
 * layouts. The static fields are process-wide state filled by _process_globals, and onDestroy only
 * logs.
 */
package com.solrovik.numbermatch;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
    /**
     * Forwards each broadcast into the starter service; a non-null incoming intent rides along as
     * the "b4a_internal_intent" extra, otherwise the service is started with no extra.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
 
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA and runs the global setup; a
        // re-created service reuses the existing BA and only rebinds _service and
        // processBA.service below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.solrovik.numbermatch", "com.solrovik.numbermatch.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // The class is found as package name plus ".main" and its static
                // initializeProcessGlobals is invoked with a null receiver; any failure is
                // rethrown unchecked and aborts creation.
                Class<?> jo  = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jo.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // handleStart later looks up "service_start" in processBA.htSubs, so this load must
            // happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.numbermatch.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Steps run in order: unpause, raise service_create, run the oncreate hook, then release
        // starts that were waiting for layouts.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
        // The legacy callback is routed through onStartCommand with flags and startId of zero.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the helper returns false, the start is queued instead: the queued runnable raises
        // service_create first, then handles the start, then removes itself from the wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }
            }))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service after it is killed unless
		// new start intents are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only started use is possible.
        return null;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The matching handler, _service_taskremoved, does nothing.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * If no service_start sub is registered nothing is raised; a sub that declares parameters gets
     * the start intent wrapped by StarterHelper, one without parameters is raised bare.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // No service_destroy event is raised here, so _service_destroy does not run from this
        // path.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
/**
 * Static process globals; each is assigned in _process_globals.
 */
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static com.solrovik.numbermatch.crashlytics _crashlyticsinstance = null;
public static com.solrovik.numbermatch.clsstats _statsstore = null;
public static com.solrovik.numbermatch.clsscores _scoresstore = null;
public static boolean _firstflag = false;
public static boolean _secondflag = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public static boolean _thirdflag = false;

public static String _achievements_dlg = "";
public static String _leaderboards_dlg = "";
public static flm.b4a.googleplay.AchievementWrapper[] _achievementwrappers = null;
public static flm.b4a.googleplay.Utils _googleplayutils = null;
    /**
     * Instance fields, unlike the static globals, belong to one service object.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
public static flm.b4a.googleplay.LeaderboardsWrapper _leaderboards = null;
    public com.solrovik.numbermatch.main _main = null;
    public com.solrovik.numbermatch.options _options = null;
    public com.solrovik.numbermatch.stats _stats = null;
    public com.solrovik.numbermatch.highscores _highscores = null;
public static com.solrovik.numbermatch.clsoptions _optionsstore = null;
public static flm.b4a.googleplay.AchievementsWrapper _achievements = null;
public static String _text1 = "";
public static String _text2 = "";
public static String _text3 = "";
public static String _text4 = "";
public static String _text5 = "";
public static String _text6 = "";
public static String _text7 = "";
public static String _text8 = "";
public static String _text9 = "";
public static String _text10 = "";
public static String _text11 = "";
public static String _text12 = "";
public static String _text13 = "";
public static String _text14 = "";
public static String _text15 = "";
public static String _text16 = "";
public static String _text17 = "";
public static String _text18 = "";
public static String _text19 = "";
public static String _text20 = "";
public static String _text21 = "";
public static String _text22 = "";
public static String _text23 = "";
public static String _text24 = "";
public static String _text25 = "";
public static String _text26 = "";
public static String _text27 = "";
public static String _text28 = "";
public static String _text29 = "";
public static String _text30 = "";
public static String _text31 = "";
public static String _text32 = "";
public static String _text33 = "";
public static String _text34 = "";
public static String _text35 = "";
public static String _text36 = "";
/**
 * Returns the installed version name of the package whose name BA.packageName holds.
 */
public static String _get_version() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// The package name is read from the static BA.packageName field.
return _pm.GetVersionName(BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName")));
}
/**
 * Replaces every global with a fresh object or value, so calling it again discards any loaded
 * stores and resets all three flags to false.
 */
public static String _process_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_crashlyticsinstance = new com.solrovik.numbermatch.crashlytics();
_optionsstore = new com.solrovik.numbermatch.clsoptions();
_statsstore = new com.solrovik.numbermatch.clsstats();
_scoresstore = new com.solrovik.numbermatch.clsscores();
_firstflag = false;
_secondflag = false;
_thirdflag = false;
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_achievements_dlg = main.decodetext(new byte[]{},464438);
_leaderboards_dlg = main.decodetext(new byte[]{},233283);
// The array has length 0, so the fill loop below runs no iterations.
_achievementwrappers = new flm.b4a.googleplay.AchievementWrapper[(int) (0)];
{
int d0 = _achievementwrappers.length;
for (int i0 = 0;i0 < d0;i0++) {
_achievementwrappers[i0] = new flm.b4a.googleplay.AchievementWrapper();
}
}
;
_googleplayutils = new flm.b4a.googleplay.Utils();
_leaderboards = new flm.b4a.googleplay.LeaderboardsWrapper();
_achievements = new flm.b4a.googleplay.AchievementsWrapper();
// Process-wide strings, decoded at startup.
_text2 = main.decodetext(new byte[]{},906559);
_text3 = main.decodetext(new byte[]{},636225);
_text4 = main.decodetext(new byte[]{},749958);
_text5 = main.decodetext(new byte[]{},716602);
_text6 = main.decodetext(new byte[]{},641537);
_text7 = main.decodetext(new byte[]{},247528);
// Assignments run out of numeric order (_text1 after _text7, _text8 after _text15, _text16 after
// _text23, _text24 after _text31), yet each field from _text1 to _text36 is set exactly once.
_text1 = main.decodetext(new byte[]{},97693);
_text9 = main.decodetext(new byte[]{},146423);
_text10 = main.decodetext(new byte[]{},261553);
_text11 = main.decodetext(new byte[]{},192034);
_text12 = main.decodetext(new byte[]{},82122);
_text13 = main.decodetext(new byte[]{},45407);
_text14 = main.decodetext(new byte[]{},163151);
_text15 = main.decodetext(new byte[]{},547100);
_text8 = main.decodetext(new byte[]{},685563);
_text17 = main.decodetext(new byte[]{},862502);
_text18 = main.decodetext(new byte[]{},303079);
_text19 = main.decodetext(new byte[]{},895363);
_text20 = main.decodetext(new byte[]{},111728);
_text21 = main.decodetext(new byte[]{},911719);
_text22 = main.decodetext(new byte[]{},597375);
_text23 = main.decodetext(new byte[]{},805668);
_text16 = main.decodetext(new byte[]{},146733);
_text25 = main.decodetext(new byte[]{},878473);
_text26 = main.decodetext(new byte[]{},353381);
_text27 = main.decodetext(new byte[]{},177646);
_text28 = main.decodetext(new byte[]{},55607);
_text29 = main.decodetext(new byte[]{},669503);
_text30 = main.decodetext(new byte[]{},605108);
_text31 = main.decodetext(new byte[]{},919926);
_text24 = main.decodetext(new byte[]{},144594);
_text32 = main.decodetext(new byte[]{},998022);
_text33 = main.decodetext(new byte[]{},120079);
_text34 = main.decodetext(new byte[]{},536065);
_text35 = main.decodetext(new byte[]{},25058);
_text36 = main.decodetext(new byte[]{},38889);
return "";
}
/**
 * Analytics is initialized only when Google Play Services is available; everything after runs
 * unconditionally, and each store is initialized with processBA before its read call loads data.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
if (_analytics.getIsGooglePlayServicesAvailable()) { 
_analytics.Initialize();
 };
_context = new anywheresoftware.b4j.object.JavaObject();
// The context-backed JavaObject is handed to the crashlytics instance during its initialization.
_context.InitializeContext(processBA);
_crashlyticsinstance._initialize(processBA,_context);
_achievements.Initialize();
_leaderboards.Initialize();
_optionsstore._initialize(processBA);
_optionsstore._read_options();
_scoresstore._initialize(processBA);
_scoresstore._read_scores();
_statsstore._initialize(processBA);
_statsstore._read_stats();
return "";
}
/**
 * Returns True for every error and stack trace; the arguments are not inspected.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Declares one parameter, so when htSubs maps service_start to this method handleStart takes the
 * branch that builds an IntentWrapper; the body ignores it.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Empty handler for the event raised from onTaskRemoved.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
