/*
 * Lays out its designer layout only by scaling every control in designerControls through scaleAll;
 * no single view is moved or resized afterwards.
 */
package com.solrovik.numbermatch.designerscripts;

public class LS_highscores{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues scale,
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerControls, int maxX, int maxY, float scaleFactor) throws Exception{
// Only the later rate of 1.0 is in effect when scaleAll runs.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerControls);
}
}
