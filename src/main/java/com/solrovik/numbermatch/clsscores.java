/*
 * Keeps two ten-slot leaderboards, one for scores and one for spin counts, each held in a map
 * keyed "score0" to "score9" or "spins0" to "spins9", with values of the form "name:date:number".
 * Initialization fills both maps with placeholder entries and then overlays whatever is stored in
 * the internal directory. Inserting a result finds the first slot it qualifies for, shifts the
 * lower slots down by one, writes the new entry and saves that map to its file. Backup and restore
 * copy the data files between the internal directory and the external storage root, and restore
 * reloads the map afterwards.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsscores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, and caches the sub table statically so later
     * instances reuse it. It then runs _class_globals, which resets _dirpath to "" and replaces
     * both maps, so callers must set the path and fill the maps after this call, as _initialize
     * does.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.clsscores");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsscores.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stays empty until _initialize sets it to the internal directory; every read, write and copy of
 * the data files depends on it.
 */
public String _dirpath = "";
public String _highscoresfile = "";
public String _highscoresbackupfile = "";
public String _spinsfile = "";
public String _spinsbackupfile = "";
/**
 * Slot 0 holds the best entry; each value is "name:date:score".
 */
public anywheresoftware.b4a.objects.collections.Map _scoresmap = null;
public anywheresoftware.b4a.objects.collections.Map _spinsmap = null;
public com.solrovik.numbermatch.main _main = null;
public com.solrovik.numbermatch.starter _starter = null;
public com.solrovik.numbermatch.options _options = null;
public com.solrovik.numbermatch.stats _stats = null;
public com.solrovik.numbermatch.highscores _highscores = null;
/**
 * Copies the internal scores file to the external storage root. A toast reports the outcome in
 * both branches.
 */
public String  _backup_scores() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_highscoresfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dirpath,_highscoresfile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_highscoresbackupfile);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("High Scores backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No High Scores file found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _backupspins() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_spinsfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dirpath,_spinsfile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_spinsbackupfile);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Spins file backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Spins file found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Returns the slot index 0 to 9 where the score was placed, or 99 if it ranked below all ten.
 * Because the test is >=, a tie goes above the existing entry. For example, with 50 and 40 in
 * slots 0 and 1, a score of 40 lands in slot 1, the old 40 moves to slot 2, and the old slot 9 is
 * dropped.
 */
public int  _check_high_score(int _score) throws Exception{
int _i = 0;
String[] _words = null;
{
final int step12 = 1;
final int limit12 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_scoresmap.Get((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))))));
// A placeholder "Player::0" splits into "Player", "" and "0", so index 2 still holds the number,
// and any score of 0 or more takes the first placeholder it meets.
if (_score>=_toint((Object)(_words[(int) (2)]))) { 
// shift the lower entries down one slot to make room
{
final int step16 = -1;
final int limit16 = (int) (_i+1);
// Copies run from slot 9 down to i+1, so each source is read before it is overwritten. When i is 9
// the limit is 10 and nothing shifts.
for (int _i2 = (int) (9); (step16 > 0 && _i2 <= limit16) || (step16 < 0 && _i2 >= limit16); _i2 = ((int)(0 + _i2 + step16)) ) {
_scoresmap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i2))),_scoresmap.Get((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i2-1)))));
 }
};
String _nm = "Player";
// "Not Set" means no name was chosen, so "Player" is kept. Colons are stripped because they
// separate the fields of an entry.
if ((starter._optionsstore._getplayername()).equals("Not Set") == false) { 
_nm = starter._optionsstore._getplayername().replace(":","");};
_scoresmap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nm))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_score))));
_write_scores();
return _i;
 };
 }
};
return (int) (99);
}
/**
 * Works like _check_high_score, but the comparison is reversed and a stored 0 counts as free. For
 * example, with 12, 15 and then zeros, a spin count of 14 fails against 12, succeeds against 15,
 * and is placed at slot 1. The method returns 99 only if all ten slots are nonzero and each is
 * below the new count.
 */
public int  _insertspin(int _spin) throws Exception{
int _i = 0;
String[] _words = null;
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_words = anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_spinsmap.Get((Object)("spins"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))))));
// fewer spins rank higher; an entry of 0 marks an empty slot
if (_spin<=_toint((Object)(_words[(int) (2)])) || _toint((Object)(_words[(int) (2)]))==0) { 
{
final int step5 = -1;
final int limit5 = (int) (_i+1);
for (int _i2 = (int) (9); (step5 > 0 && _i2 <= limit5) || (step5 < 0 && _i2 >= limit5); _i2 = ((int)(0 + _i2 + step5)) ) {
_spinsmap.Put((Object)("spins"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i2))),_spinsmap.Get((Object)("spins"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i2-1)))));
 }
};
String _nm = "Player";
if ((starter._optionsstore._getplayername()).equals("Not Set") == false) { 
_nm = starter._optionsstore._getplayername().replace(":","");};
_spinsmap.Put((Object)("spins"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_nm))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())))+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_spin))));
_writespins();
return _i;
 };
 }
};
return (int) (99);
}
/**
 * The maps are created here but not initialized; _init_maps must run before either map is used.
 */
