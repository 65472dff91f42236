/*
 * Tests the stats store and the stats screen by simulating games with a chosen length and paused
 * time. It checks the totals, the score and length extremes, the paused time, the daily reset, the
 * screen text with its backup and restore, and a write-then-read round trip.
 */
package com.solrovik.numbermatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /**
     * Records one finished game begun ms ago, and its counted length is ms less paused: 61000 and
     * 5000 give the 56 s seen below.
     */
    private static void game(clsstats st, long ms, long paused, int score) throws Exception {
        st._increment_started();
        st._set_gamestarttime(DateTime.getNow() - ms);
        st._pausedtime = paused;
        st._increment_completed(score);
    }

    private static String shown() {
        return stats.mostCurrent._lbloverall.getText() + "|" + stats.mostCurrent._lblgames.getText() + "|"
                + stats.mostCurrent._lbltoday.getText();
    }

    /**
     * TypeToString lists every public field as name=value, so comparing these strings compares all
     * three records at once.
     */
    private static String records(clsstats st) {
        return BA.TypeToString(st._overall, false) + BA.TypeToString(st._games, false) + BA.TypeToString(st._daily, false);
    }

    @Test
    public void statsScreenShowsBacksUpAndRestores() throws Exception {
        main m = Host.startApp();
        game(starter._statsstore, 61000, 5000, 40);
        // Menu ids are the indexes of the module's menu items, so item 1 on main starts the stats
        // activity, which the test takes from Host.startNext.
        shadowOf(m).clickMenuItem(1);
        stats s = (stats) Host.startNext().get();
        String atBackup = "Overall\nGames started: 1\nGames completed: 1\nTotal time: 56 s|Games\nStarted: 1\nCompleted: 1"
                + "\nLow score: 40\nHigh score: 40\nShortest game: 56 s\nLongest game: 56 s\nBonuses: 0\nTotal time: 56 s"
                + "\nTotal score: 40|Today\nGames played: 1\nTime today: 56 s";
        assertEquals(atBackup, shown());
        shadowOf(s).clickMenuItem(1);
        assertEquals("No Stats backup found.", ShadowToast.getTextOfLatestToast());
        shadowOf(s).clickMenuItem(0);
        assertEquals("Stats backed up successfully.", ShadowToast.getTextOfLatestToast());
        // A second game changes the records, so restore must bring back both the values and the
        // labels.
        game(starter._statsstore, 1000, 0, 10);
        shadowOf(s).clickMenuItem(1);
        assertEquals("Stats restored successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(atBackup, shown());
        starter._statsstore._write_stats();
        Host.newProcess();
        shadowOf(Host.start(main.class).get()).clickMenuItem(1);
        Host.startNext();
        assertEquals(atBackup, shown());
    }

    @Test
    public void lowScoreZeroIsUnset() throws Exception {
        Host.startApp();
        clsstats st = starter._statsstore;
        // The first score, 50, becomes the low score. 30 then lowers it, 45 does not, and the
        // total is 50 + 30 + 45 = 125.
        st._increment_completed(50);
        assertEquals(50, st._games.mLowScore);
        st._increment_completed(30);
        st._increment_completed(45);
        assertEquals(30, st._games.mLowScore);
        assertEquals(50, st._games.mHighScore);
        assertEquals(125, st._games.mTotalScore);
    }

    @Test
    public void shortestAndLongestAreLessPausedTime() throws Exception {
        Host.startApp();
        clsstats st = starter._statsstore;
        // The counted lengths are 56, 11 and 31 s (61-5, 31-20, 41-10), so the shortest is 11, the
        // longest 56 and the total 98. Dividing by 1000 drops the few ms that pass between the
        // helper's lines.
        game(st, 61000, 5000, 1);
        game(st, 31000, 20000, 1);
        game(st, 41000, 10000, 1);
        assertEquals(11, st._games.mShortestGame / 1000);
        assertEquals(56, st._games.mLongestGame / 1000);
        assertEquals(98, st._overall.mTotalTime / 1000);
    }

    @Test
    public void resumeWithoutPauseAddsNothing() throws Exception {
        Host.startApp();
        clsstats st = starter._statsstore;
        st._pause(false);
        st._resume();
        st._increment_started();
        st._resume();
        assertEquals(0, st._pausedtime);
        st._pause(false);
        // Moving the pause start back 3000 ms makes the next resume add about 3 s. The second
        // resume adds nothing, so the total stays 3 and not 6.
        st._pausestarttime -= 3000;
        st._resume();
        st._resume();
        assertEquals(3, st._pausedtime / 1000);
    }

    @Test
    public void dailyCountersResetOnNewDay() throws Exception {
        Host.startApp();
        clsstats st = starter._statsstore;
        long today = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
        st._daily.mGamesPlayed = 3;
        st._daily.mTimeToday = 9000;
        st._check_daily_stats();
        assertEquals(3, st._daily.mGamesPlayed);
        // One ms before today's midnight falls on the previous day, so this sets mDate to
        // yesterday's midnight.
        st._daily.mDate = DateTime.DateParse(DateTime.Date(today - 1));
        st._check_daily_stats();
        assertEquals(0, st._daily.mGamesPlayed);
        assertEquals(0, st._daily.mTimeToday);
        assertEquals(today, st._daily.mDate);
        st._daily.mDate = DateTime.DateParse(DateTime.Date(today - 1));
        st._daily.mGamesPlayed = 3;
        // increment_completed checks the day itself: the stale 3 is reset to 0 and then counted up
        // to 1.
        st._increment_completed(10);
        assertEquals(1, st._daily.mGamesPlayed);
    }

    @Test
    public void writeThenReadGivesSameRecords() throws Exception {
        Host.startApp();
        clsstats st = starter._statsstore;
        st._overall.mGamesStarted = 1;
        st._overall.mGamesCompleted = 2;
        st._overall.mTotalTime = 5_000_000_003L;
        st._games.mGamesStarted = 4;
        st._games.mGamesCompleted = 5;
        st._games.mLowScore = 6;
        st._games.mHighScore = 7;
        st._games.mShortestGame = 8;
        st._games.mLongestGame = 9;
        st._games.mTotalBonuses = 10;
        st._games.mTotalTime = 5_000_000_011L;
        st._games.mTotalScore = 5_000_000_012L;
        st._daily.mGamesPlayed = 13;
        st._daily.mTimeToday = 14;
        String written = records(st);
        st._write_stats();
        // init_stats is expected to reset the records, so read_stats must restore them from what
        // was written.
        st._init_stats();
        st._read_stats();
        assertEquals(written, records(st));
    }
}
