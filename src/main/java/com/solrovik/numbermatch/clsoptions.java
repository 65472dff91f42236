/*
 * Keeps the game's settings in one string-keyed map, fills it with defaults on initialization,
 * merges in values saved in an options file in the app's internal directory, and writes the whole
 * map back on request. Callers must call _initialize first, since it sets the directory and the
 * map contents; _read_options then replaces defaults with stored values, and _write_options
 * persists them. Every getter reads one key and converts it, so values read back from the file as
 * text still come out as booleans or ints. Setters only change the in-memory map, and nothing is
 * saved until _write_options runs.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class clsoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of sub methods is loaded by reflection once and shared by every
     * instance of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, then always runs class_globals, which resets
     * the fields below and replaces _optionsmap with a fresh Map; anything put into the map before
     * this call would be lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.clsoptions");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
      }
      // In shell mode the globals sub is invoked directly by reflection; otherwise it goes through
      // the BA event mechanism under the name "class_globals".
      if (BA.isShellModeRuntimeCheck(ba)) {
	      this.getClass().getMethod("_class_globals", com.solrovik.numbermatch.clsoptions.class).invoke(this, new Object[] {null});
      }
      else
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 
// Stored flags are compared by their text form, so only "true" counts as set.
public boolean  _toboolean(String _state) throws Exception{
 // The comparison is case-sensitive, so "True" or "TRUE" gives false, as does any other text.
 if ((_state).equals("true")) { 
 return true;
 }
 return false;
}
/**
 * Writes an int under any key, including the colour keys that have no dedicated setter here, and
 * returns an empty string like the other subs without a result.
 */
public String  _putint(String _field,int _value) throws Exception{
_optionsmap.Put((Object)(_field),(Object)(_value));
return "";
}
public int  _toint(Object _value) throws Exception{
// The value may be a boxed number or, after reading the file, its text; both go through
// ObjectToNumber and are floored, so "3.7" gives 3 and "-1.5" gives -2. Colours with full alpha
// are negative, e.g. Colors.Black is -16777216, and come through unchanged because they are
// already whole.
return (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_value)));
}
public Common __c = null;
/**
 * Empty until _initialize sets it to the internal files directory; _read_options and
 * _write_options use it together with _filename.
 */
public String _directory = "";
public String _filename = "";
/**
 * The single store for every setting; getters and setters only touch this map, keyed by fixed
 * names such as "Sound" or "GameMode".
 */
public anywheresoftware.b4a.objects.collections.Map _optionsmap = null;
public int _mode_standard = 0;
public int _mode_timed = 0;
/**
 * References to the app's other modules; the code shown never assigns or uses them.
 */
public com.solrovik.numbermatch.main _main = null;
public com.solrovik.numbermatch.starter _starter = null;
public com.solrovik.numbermatch.options _options = null;
public com.solrovik.numbermatch.stats _stats = null;
public com.solrovik.numbermatch.highscores _highscores = null;
public String  _class_globals() throws Exception{
_directory = "";
_filename = "options.dat";
_optionsmap = new anywheresoftware.b4a.objects.collections.Map();
// Mode constants for comparing against _getgamemode; the stored GameMode defaults to
// _mode_standard.
_mode_standard = (int) (0);
_mode_timed = (int) (1);
return "";
}
/**
 * Boolean getters pass the stored value through ObjectToString, so a Boolean true put by a setter
 * and the text "true" read from the file both give true.
 */
public boolean  _getautospin() throws Exception{
return _toboolean(BA.ObjectToString(_optionsmap.Get((Object)("AutoSpin"))));
}
public int  _getclearedcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("ClearedColor")));
}
public int  _getactivecolor() throws Exception{
return _toint(_optionsmap.Get((Object)("ActiveColor")));
}
public int  _getdicepos() throws Exception{
return _toint(_optionsmap.Get((Object)("DicePos")));
}
public int  _getgamemode() throws Exception{
return _toint(_optionsmap.Get((Object)("GameMode")));
}
public int  _gethighlightcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("HighlightColor")));
}
public int  _gethintcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("HintColor")));
}
public int  _getlockedcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("LockedColor")));
}
public boolean  _getlogin() throws Exception{
return _toboolean(BA.ObjectToString(_optionsmap.Get((Object)("Login"))));
}
public int  _getmarkedcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("MarkedColor")));
}
public int  _getmatchcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("MatchColor")));
}
public int  _getnomatchcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("NoMatchColor")));
}
public int  _getnormalcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("NormalColor")));
}
/**
 * Returns "Not Set" until a setter or the options file replaces the default.
 */
