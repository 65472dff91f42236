/*
 * Keeps play statistics in three records: overall totals, per-game details and today's counters.
 * It saves them as a three-line comma-separated text file in the app's internal directory.
 * _initialize loads defaults, reads the file and resets stale daily counters. _increment_started
 * stamps the start time, _pause and _resume add up paused milliseconds, and _increment_completed
 * folds the elapsed play time and score into the records. Each counting change is written straight
 * back through _write_stats, and backup and restore copy that file to and from the external
 * storage root.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsstats extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Totals across all games: starts, completions and summed play time in milliseconds, stored as
     * the first line of the file.
     */
    public static class _overallstats {
        public boolean IsInitialized;
        public int mGamesCompleted;
        public int mGamesStarted;
        public long mTotalTime;

        public void Initialize() {
            IsInitialized = true;
            mGamesStarted = 0;
            mGamesCompleted = 0;
            mTotalTime = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Per-game records: counts, lowest and highest score, shortest and longest play time, bonuses,
     * and running time and score totals, stored as the second line in the order _write_stats
     * writes them.
     */
    public static class _gamestats {
        public boolean IsInitialized;
        public int mGamesCompleted;
        public int mGamesStarted;
        public int mHighScore;
        public long mLongestGame;
        public int mLowScore;
        public long mShortestGame;
        public int mTotalBonuses;
        public long mTotalScore;
        public long mTotalTime;

        public void Initialize() {
            IsInitialized = true;
            mGamesStarted = 0;
            mGamesCompleted = 0;
            // A low score or shortest game of zero means no value yet, and the setters treat zero
            // as unset.
            mLowScore = 0;
            mHighScore = 0;
            mShortestGame = 0L;
            mLongestGame = 0L;
            mTotalBonuses = 0;
            mTotalTime = 0L;
            mTotalScore = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Counters for one day; mDate holds the day's date-only tick as built by _check_daily_stats,
     * and the record is the third line of the file.
     */
    public static class _dailystats {
        public boolean IsInitialized;
        public long mDate;
        public int mGamesPlayed;
        public long mTimeToday;

        public void Initialize() {
            IsInitialized = true;
            mDate = 0L;
            mGamesPlayed = 0;
            mTimeToday = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Sub lookup table shared by every instance and filled by the first call to innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _directory = "";
    public String _statsfilename = "";
    public String _backupfilename = "";
    public _overallstats _overall = null;
    public _gamestats _games = null;
    public _dailystats _daily = null;
    /**
     * Tick when the current game started, or 0 when no game is running; both time setters skip
     * their work on 0.
     */
    public long _gamestarttime = 0L;
    /**
     * Milliseconds spent paused in the current game, subtracted from its elapsed time.
     */
    public long _pausedtime = 0L;
    /**
     * Tick when the current pause began, or 0 when not paused.
     */
    public long _pausestarttime = 0L;
    public main _main = null;
    public starter _starter = null;
    public options _options = null;
    public stats _stats = null;
    public highscores _highscores = null;

    /**
     * Creates the BA context once per instance, loads the shared sub table on first use, then runs
     * _class_globals to reset the fields to defaults.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.solrovik.numbermatch.clsstats");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clsstats.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Copies the live stats file to the external storage root under the backup name and reports
     * the outcome in a short toast; nothing is copied when no stats file exists yet.
     */
    public String _backup_stats() throws Exception {
        if (File.Exists(_directory, _statsfilename)) {
            File.Copy(_directory, _statsfilename, File.getDirRootExternal(), _backupfilename);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Stats backed up successfully."), false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats file found."), false);
        }
        return "";
    }

    // Resets the daily counters when the stored date is not today.
    public String _check_daily_stats() throws Exception {
        // Formatting now as a date and parsing it back drops the time of day, so any two calls on
        // the same day yield the same tick.
        if (_daily.mDate != DateTime.DateParse(DateTime.Date(DateTime.getNow()))) {
            // Initialize zeroes mDate too, so the date is set again afterwards and the reset is
            // saved at once.
            _daily.Initialize();
            _daily.mDate = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
            _write_stats();
        }
        return "";
    }

    public int _r_integer(Object value) throws Exception {
        // Floors the parsed number, so a field such as "12.7" becomes 12.
        return (int) Common.Floor(BA.ObjectToNumber(value));
    }

    public String _class_globals() throws Exception {
        _directory = "";
        // _directory stays empty here; _initialize sets it to the internal directory after this
        // runs, so the file can only be read after that.
        _statsfilename = "stats.dat";
        _backupfilename = "numbermatch-stats-backup.dat";
        _overall = new _overallstats();
        _games = new _gamestats();
        _daily = new _dailystats();
        _gamestarttime = 0L;
        _pausedtime = 0L;
        _pausestarttime = 0L;
        return "";
    }

    public long _r_long(Object value) throws Exception {
        return (long) Common.Floor(BA.ObjectToNumber(value));
    }

    public int _get_gamescompleted() throws Exception {
        return _overall.mGamesCompleted;
    }

    public long _get_gamestarttime() throws Exception {
        return _gamestarttime;
    }

    public String _increment_bonuses() throws Exception {
        _games.mTotalBonuses++;
        _write_stats();
        // The event carries an empty map and is sent only when the starter's analytics object
        // reports it is initialized.
        if (starter._analytics.IsInitialized()) {
            starter._analytics.SendEvent("bonusGame",
                    (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        }
        return "";
    }

    public String _increment_completed(int _score) throws Exception {
        _overall.mGamesCompleted++;
        _games.mGamesCompleted++;
        // The daily check must come before the increment, or a completion on a new day would be
        // wiped by the reset.
        _check_daily_stats();
        _daily.mGamesPlayed++;
        // Both time setters read _gamestarttime, so the timing fields are cleared only after they
        // and the save have run.
        _set_lowscore(_score);
        _set_highscore(_score);
        // Elapsed-time example: a game started at tick 1000 with 3000 ms paused and finished at
        // 12000 gives 12000 - 1000 - 3000 = 8000 ms.
        _set_shortest();
        _set_longest();
        _write_stats();
        _gamestarttime = 0L;
        _pausedtime = 0L;
        _pausestarttime = 0L;
        return "";
    }

    public String _increment_started() throws Exception {
        // Pause bookkeeping is cleared before the new start tick so pause time left from an
        // unfinished game is not subtracted.
        _pausedtime = 0L;
        _pausestarttime = 0L;
        _gamestarttime = DateTime.getNow();
        _overall.mGamesStarted++;
        _games.mGamesStarted++;
        _write_stats();
        if (starter._analytics.IsInitialized()) {
            starter._analytics.SendEvent("newGame",
                    (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
        }
        return "";
    }

    /**
     * Zeroes all three records in memory only; _read_stats then overwrites them with whatever the
     * file holds.
     */
    public String _init_stats() throws Exception {
        _overall.Initialize();
        _games.Initialize();
        _daily.Initialize();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _directory = File.getDirInternal();
        // Order matters: defaults first, then values from the file, then a daily reset if the
        // saved date is not today.
        _init_stats();
        _read_stats();
        _check_daily_stats();
        return "";
    }

    public String _log_stats() throws Exception {
        Common.LogImpl("513434882", BA.ObjectToString(_overall), 0);
        Common.LogImpl("513434883", BA.ObjectToString(_daily), 0);
        Common.LogImpl("513434884", BA.ObjectToString(_games), 0);
        return "";
    }

    public String _pause(boolean _userclosed) throws Exception {
        Common.LogImpl("513500417", "Pausing...", 0);
        // Only a running game starts a pause; with no game the pause tick stays 0 and _resume does
        // nothing.
        if (_gamestarttime != 0L) {
            _pausestarttime = DateTime.getNow();
        }
        return "";
    }

    public String _read_stats() throws Exception {
        File.TextReaderWrapper _tr = new File.TextReaderWrapper();
        String[] _fields = new String[0];
        // Each line is read only if present, so a shorter file leaves later records zeroed; fields
        // are split on commas and taken by the same positions _write_stats writes.
        if (File.Exists(_directory, _statsfilename)) {
            _tr.Initialize(File.OpenInput(_directory, _statsfilename).getObject());
            String _line = _tr.ReadLine();
            if (_line != null) {
                _fields = Regex.Split(",", _line);
                _overall.mGamesStarted = _r_integer(_fields[0]);
                _overall.mGamesCompleted = _r_integer(_fields[1]);
                _overall.mTotalTime = _r_long(_fields[2]);
            }
            _line = _tr.ReadLine();
            if (_line != null) {
                _fields = Regex.Split(",", _line);
                _games.mGamesStarted = _r_integer(_fields[0]);
                _games.mGamesCompleted = _r_integer(_fields[1]);
                _games.mLowScore = _r_integer(_fields[2]);
                _games.mHighScore = _r_integer(_fields[3]);
                _games.mShortestGame = _r_long(_fields[4]);
                _games.mLongestGame = _r_long(_fields[5]);
                _games.mTotalBonuses = _r_integer(_fields[6]);
                _games.mTotalTime = _r_long(_fields[7]);
                _games.mTotalScore = _r_long(_fields[8]);
            }
            _line = _tr.ReadLine();
            if (_line != null) {
                _fields = Regex.Split(",", _line);
                _daily.mDate = _r_long(_fields[0]);
                _daily.mGamesPlayed = _r_integer(_fields[1]);
                _daily.mTimeToday = _r_long(_fields[2]);
            }
            _tr.Close();
        }
        return "";
    }

    public String _restore_stats() throws Exception {
        // The backup replaces the live file and is reloaded at once, so the in-memory records
        // match the restored file.
        if (File.Exists(File.getDirRootExternal(), _backupfilename)) {
            File.Copy(File.getDirRootExternal(), _backupfilename, _directory, _statsfilename);
            _read_stats();
            Common.ToastMessageShow(BA.ObjectToCharSequence("Stats restored successfully."), false);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats backup found."), false);
        }
        return "";
    }

    public String _resume() throws Exception {
        Common.LogImpl("513565953", "Resuming", 0);
        if (_pausestarttime == 0L) {
            return "";
        }
        // Adds this pause's length to the total, e.g. a pause from tick 5000 to 8000 adds 3000 ms;
        // repeated pauses add up.
        _pausedtime = _pausedtime + (DateTime.getNow() - _pausestarttime);
        Common.LogImpl("513565956", "Total Paused: " + Common.SmartStringFormatter("", _pausedtime), 0);
        // Clearing the tick makes a second _resume without a _pause return early.
        _pausestarttime = 0L;
        return "";
    }

    public String _set_highscore(int _score) throws Exception {
        // Starting from 0, the first positive score becomes the high score.
        if (_score > _games.mHighScore) {
            _games.mHighScore = _score;
        }
        return "";
    }

    public String _set_longest() throws Exception {
        // With no start tick set, the completion records no longest time.
        if (_gamestarttime == 0L) {
            return "";
        }
        long _time = DateTime.getNow() - _gamestarttime - _pausedtime;
        if (_time > _games.mLongestGame) {
            _games.mLongestGame = _time;
        }
        return "";
    }

    // Also adds the score to the running total.
    public String _set_lowscore(int _score) throws Exception {
        // A stored 0 counts as unset, so the first score always takes it: 0 then 120 gives 120,
        // then 90 gives 90.
        if (_score < _games.mLowScore || _games.mLowScore == 0) {
            _games.mLowScore = _score;
        }
        _games.mTotalScore += _score;
        return "";
    }

    // Also adds the game's play time to the overall, daily and game totals.
    public String _set_shortest() throws Exception {
        if (_gamestarttime == 0L) {
            return "";
        }
        long _time = DateTime.getNow() - _gamestarttime - _pausedtime;
        _overall.mTotalTime += _time;
        _daily.mTimeToday += _time;
        // As with the low score, 0 means no shortest game yet.
        if (_time < _games.mShortestGame || _games.mShortestGame == 0L) {
            _games.mShortestGame = _time;
        }
        _games.mTotalTime += _time;
        return "";
    }

    public String _set_gamestarttime(long _starttime) throws Exception {
        // Replaces only the start tick; paused time and pause start are left as they are.
        _gamestarttime = _starttime;
        return "";
    }

    public String _write_stats() throws Exception {
        File.TextWriterWrapper _txw = new File.TextWriterWrapper();
        // Opened with append off, so each save rewrites the whole file with three lines in the
        // positions _read_stats expects.
        _txw.Initialize(File.OpenOutput(_directory, _statsfilename, false).getObject());
        _txw.WriteLine(BA.NumberToString(_overall.mGamesStarted) + ","
                + BA.NumberToString(_overall.mGamesCompleted) + ","
                + BA.NumberToString(_overall.mTotalTime));
        _txw.WriteLine(BA.NumberToString(_games.mGamesStarted) + ","
                + BA.NumberToString(_games.mGamesCompleted) + ","
                + BA.NumberToString(_games.mLowScore) + ","
                + BA.NumberToString(_games.mHighScore) + ","
                + BA.NumberToString(_games.mShortestGame) + ","
                + BA.NumberToString(_games.mLongestGame) + ","
                + BA.NumberToString(_games.mTotalBonuses) + ","
                + BA.NumberToString(_games.mTotalTime) + ","
                + BA.NumberToString(_games.mTotalScore));
        _txw.WriteLine(BA.NumberToString(_daily.mDate) + ","
                + BA.NumberToString(_daily.mGamesPlayed) + ","
                + BA.NumberToString(_daily.mTimeToday));
        _txw.Flush();
        _txw.Close();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports that no sub is handled here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
