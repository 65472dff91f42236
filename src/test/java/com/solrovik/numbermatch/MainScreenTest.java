/*
 * Drives the launcher screen under Robolectric. The main test checks the dot layout, dismisses the
 * tips overlay, rolls twice with one dot locked and opens each menu screen. It then checks in a
 * new process that the tips stay hidden and that pause and resume reach the stats store. The other
 * two tests read single pixels from a dot's bitmap through at, to check the ring colour in each
 * state and the fill colour.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreen() throws Exception {
        main m = Host.startApp();
        View content = m.findViewById(android.R.id.content);
        float dip = m.getResources().getDisplayMetrics().density;
        ViewGroup top = m._pnltop.getObject();
        // The top panel must hold exactly the six dot views, in order, each the view wrapped by
        // the dot of the same index.
        assertEquals(6, top.getChildCount());
        for (int i = 0; i < 6; i++) {
            ImageView dot = (ImageView) top.getChildAt(i);
            assertSame(m._dots[i]._view.getObject(), dot);
            // Dots are square, equal in size and spaced 5 dip apart; multiplying by the display
            // density converts dip to pixels.
            assertEquals(top.getChildAt(0).getWidth(), dot.getWidth());
            assertEquals(dot.getWidth(), dot.getHeight());
            if (i > 0)
                assertEquals((int) (top.getChildAt(i - 1).getRight() + 5 * dip), dot.getLeft());
            assertNotNull(((BitmapDrawable) dot.getDrawable()).getBitmap());
        }
        // The roll button and both labels must sit on the bottom edge of the content view.
        for (View v : new View[] {m._btnroll.getObject(), m._lblgamescore.getObject(), m._lblrolls.getObject()})
            assertEquals(content.getHeight(), v.getBottom());

        // The overlay's button is found by its text, and after the click no view with that text
        // remains.
        find(content, "Got It").performClick();
        assertNull(find(content, "Got It"));

        // Dot 0 is locked, so it must keep its value over both rolls while the other dots take
        // values from 1 to 6.
        m._dots[0]._setlocked(true);
        int started = starter._statsstore._overall.mGamesStarted;
        int[] before = values(m);
        boolean changed = false;
        // Across two rolls, all five unlocked dots repeating their values is very unlikely, and
        // changed relies on that.
        for (int roll = 0; roll < 2; roll++) {
            m._btnroll.getObject().performClick();
            int[] now = values(m);
            assertEquals(before[0], now[0]);
            for (int i = 1; i < 6; i++) {
                assertTrue(now[i] >= 1 && now[i] <= 6);
                changed |= now[i] != before[i];
            }
        }
        assertTrue(changed);
        // Two rolls count as one started game, and the game start time is now set.
        assertEquals("2", m._lblrolls.getObject().getText().toString());
        assertEquals(started + 1, starter._statsstore._overall.mGamesStarted);
        assertNotEquals(0, starter._statsstore._get_gamestarttime());

        Class<?>[] screens = {options.class, stats.class, highscores.class};
        // Menu items 0 to 2 must start options, stats and high scores, in the order main adds
        // them.
        for (int id = 0; id < 3; id++) {
            shadowOf(m).clickMenuItem(id);
            assertEquals(screens[id].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }

        // A new process clears static state but keeps files, so the stored version keeps the tips
        // hidden.
        Host.newProcess();
        ActivityController<main> next = Host.start(main.class);
        assertNull(find(next.get().findViewById(android.R.id.content), "Got It"));
        main.mostCurrent._btnroll.getObject().performClick();
        // Pausing must record a pause start time in the stats store, and resuming must clear it to
        // zero.
        next.pause();
        assertNotEquals(0, starter._statsstore._pausestarttime);
        next.resume();
        assertEquals(0, starter._statsstore._pausestarttime);
    }

    @Test
    public void ringTakesStateColourHintOnlyWithShowHints() throws Exception {
        main m = Host.startApp();
        clsoptions o = starter._optionsstore;
        clsgamedot d = m._dots[1];
        // Each setter is called with the earlier states still set, and the ring must take the
        // colour named by this step. After Show hints is turned off, setting hinted again must
        // leave the ring at the normal colour.
        assertEquals(o._getnormalcolor(), at(d, 1));
        d._setselected(true);
        assertEquals(o._getactivecolor(), at(d, 1));
        d._setmarked(true);
        assertEquals(o._getmarkedcolor(), at(d, 1));
        d._sethighlighted(true);
        assertEquals(o._gethighlightcolor(), at(d, 1));
        d._setactive(true);
        assertEquals(o._getactivecolor(), at(d, 1));
        d._sethinted(true);
        assertEquals(o._gethintcolor(), at(d, 1));
        o._setshowhints(false);
        d._sethinted(true);
        assertEquals(o._getnormalcolor(), at(d, 1));
    }

    @Test
    public void blackHasWhiteFillOthersTranslucentSameHue() throws Exception {
        main m = Host.startApp();
        clsgamedot d = m._dots[2];
        // With the default normal colour black, the fill 6 dip in must be white.
        assertEquals(Color.BLACK, starter._optionsstore._getnormalcolor());
        assertEquals(Color.WHITE, at(d, 6));
        d._setmarked(true);
        // A marked dot's fill is expected to be the marked colour's red, green and blue at alpha
        // 100.
        int c = starter._optionsstore._getmarkedcolor();
        // the same colour put on a bitmap the same way, as the stored pixel is rounded
        Bitmap same = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(same).drawColor(Color.argb(100, Color.red(c), Color.green(c), Color.blue(c)));
        assertEquals(same.getPixel(0, 0), at(d, 6));
    }

    private static int[] values(main m) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = m._dots[i]._value;
        return v;
    }

    /**
     * Depth-first search for a TextView whose text matches exactly. It returns null when none is
     * found, which the test uses to show that the overlay is gone.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The pixel n dip in from the middle of the left edge: 1 is on the ring, 6 on the fill. */
    private static int at(clsgamedot d, int n) {
        ImageView view = d._view.getObject();
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The x position is n dip in pixels, truncated to an int; the y position is the bitmap's
        // middle row.
        return b.getPixel((int) (n * view.getResources().getDisplayMetrics().density), b.getHeight() / 2);
    }
}
