/*
 * Tests the high scores screen and the score store behind it under Robolectric. The screen test
 * enters scores and spins for two players and opens the screen from main's menu. It compares both
 * labels with text rebuilt by list, then walks the menu through missing backups, backups, restores
 * after newer entries and a clear. The store tests check where a new score or spin count lands,
 * that a score below every slot places nowhere, and that a colon in the player name is dropped
 * from stored entries.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
    /** The list as the screen should show it: entries "name:value", then placeholders. */
    private static String list(String title, String... entries) {
        // Entries are made during the test, so filled slots expect today's date between name and
        // value. Empty slots show the placeholder Player, an empty date and 0.
        StringBuilder sb = new StringBuilder(title);
        String date = DateTime.Date(DateTime.getNow());
        for (int i = 0; i < 10; i++) {
            // "Player:".split(":") gives a single part, because split drops trailing empty
            // strings, so the value falls back to "0".
            String[] p = (i < entries.length ? entries[i] : "Player:").split(":");
            sb.append('\n').append(i + 1).append(". ").append(p[0]).append("  ")
                    .append(i < entries.length ? date : "").append("  ").append(p.length > 1 ? p[1] : "0");
        }
        return sb.toString();
    }

    private static String[] column(clsscores sc, String key, int n) throws Exception {
        String[] out = new String[n];
        for (int i = 0; i < n; i++) {
            // Each entry comes back as name, date and value. Only name and value are kept, joined
            // by a colon, so dates need not be matched.
            String[] p = key.equals("score") ? sc._getscoreparts("score" + i) : sc._getspinparts("spins" + i);
            out[i] = p[0] + ":" + p[2];
        }
        return out;
    }

    /**
     * The latest toast must equal the given text after the click, which shows which outcome the
     * store reported.
     */
    private static void click(highscores h, int item, String toast) {
        shadowOf(h).clickMenuItem(item);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highScoresScreenListsBacksUpRestoresAndClears() throws Exception {
        main m = Host.startApp();
        clsscores sc = starter._scoresstore;
        starter._optionsstore._setplayername("Ann");
        sc._check_high_score(30);
        sc._check_high_score(50);
        sc._insertspin(12);
        starter._optionsstore._setplayername("Bob");
        // Bob's 30 ties Ann's 30 and is placed above it, because a score takes the first slot it
        // meets or beats.
        sc._check_high_score(30);
        sc._check_high_score(40);
        sc._insertspin(7);
        // Fewer spins rank higher, so Bob's 7 and 9 come before Ann's 12.
        sc._insertspin(9);
        // Menu index 2 is High Scores in main's menu.
        shadowOf(m).clickMenuItem(2);
        highscores h = (highscores) Host.startNext().get();
        String scores = list("High Scores", "Ann:50", "Bob:40", "Bob:30", "Ann:30");
        String spins = list("Fewest Spins", "Bob:7", "Bob:9", "Ann:12");
        assertEquals(scores, h._lblscores.getText());
        assertEquals(spins, h._lblspins.getText());
        // The scores panel must be centred horizontally within the list panel.
        assertEquals((h._pnllist.getWidth() - h._pnlscores.getWidth()) / 2, h._pnlscores.getLeft());
        // Restoring before any backup reports that no backup exists, for scores at index 1 and
        // spins at index 4.
        click(h, 1, "No High Scores backup found.");
        click(h, 4, "No Spins backup found.");
        click(h, 0, "High Scores backed up successfully.");
        click(h, 3, "Spins file backed up successfully.");
        // These entries come after the backup, so the restores must drop them and the labels must
        // match the earlier lists again.
        sc._check_high_score(60);
        sc._insertspin(3);
        click(h, 1, "High Scores restored successfully.");
        click(h, 4, "Spins file restored successfully.");
        assertEquals(scores, h._lblscores.getText());
        assertEquals(spins, h._lblspins.getText());
        // Clear empties only the score table; the spins label keeps its list.
        click(h, 2, "High Scores cleared.");
        assertEquals(list("High Scores"), h._lblscores.getText());
        assertEquals(spins, h._lblspins.getText());
    }

    @Test
    public void scoreTakesFirstSlotItMeetsOrBeatsAndShiftsTheRestDown() throws Exception {
        Host.startApp();
        clsscores sc = starter._scoresstore;
        starter._optionsstore._setplayername("Old");
        // Fills all ten slots as Old with 100 down to 10.
        for (int s = 100; s >= 10; s -= 10)
            sc._check_high_score(s);
        starter._optionsstore._setplayername("New");
        // 55 first meets or beats 50 in slot 5 (100 to 60 fill slots 0 to 4), so it goes there and
        // 10 drops off. 90 then ties slot 1 and goes above the old 90, shifting the rest down so
        // that 20 drops off.
        assertEquals(5, sc._check_high_score(55));
        assertEquals(1, sc._check_high_score(90));
        String[] expected = {"Old:100", "New:90", "Old:90", "Old:80", "Old:70", "Old:60", "New:55", "Old:50", "Old:40", "Old:30"};
        assertEquals(String.join(",", expected), String.join(",", column(sc, "score", 10)));
        // Reloading the maps from file shows that both inserts were written out.
        sc._init_maps();
        sc._read_scores();
        assertEquals(String.join(",", expected), String.join(",", column(sc, "score", 10)));
    }

    @Test
    public void scoreThatDoesNotPlaceGives99AndWritesNothing() throws Exception {
        Host.startApp();
        clsscores sc = starter._scoresstore;
        for (int i = 0; i < 10; i++)
            sc._putscore("score" + i, "P::" + (100 - 10 * i));
        // 9 is below the lowest slot, 10, so the result is 99, the table keeps P:10 last and no
        // scores file is created.
        assertEquals(99, sc._check_high_score(9));
        assertEquals("P:10", column(sc, "score", 10)[9]);
        assertFalse(File.Exists(sc._dirpath, sc._highscoresfile));
    }

    @Test
    public void fewerSpinsRankHigherAndAnEmptySlotTakesAnyCount() throws Exception {
        Host.startApp();
        clsscores sc = starter._scoresstore;
        starter._optionsstore._setplayername("Old");
        // 12 takes empty slot 0, and 20 takes slot 1 because an empty slot takes any count. 5 then
        // beats 12 and takes slot 0. New's 12 ties Old's 12 in slot 1 and goes above it.
        assertEquals(0, sc._insertspin(12));
        assertEquals(1, sc._insertspin(20));
        assertEquals(0, sc._insertspin(5));
        starter._optionsstore._setplayername("New");
        assertEquals(1, sc._insertspin(12));
        assertEquals("Old:5,New:12,Old:12,Old:20,Player:0", String.join(",", column(sc, "spins", 5)));
    }

    @Test
    public void aColonInThePlayerNameDoesNotSplitTheEntry() throws Exception {
        Host.startApp();
        clsscores sc = starter._scoresstore;
        // The name Ann:B is stored as AnnB, so each entry still splits into exactly three parts.
        starter._optionsstore._setplayername("Ann:B");
        assertEquals(0, sc._check_high_score(50));
        assertEquals(1, sc._check_high_score(40));
        assertEquals(0, sc._insertspin(7));
        assertEquals(1, sc._insertspin(9));
        assertEquals("AnnB:50,AnnB:40", String.join(",", column(sc, "score", 2)));
        assertEquals("AnnB:7,AnnB:9", String.join(",", column(sc, "spins", 2)));
    }
}
