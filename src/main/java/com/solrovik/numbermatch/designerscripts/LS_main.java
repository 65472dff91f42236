/*
 * Scales every control, then builds a top row of six equal square dots in a full-width top panel
 * and pins three views to the bottom edge. Each step reads sizes or positions set by earlier
 * steps: dot1 is sized and placed first, and the other dots copy or chain from it. Reordering
 * these lines would make them read values that are not set yet.
 */
package com.solrovik.numbermatch.designerscripts;

public class LS_main{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues scale,
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerControls, int maxX, int maxY, float scaleFactor) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerControls);
// The top panel spans the whole width, from 0 to maxX.
designerControls.get("pnltop").vw.setLeft((int)(0));
designerControls.get("pnltop").vw.setWidth((int)(maxX*1.0-0.0));
// six equal square dots side by side across the width
designerControls.get("dot1").vw.setWidth((int)((maxX*1.0-35.0*scaleFactor)/(double)6));
// The height copies the width just set, so dot1 is square; with maxX 1080 and scaleFactor 3 the
// width is (1080-105)/6 = 162.5, truncated to 162.
designerControls.get("dot1").vw.setHeight((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot2").vw.setWidth((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot2").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()));
designerControls.get("dot3").vw.setWidth((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot3").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()));
designerControls.get("dot4").vw.setWidth((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot4").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()));
designerControls.get("dot5").vw.setWidth((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot5").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()));
designerControls.get("dot6").vw.setWidth((int)(designerControls.get("dot1").vw.getWidth()));
designerControls.get("dot6").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()));
// The 35 in the width formula reserves seven 5-unit gaps: this left margin, the five gaps between
// dots and one at the right.
designerControls.get("dot1").vw.setLeft((int)(5.0*scaleFactor));
// Each dot starts one gap past the previous dot's right edge; in the example dot2 starts at
// 15+162+15 = 192 and dot6 ends at 1062, leaving 18 at the right after truncation.
designerControls.get("dot2").vw.setLeft((int)(designerControls.get("dot1").vw.getLeft()+designerControls.get("dot1").vw.getWidth()+5.0*scaleFactor));
designerControls.get("dot3").vw.setLeft((int)(designerControls.get("dot2").vw.getLeft()+designerControls.get("dot2").vw.getWidth()+5.0*scaleFactor));
designerControls.get("dot4").vw.setLeft((int)(designerControls.get("dot3").vw.getLeft()+designerControls.get("dot3").vw.getWidth()+5.0*scaleFactor));
designerControls.get("dot5").vw.setLeft((int)(designerControls.get("dot4").vw.getLeft()+designerControls.get("dot4").vw.getWidth()+5.0*scaleFactor));
designerControls.get("dot6").vw.setLeft((int)(designerControls.get("dot5").vw.getLeft()+designerControls.get("dot5").vw.getWidth()+5.0*scaleFactor));
// All six dots share this top, 5 units down, by copying it along the chain.
designerControls.get("dot1").vw.setTop((int)(5.0*scaleFactor));
designerControls.get("dot2").vw.setTop((int)(designerControls.get("dot1").vw.getTop()));
designerControls.get("dot3").vw.setTop((int)(designerControls.get("dot2").vw.getTop()));
designerControls.get("dot4").vw.setTop((int)(designerControls.get("dot3").vw.getTop()));
designerControls.get("dot5").vw.setTop((int)(designerControls.get("dot4").vw.getTop()));
designerControls.get("dot6").vw.setTop((int)(designerControls.get("dot5").vw.getTop()));
designerControls.get("pnltop").vw.setTop((int)(5.0*scaleFactor));
// Relies on dot1's height set above; the panel height is that height plus 10 units, 162+30 = 192
// in the example.
designerControls.get("pnltop").vw.setHeight((int)(designerControls.get("dot1").vw.getHeight()+10.0*scaleFactor));
// bottom row aligned to the bottom edge
designerControls.get("btnroll").vw.setTop((int)(maxY*1.0-designerControls.get("btnroll").vw.getHeight()));
// As with btnroll, the bottom edge lands on maxY using the view's height after scaling.
designerControls.get("lblgamescore").vw.setTop((int)(maxY*1.0-designerControls.get("lblgamescore").vw.getHeight()));
designerControls.get("lblrolls").vw.setTop((int)(maxY*1.0-designerControls.get("lblrolls").vw.getHeight()));
}
}