public String  _getplayername() throws Exception{
return BA.ObjectToString(_optionsmap.Get((Object)("PlayerName")));
}
public boolean  _getrated() throws Exception{
return _toboolean(BA.ObjectToString(_optionsmap.Get((Object)("Rated"))));
}
public boolean  _getshowhints() throws Exception{
return _toboolean(BA.ObjectToString(_optionsmap.Get((Object)("ShowHints"))));
}
public boolean  _getsound() throws Exception{
return _toboolean(BA.ObjectToString(_optionsmap.Get((Object)("Sound"))));
}
public int  _getspincolor() throws Exception{
return _toint(_optionsmap.Get((Object)("SpinColor")));
}
public int  _getusedcolor() throws Exception{
return _toint(_optionsmap.Get((Object)("UsedColor")));
}
public String  _getversion() throws Exception{
return BA.ObjectToString(_optionsmap.Get((Object)("Version")));
}
public int  _getvolume() throws Exception{
return _toint(_optionsmap.Get((Object)("Volume")));
}
public int  _getwoncolor() throws Exception{
return _toint(_optionsmap.Get((Object)("WonColor")));
}
/**
 * Order matters: innerInitialize first runs class_globals, which sets _mode_standard and creates
 * the map, and only then are the directory and defaults filled in.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_directory = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// Initialize empties the map, so each call to _initialize starts again from the defaults below.
_optionsmap.Initialize();
// Default values, overwritten by whatever is stored in the options file
_optionsmap.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_optionsmap.Put((Object)("Login"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("Rated"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_optionsmap.Put((Object)("Version"),(Object)("0"));
_optionsmap.Put((Object)("ShowHints"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_optionsmap.Put((Object)("Volume"),(Object)(0));
_optionsmap.Put((Object)("PlayerName"),(Object)("Not Set"));
_optionsmap.Put((Object)("DicePos"),(Object)(0));
// Relies on _mode_standard already being 0 from class_globals, so the default game mode is
// standard.
_optionsmap.Put((Object)("GameMode"),(Object)(_mode_standard));
_optionsmap.Put((Object)("AutoSpin"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_optionsmap.Put((Object)("SpinColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_optionsmap.Put((Object)("NoMatchColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
// Colours are packed as ARGB ints; an alpha of 255 makes them fully opaque.
_optionsmap.Put((Object)("MatchColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (228),(int) (153),(int) (27))));
_optionsmap.Put((Object)("UsedColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Blue));
_optionsmap.Put((Object)("LockedColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));
_optionsmap.Put((Object)("WonColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Magenta));
_optionsmap.Put((Object)("ClearedColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (10),(int) (160),(int) (8))));
// The dots' colours: plain, active (selected), marked, hinted and highlighted.
_optionsmap.Put((Object)("NormalColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_optionsmap.Put((Object)("ActiveColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Blue));
_optionsmap.Put((Object)("MarkedColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (228),(int) (153),(int) (27))));
_optionsmap.Put((Object)("HintColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (10),(int) (160),(int) (8))));
_optionsmap.Put((Object)("HighlightColor"),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Magenta));
return "";
}
/**
 * Returns true when the options file exists and was merged in, false when it does not exist, so a
 * caller can tell a first run from a later one.
 */
public boolean  _read_options() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_filename)) { 
// ReadMap2 adds the file's entries into the given map, so keys in the file override the defaults
// while keys missing from the file keep their default values.
_optionsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_directory,_filename,_optionsmap);
return anywheresoftware.b4a.keywords.Common.True;
 }
// With no file, Sound is set to true again before returning false; the other defaults stay as
// _initialize left them.
_optionsmap.Put((Object)("Sound"),(Object)(anywheresoftware.b4a.keywords.Common.True));
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Each setter overwrites one key in memory only; the change reaches the file only when
 * _write_options is called.
 */
public String  _setautospin(boolean _state) throws Exception{
_optionsmap.Put((Object)("AutoSpin"),(Object)(_state));
return "";
}
public String  _setclearedcolor(int _value) throws Exception{
_optionsmap.Put((Object)("ClearedColor"),(Object)(_value));
return "";
}
public String  _setdicepos(int _value) throws Exception{
_optionsmap.Put((Object)("DicePos"),(Object)(_value));
return "";
}
public String  _setgamemode(int _value) throws Exception{
_optionsmap.Put((Object)("GameMode"),(Object)(_value));
return "";
}
public String  _setlockedcolor(int _value) throws Exception{
_optionsmap.Put((Object)("LockedColor"),(Object)(_value));
return "";
}
public String  _setlogin(boolean _state) throws Exception{
_optionsmap.Put((Object)("Login"),(Object)(_state));
return "";
}
public String  _setmatchcolor(int _value) throws Exception{
_optionsmap.Put((Object)("MatchColor"),(Object)(_value));
return "";
}
public String  _setnomatchcolor(int _value) throws Exception{
_optionsmap.Put((Object)("NoMatchColor"),(Object)(_value));
return "";
}
public String  _setplayername(String _value) throws Exception{
_optionsmap.Put((Object)("PlayerName"),(Object)(_value));
return "";
}
public String  _setrated(boolean _state) throws Exception{
_optionsmap.Put((Object)("Rated"),(Object)(_state));
return "";
}
public String  _setshowhints(boolean _state) throws Exception{
_optionsmap.Put((Object)("ShowHints"),(Object)(_state));
return "";
}
public String  _setsound(boolean _state) throws Exception{
_optionsmap.Put((Object)("Sound"),(Object)(_state));
return "";
}
public String  _setspincolor(int _value) throws Exception{
_optionsmap.Put((Object)("SpinColor"),(Object)(_value));
return "";
}
public String  _setusedcolor(int _value) throws Exception{
_optionsmap.Put((Object)("UsedColor"),(Object)(_value));
return "";
}
public String  _setversion(String _value) throws Exception{
_optionsmap.Put((Object)("Version"),(Object)(_value));
return "";
}
public String  _setvolume(int _value) throws Exception{
_optionsmap.Put((Object)("Volume"),(Object)(_value));
return "";
}
public String  _setwoncolor(int _value) throws Exception{
_optionsmap.Put((Object)("WonColor"),(Object)(_value));
return "";
}
public String  _write_options() throws Exception{
// Writes every entry of the map, defaults included, replacing the whole file; values are stored as
// text, which is why the getters convert on read.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_directory,_filename,_optionsmap);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
