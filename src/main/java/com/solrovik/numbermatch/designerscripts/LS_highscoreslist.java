/*
 * Scales every designer control, then moves pnlscores so it sits midway across the layout width
 * maxX.
 */
package com.solrovik.numbermatch.designerscripts;

public class LS_highscoreslist{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues scale,
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerControls, int maxX, int maxY, float scaleFactor) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);

// Scaling runs first because the centering reads the already scaled width; for example, maxX 1080
// and width 600 give left 1080*0.5-300 = 240.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerControls);
// center the scores panel horizontally
designerControls.get("pnlscores").vw.setLeft((int)(maxX*0.5-designerControls.get("pnlscores").vw.getWidth()/2));
}
}
