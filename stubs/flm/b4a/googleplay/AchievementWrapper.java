/*
 * A plain stand-in for the Google Play Games AchievementWrapper object, which is not rebuilt here. The modules
 * only create it.
 */
package flm.b4a.googleplay;

public class AchievementWrapper {
}
