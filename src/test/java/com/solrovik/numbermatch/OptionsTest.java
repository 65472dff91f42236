/*
 * Tests the options screen and the options store. The screen test turns Show hints off and sets a
 * name, pauses the screen to write both, and checks in a new process that hints stay off, login is
 * kept and new scores carry the name. It then checks that an empty name is stored as empty. The
 * other tests check the store's string parsing and how reading a file fills values.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void optionsScreenSetsHintsAndPlayerName() throws Exception {
        Host.startApp();
        // Login is set in the store before the screen opens, so the box must show as checked.
        starter._optionsstore._setlogin(true);
        ActivityController<?> screen = openOptions();
        options o = options.mostCurrent;
        assertTrue(o._chkshowhints.getObject().isShown() && o._txtplayername.getObject().isShown());
        assertTrue(o._chkshowhints.getChecked());
        assertTrue(o._chklogin.getChecked());
        // The default player name is Not Set.
        assertEquals("Not Set", o._txtplayername.getText());
        // Show hints starts checked, so this click turns it off; the pause then writes both
        // changes.
        o._chkshowhints.getObject().performClick();
        o._txtplayername.getObject().setText("Ann");
        screen.pause();

        // The new process reads the options written on pause, so a hinted dot must still show the
        // normal ring colour.
        Host.newProcess();
        Host.start(main.class);
        clsgamedot dot = main.mostCurrent._dots[0];
        dot._sethinted(true);
        ImageView view = dot._view.getObject();
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int ring = b.getPixel((int) view.getResources().getDisplayMetrics().density, b.getHeight() / 2);
        assertEquals(starter._optionsstore._getnormalcolor(), ring);
        assertTrue(starter._optionsstore._getlogin());
        clsscores scores = starter._scoresstore;
        // _check_high_score returns the slot it used, so the entry read back is the one just made.
        assertEquals("Ann", scores._getscoreparts("score" + scores._check_high_score(50))[0]);

        screen = openOptions();
        options.mostCurrent._txtplayername.getObject().setText("");
        screen.pause();
        String[] parts = scores._getscoreparts("score" + scores._check_high_score(60));
        // An empty name is kept as empty rather than replaced, and the entry holds name, date and
        // 60.
        assertArrayEquals(new String[] {"", parts[1], "60"}, parts);
    }

    @Test
    public void onlyTrueIsTrueAndNumbersFloor() throws Exception {
        Host.startApp();
        clsoptions o = starter._optionsstore;
        // Only the exact text "true" counts as true. _toint floors, so 3.7 gives 3 and -0.5 gives
        // -1.
        assertTrue(o._toboolean("true"));
        for (String s : new String[] {"True", "1", "null"})
            assertFalse(s, o._toboolean(s));
        assertEquals(3, o._toint("3.7"));
        assertEquals(-1, o._toint("-0.5"));
    }

    @Test
    public void readOptionsKeepsDefaultsForMissingKeysAndForcesSoundWithoutFile() throws Exception {
        Host.startApp();
        clsoptions o = new clsoptions();
        o._initialize(starter.processBA);
        int normal = o._getnormalcolor(), hint = o._gethintcolor();
        String version = o._getversion();
        File file = new File(o._directory, o._filename);
        // The file sets only three keys, so every other value must keep the default read before.
        Files.write(file.toPath(), "ShowHints=false\nPlayerName=Bo\nSound=false\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(o._read_options());
        assertFalse(o._getshowhints());
        assertFalse(o._getsound());
        assertEquals("Bo", o._getplayername());
        assertEquals(normal, o._getnormalcolor());
        assertEquals(hint, o._gethintcolor());
        assertEquals(version, o._getversion());
        // Login must stay off, because the file does not set it.
        assertFalse(o._getlogin());

        // Without the file, _read_options returns false and sound is forced on, while the name
        // read earlier stays.
        assertTrue(file.delete());
        assertFalse(o._read_options());
        assertTrue(o._getsound());
        assertEquals("Bo", o._getplayername());
    }

    private static ActivityController<?> openOptions() throws Exception {
        shadowOf(main.mostCurrent).clickMenuItem(0);
        return Host.startNext();
    }
}