public String  _class_globals() throws Exception{
_dirpath = "";
_highscoresfile = "highscores.dat";
_highscoresbackupfile = "Numbermatch-Highscores-Backup.dat";
_spinsfile = "spins.dat";
_spinsbackupfile = "Numbermatch-Spins-Backup.dat";
_scoresmap = new anywheresoftware.b4a.objects.collections.Map();
_spinsmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Resets only the score table to placeholders and saves it; the spins table is left unchanged.
 */
public String  _clear_scores() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_scoresmap.Put((Object)("score"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))),(Object)("Player::0"));
 }
};
_write_scores();
return "";
}
public String[]  _getscoreparts(String _item) throws Exception{
// Entries split into name, date and score.
return anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_scoresmap.Get((Object)(_item))));
}
/**
 * Takes a key such as "spins3"; the third part is the spin count.
 */
public String[]  _getspinparts(String _item) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(":",BA.ObjectToString(_spinsmap.Get((Object)(_item))));
}
/**
 * The placeholders ensure every slot has a splittable value. ReadMap2 adds the file's items to the
 * given map, so any slot missing from the file keeps its placeholder.
 */
public String  _init_maps() throws Exception{
_scoresmap.Initialize();
_scoresmap.Put((Object)("score0"),(Object)("Player::0"));
_scoresmap.Put((Object)("score1"),(Object)("Player::0"));
_scoresmap.Put((Object)("score2"),(Object)("Player::0"));
_scoresmap.Put((Object)("score3"),(Object)("Player::0"));
_scoresmap.Put((Object)("score4"),(Object)("Player::0"));
_scoresmap.Put((Object)("score5"),(Object)("Player::0"));
_scoresmap.Put((Object)("score6"),(Object)("Player::0"));
_scoresmap.Put((Object)("score7"),(Object)("Player::0"));
_scoresmap.Put((Object)("score8"),(Object)("Player::0"));
_scoresmap.Put((Object)("score9"),(Object)("Player::0"));
_spinsmap.Initialize();
_spinsmap.Put((Object)("spins0"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins1"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins2"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins3"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins4"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins5"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins6"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins7"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins8"),(Object)("Player::0"));
_spinsmap.Put((Object)("spins9"),(Object)("Player::0"));
return "";
}
/**
 * The order matters. innerInitialize resets _dirpath and the maps, so the path is set after it,
 * and the placeholders must exist before the files are read over them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_init_maps();
_read_scores();
_readspins();
return "";
}
/**
 * Overwrites the internal scores file with the backup, then reloads it so the map matches the
 * file.
 */
public String  _restore_scores() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_highscoresbackupfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_highscoresbackupfile,_dirpath,_highscoresfile);
_read_scores();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("High Scores restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No High Scores backup found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _read_scores() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_highscoresfile)) { 
// The field is replaced with the map that ReadMap2 returns.
_scoresmap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_dirpath,_highscoresfile,_scoresmap);
 }else {
// A missing file is only logged, so the table keeps its placeholders.
anywheresoftware.b4a.keywords.Common.LogImpl("515138820","High Scores file not found",0);
 };
return "";
}
public String  _readspins() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_spinsfile)) { 
_spinsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap2(_dirpath,_spinsfile,_spinsmap);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("515204356","Spins file not found",0);
 };
return "";
}
/**
 * Converts to a number and floors it, so "3.7" gives 3 and "-1.5" gives -2.
 */
public int  _toint(Object _n) throws Exception{
return (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_n)));
}
/**
 * Changes only the in-memory map; the value is persisted only when _write_scores is called.
 */
public String  _putscore(String _item,String _value) throws Exception{
_scoresmap.Put((Object)(_item),(Object)(_value));
return "";
}
/**
 * Like _putscore, this is not saved until _writespins runs.
 */
public String  _putspin(String _item,String _value) throws Exception{
_spinsmap.Put((Object)(_item),(Object)(_value));
return "";
}
/**
 * Overwrites the internal spins file with the backup and reloads it.
 */
public String  _restorespins() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_spinsbackupfile)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_spinsbackupfile,_dirpath,_spinsfile);
_readspins();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Spins file restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Spins backup found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Writes the whole map, replacing the file's contents; it is called after each insertion and after
 * a clear.
 */
public String  _write_scores() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dirpath,_highscoresfile,_scoresmap);
return "";
}
public String  _writespins() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(_dirpath,_spinsfile,_spinsmap);
return "";
}
/**
 * Records the sender, then reports SubNotFound for every sub name.
 */
@Override
public java.lang.Object callSub(String sub, java.lang.Object sender, java.lang.Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
