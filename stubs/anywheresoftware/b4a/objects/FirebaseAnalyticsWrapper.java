/*
 * A plain stand-in for Firebase Analytics, which is not rebuilt here: it reports itself available
 * and logs the events it is given.
 */
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    private static final String TAG = "FirebaseAnalytics";
    private boolean initialized;

    /**
     * Always true here; Firebase checks the device.
     */
    public boolean getIsGooglePlayServicesAvailable() {
        return true;
    }

    public void Initialize() {
        initialized = true;
        Log.i(TAG, "initialized");
    }

    public boolean IsInitialized() {
        return initialized;
    }

    /** Logs the event; the parameters may be missing or wrap null. */
    public void SendEvent(String name, Map params) {
        Log.i(TAG, "event " + name + " " + (params == null || !params.IsInitialized() ? "{}" : params.getObject()));
    }
}
