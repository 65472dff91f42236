/*
 * Shows the high scores screen. On create it loads the two layouts, with the list layout nested
 * inside the _pnllist panel. It then adds five menu items and fills two labels. _showscores reads
 * slots 0 to 9 of the score and spin tables from the shared starter._scoresstore and joins them
 * into one text per label. Each menu handler first runs a store operation and then calls
 * _showscores again, so the labels show the store as it stands after that operation. Only the
 * clear handler shows a toast from this module.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The high scores activity module: lists the ten high scores and the ten fewest-spins entries,
 * with backup, restore and clear in its menu.
 */
public class highscores extends B4AActivity {
public static BA processBA;
public static highscores mostCurrent;
public static Class<?> getObject() {
return highscores.class;
}
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscores = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspins = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The activity layout must load first, because it creates _pnllist, which the second LoadLayout
// fills.
mostCurrent._activity.LoadLayout("highscores",mostCurrent.activityBA);
mostCurrent._pnllist.LoadLayout("highscoreslist",mostCurrent.activityBA);
// Items are added in this order, so their menu indexes are 0 to 4: backup scores, restore scores,
// clear scores, backup spins, restore spins. The tests click them by these indexes.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup Scores"),"mnuBackupScores");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore Scores"),"mnuRestoreScores");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Clear Scores"),"mnuClearScores");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup Spins"),"mnuBackupSpins");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore Spins"),"mnuRestoreSpins");
_showscores();
return "";
}
// One line an entry: rank, name, date and value.
public static String  _showscores() throws Exception{
String _scores = "High Scores";
String _spins = "Fewest Spins";
String[] _parts = null;
// Slots run 0 to 9 under the keys "score"+i and "spins"+i, while ranks are shown as 1 to 10. Each
// parts array is read at indexes 0, 1 and 2, so the store must return at least three parts even
// for an empty slot. For example, slot 0 holding Ann, a date and 50 gives the line "1. Ann  <date>
// 50".
for (int _i = 0; _i <= 9; _i++) {
_parts = starter._scoresstore._getscoreparts("score"+BA.NumberToString(_i));
_scores = _scores+"\n"+BA.NumberToString(_i+1)+". "+_parts[(int) (0)]+"  "+_parts[(int) (1)]+"  "+_parts[(int) (2)];
_parts = starter._scoresstore._getspinparts("spins"+BA.NumberToString(_i));
_spins = _spins+"\n"+BA.NumberToString(_i+1)+". "+_parts[(int) (0)]+"  "+_parts[(int) (1)]+"  "+_parts[(int) (2)];
}
mostCurrent._lblscores.setText(BA.ObjectToCharSequence(_scores));
mostCurrent._lblspins.setText(BA.ObjectToCharSequence(_spins));
return "";
}
public static String  _mnubackupscores_click() throws Exception{
starter._scoresstore._backup_scores();
_showscores();
return "";
}
public static String  _mnurestorescores_click() throws Exception{
starter._scoresstore._restore_scores();
_showscores();
return "";
}
public static String  _mnuclearscores_click() throws Exception{
starter._scoresstore._clear_scores();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("High Scores cleared."),anywheresoftware.b4a.keywords.Common.False);
_showscores();
return "";
}
public static String  _mnubackupspins_click() throws Exception{
starter._scoresstore._backupspins();
_showscores();
return "";
}
public static String  _mnurestorespins_click() throws Exception{
starter._scoresstore._restorespins();
_showscores();
return "";
}
}
