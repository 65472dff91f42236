/*
 * A plain stand-in for the Google Play Games LeaderboardsWrapper object, which is not rebuilt here.
 */
package flm.b4a.googleplay;

import android.util.Log;

public class LeaderboardsWrapper {
    public void Initialize() {
        Log.i("GooglePlayConnection", "LeaderboardsWrapper initialized");
    }
}
