/*
 * Lets the player edit three settings. On create both layouts are loaded into the activity, and
 * the check boxes and name field are filled from the shared options store. On pause the three
 * values are copied back and the store is written out. Edits therefore reach the store only when
 * the screen pauses, and any value set in the store while the screen is open is overwritten then.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * The options activity module: Show hints, Google Play sign-in and the player name, written to
 * the options store when the screen is left.
 */
public class options extends B4AActivity {
public static BA processBA;
public static options mostCurrent;
public static Class<?> getObject() {
return options.class;
}
public anywheresoftware.b4a.objects.CheckBoxWrapper _chkshowhints = null;
public anywheresoftware.b4a.objects.CheckBoxWrapper _chklogin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtplayername = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("prefs",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("username",mostCurrent.activityBA);
mostCurrent._chkshowhints.setChecked(starter._optionsstore._getshowhints());
mostCurrent._chklogin.setChecked(starter._optionsstore._getlogin());
mostCurrent._txtplayername.setText(BA.ObjectToCharSequence(starter._optionsstore._getplayername()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pause runs whenever the screen is left, so copying and writing here covers the back button as
// well as leaving the app.
starter._optionsstore._setshowhints(mostCurrent._chkshowhints.getChecked());
starter._optionsstore._setlogin(mostCurrent._chklogin.getChecked());
starter._optionsstore._setplayername(mostCurrent._txtplayername.getText());
starter._optionsstore._write_options();
return "";
}
}
