/*
 * A plain stand-in for the Google Play Games connection, which is not rebuilt here. Connecting
 * always succeeds at once: the client becomes connected and signed in, and the events
 * <prefix>_onClientConnected and <prefix>_onSignInSucceeded are raised in that order.
 * Connection states: 0 disconnected, 1 connecting (never held here, since connecting completes
 * at once), 2 connected.
 */
package flm.b4a.googleplay;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
    private static final String TAG = "GooglePlayConnection";
    public static boolean DEBUG;
    private BA ba;
    private Options options;
    private String eventPrefix;
    private int state;
    private boolean signedIn;

    public static class Options {
        public boolean GamesAPI, NearbyConnectionsAPI, SavedGamesAPI, ShowConnectionPopup;
    }

    public void Initialize(BA ba, Options options, String eventPrefix) {
        this.ba = ba;
        this.options = options;
        this.eventPrefix = eventPrefix;
        Log.i(TAG, "Initialize " + eventPrefix + " games=" + options.GamesAPI + " nearby=" + options.NearbyConnectionsAPI
                + " savedGames=" + options.SavedGamesAPI + " popup=" + options.ShowConnectionPopup);
    }

    public void Connect(boolean flag) {
        Log.i(TAG, "Connect " + flag);
        state = 2;
        signedIn = true;
        ba.raiseEvent(this, eventPrefix + "_onClientConnected");
        ba.raiseEvent(this, eventPrefix + "_onSignInSucceeded");
    }

    public void Reconnect() {
        Log.i(TAG, "Reconnect");
        Disconnect(false);
        Connect(false);
    }

    public void Disconnect(boolean flag) {
        Log.i(TAG, "Disconnect " + flag);
        state = 0;
        signedIn = false;
    }

    public void SignOut() {
        Log.i(TAG, "SignOut");
        signedIn = false;
        ba.raiseEvent(this, eventPrefix + "_onSignOutComplete", 0);
    }

    public boolean IsConnected() {
        return state == 2;
    }

    public boolean IsSignedIn() {
        return signedIn;
    }

    /** True when the Games or Saved Games API was asked for. */
    public boolean RequiresAuthentication() {
        return options.GamesAPI || options.SavedGamesAPI;
    }

    public int getConnectionState() {
        return state;
    }

    public void ShowErrorDialog(int code) {
        Log.i(TAG, "ShowErrorDialog " + code);
    }
}
