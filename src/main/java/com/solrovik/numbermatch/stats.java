/*
 * Shows play statistics in three labels read from the shared stats store: overall totals, per-game
 * records and today's figures. _showstats rebuilds every text from the store's fields on each
 * call. Create calls it once, and the restore handler calls it again so restored records appear at
 * once. Backup leaves the labels as they are.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The stats activity module: shows the stats store's three records, with backup and restore in
 * its menu.
 */
public class stats extends B4AActivity {
public static BA processBA;
public static stats mostCurrent;
public static Class<?> getObject() {
return stats.class;
}
public anywheresoftware.b4a.objects.LabelWrapper _lbloverall = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgames = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltoday = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("stats",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup"),"mnuBackup");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore"),"mnuRestore");
_showstats();
return "";
}
// Times are kept in milliseconds and shown in whole seconds.
public static String  _timetext(long _ms) throws Exception{
// Long division truncates, so 1999 ms shows as "1 s" and anything under 1000 ms shows as "0 s".
return BA.NumberToString(_ms/1000)+" s";
}
public static String  _showstats() throws Exception{
com.solrovik.numbermatch.clsstats _st = starter._statsstore;
// Each label starts with its heading line, followed by one field per line. Time fields go through
// _timetext, and counts and scores are shown as plain numbers.
mostCurrent._lbloverall.setText(BA.ObjectToCharSequence("Overall"+"\nGames started: "+BA.NumberToString(_st._overall.mGamesStarted)+"\nGames completed: "+BA.NumberToString(_st._overall.mGamesCompleted)+"\nTotal time: "+_timetext(_st._overall.mTotalTime)));
mostCurrent._lblgames.setText(BA.ObjectToCharSequence("Games"+"\nStarted: "+BA.NumberToString(_st._games.mGamesStarted)+"\nCompleted: "+BA.NumberToString(_st._games.mGamesCompleted)+"\nLow score: "+BA.NumberToString(_st._games.mLowScore)+"\nHigh score: "+BA.NumberToString(_st._games.mHighScore)+"\nShortest game: "+_timetext(_st._games.mShortestGame)+"\nLongest game: "+_timetext(_st._games.mLongestGame)+"\nBonuses: "+BA.NumberToString(_st._games.mTotalBonuses)+"\nTotal time: "+_timetext(_st._games.mTotalTime)+"\nTotal score: "+BA.NumberToString(_st._games.mTotalScore)));
mostCurrent._lbltoday.setText(BA.ObjectToCharSequence("Today"+"\nGames played: "+BA.NumberToString(_st._daily.mGamesPlayed)+"\nTime today: "+_timetext(_st._daily.mTimeToday)));
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._statsstore._backup_stats();
return "";
}
public static String  _mnurestore_click() throws Exception{
// Redrawing after the restore shows the restored figures without reopening the screen.
starter._statsstore._restore_stats();
_showstats();
return "";
}
}
