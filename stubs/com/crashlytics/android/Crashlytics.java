/*
 * A plain stand-in for Crashlytics, which is not rebuilt here: a Fabric kit that logs what it is
 * given.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public void log(String msg) {
        // Real Crashlytics keeps this for crash reports; here it only reaches logcat.
        Log.i("Crashlytics", msg);
    }

    public void setString(String key, String value) {
        Log.i("Crashlytics", key + " = " + value);
    }
}
