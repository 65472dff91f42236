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
return BA.NumberToString(_ms/1000)+" s";
}
public static String  _showstats() throws Exception{
com.solrovik.numbermatch.clsstats _st = starter._statsstore;
mostCurrent._lbloverall.setText(BA.ObjectToCharSequence("Overall"+"\nGames started: "+BA.NumberToString(_st._rozt.mGamesStarted)+"\nGames completed: "+BA.NumberToString(_st._rozt.mGamesCompleted)+"\nTotal time: "+_timetext(_st._rozt.mTotalTime)));
mostCurrent._lblgames.setText(BA.ObjectToCharSequence("Games"+"\nStarted: "+BA.NumberToString(_st._rist.mGamesStarted)+"\nCompleted: "+BA.NumberToString(_st._rist.mGamesCompleted)+"\nLow score: "+BA.NumberToString(_st._rist.mLowScore)+"\nHigh score: "+BA.NumberToString(_st._rist.mHighScore)+"\nShortest game: "+_timetext(_st._rist.mShortestGame)+"\nLongest game: "+_timetext(_st._rist.mLongestGame)+"\nBonuses: "+BA.NumberToString(_st._rist.mTotalBonuses)+"\nTotal time: "+_timetext(_st._rist.mTotalTime)+"\nTotal score: "+BA.NumberToString(_st._rist.mTotalScore)));
mostCurrent._lbltoday.setText(BA.ObjectToCharSequence("Today"+"\nGames played: "+BA.NumberToString(_st._rdst.mGamesPlayed)+"\nTime today: "+_timetext(_st._rdst.mTimeToday)));
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._statsstore._backup_stats();
return "";
}
public static String  _mnurestore_click() throws Exception{
starter._statsstore._restore_stats();
_showstats();
return "";
}
}
