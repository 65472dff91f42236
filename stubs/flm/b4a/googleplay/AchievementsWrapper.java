/*
 * A plain stand-in for the Google Play Games AchievementsWrapper object, which is not rebuilt here.
 */
package flm.b4a.googleplay;

import android.util.Log;

public class AchievementsWrapper {
    public void Initialize() {
        Log.i("GooglePlayConnection", "AchievementsWrapper initialized");
    }
}
