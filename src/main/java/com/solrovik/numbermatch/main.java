/*
 * Runs the launcher screen. It lays out six dot views, wraps each one in a clsgamedot with colours
 * from the options store and a random start value, and rolls every unlocked dot when the button is
 * pressed. Rolls are counted in a process-wide field. On create it also adds three menu items that
 * start the other screens and shows the tips overlay once for each new version. On the first
 * create of the process it sets up the Google Play connection, which connects only when login is
 * on. Pause and resume are passed to the stats store, and the connection reports back through
 * _gpsuccess and _gpfailure.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The launcher activity module: six dice dots rolled by a button, the tips overlay on a new
 * version, the menu to the other screens, and the Google Play connection.
 */
public class main extends B4AActivity {
public static BA processBA;
public static main mostCurrent;
public static boolean processGlobalsRun = false;
public static Class<?> getObject() {
return main.class;
}
// Runs the process globals of the modules once per process; the starter calls it first.
public static void initializeProcessGlobals() {
// The flag is set before the calls run, so later calls return at once. A checked exception from
// either module is rethrown as a RuntimeException.
if (!processGlobalsRun) {
processGlobalsRun = true;
try {
main._process_globals();
starter._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
// The texts are kept hidden in the code; this decodes nothing and gives the bytes as text.
public static String decodetext(byte[] _data, int _key) {
return new String(_data, java.nio.charset.StandardCharsets.UTF_8);
}
/**
 * _gpc and _rolls are process globals: they outlive the activity, so the roll count shown survives
 * a recreated screen. In this module they are reset only by _process_globals.
 */
public static com.solrovik.numbermatch.clsconnection _gpc = null;
public static int _rolls = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dot6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgamescore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrolls = null;
/**
 * _dots[i] wraps the view dot(i+1).
 */
public com.solrovik.numbermatch.clsgamedot[] _dots = null;
public static String _process_globals() throws Exception{
_gpc = new com.solrovik.numbermatch.clsconnection();
_rolls = 0;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper[] _views = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// The views are collected in an array so the loop can pair view i with dot i.
_views = new anywheresoftware.b4a.objects.ImageViewWrapper[]{mostCurrent._dot1,mostCurrent._dot2,mostCurrent._dot3,mostCurrent._dot4,mostCurrent._dot5,mostCurrent._dot6};
mostCurrent._dots = new com.solrovik.numbermatch.clsgamedot[(int) (6)];
for (int _i = 0; _i <= 5; _i++) {
mostCurrent._dots[_i] = new com.solrovik.numbermatch.clsgamedot();
// Each dot gets its index, the normal and active colours from the options store, and its view. It
// is then reset with a random start value.
mostCurrent._dots[_i]._initialize(mostCurrent.activityBA,(int) (0),_i,starter._optionsstore._getnormalcolor(),starter._optionsstore._getactivecolor(),_views[_i]);
// Rnd excludes its upper bound, so Rnd(1, 7) gives a die face from 1 to 6.
mostCurrent._dots[_i]._reset(Common.Rnd((int) (1),(int) (7)));
}
mostCurrent._lblrolls.setText(BA.ObjectToCharSequence(_rolls));
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Options"),"mnuOptions");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Stats"),"mnuStats");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("High Scores"),"mnuHighScores");
// A new version shows the tips once, then remembers the version.
if ((starter._optionsstore._getversion()).equals(starter._get_version()) == false) {
new com.solrovik.numbermatch.tips()._initialize(mostCurrent.activityBA,mostCurrent._activity,starter._text1,starter._text2);
starter._optionsstore._setversion(starter._get_version());
// Writing the options straight away keeps the stored version into a new process, so the tips do
// not come back on the next start.
starter._optionsstore._write_options();
}
// The connection object is process-wide, so it is set up only on the first create of the process,
// and a recreated activity reuses it.
if (_firsttime) {
// main.getObject() and the two sub names tell the connection where to report results: _gpsuccess
// and _gpfailure below.
_gpc._initialize(processBA,Common.True,Common.False,Common.False,main.getObject(),"gpSuccess","gpFailure",Common.False,Common.False);
if (starter._optionsstore._getlogin()) {
_gpc._connectifneeded();
}
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
starter._statsstore._pause(_userclosed);
return "";
}
public static String  _activity_resume() throws Exception{
starter._statsstore._resume();
return "";
}
// A roll starts a game when none is running and gives every unlocked dot a new value.
public static String  _btnroll_click() throws Exception{
// A start time of zero means no game is running, so only the first roll of a game counts as a
// started game. Later rolls leave the count alone.
if (starter._statsstore._get_gamestarttime()==0) {
starter._statsstore._increment_started();
}
for (int _i = 0; _i <= 5; _i++) {
// Locked dots keep their value; every other dot gets a new value from 1 to 6.
if (Common.Not(mostCurrent._dots[_i]._getlocked())) {
mostCurrent._dots[_i]._setvalue(Common.Rnd((int) (1),(int) (7)));
}
}
_rolls = (int) (_rolls+1);
mostCurrent._lblrolls.setText(BA.ObjectToCharSequence(_rolls));
return "";
}
public static String  _mnuoptions_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,options.getObject());
return "";
}
public static String  _mnustats_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,stats.getObject());
return "";
}
public static String  _mnuhighscores_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,highscores.getObject());
return "";
}
public static String  _gpsuccess(byte _code) throws Exception{
// The code is compared with the connection's two constants, and any other code is logged as
// connected. On a start with login on, the log shows connected first and then signed in.
if (_code==_gpc._success_signin) {
Common.LogImpl("51245185","Google Play: signed in",0);
} else if (_code==_gpc._success_signout) {
Common.LogImpl("51245187","Google Play: signed out",0);
} else {
Common.LogImpl("51245189","Google Play: connected",0);
}
return "";
}
public static String  _gpfailure(com.solrovik.numbermatch.clsconnection._typerror _error) throws Exception{
// The log line carries both the Code and the Error field. The message is also shown as a long
// toast.
Common.LogImpl("51310721","Google Play error "+BA.NumberToString(_error.Code)+" ("+BA.NumberToString(_error.Error)+"): "+_error.Msg,0);
Common.ToastMessageShow(BA.ObjectToCharSequence(_error.Msg),Common.True);
return "";
}
}
