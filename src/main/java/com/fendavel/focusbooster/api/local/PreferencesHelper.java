/*
 * Wraps one private SharedPreferences file with typed getters and setters for the sign-in token,
 * the chosen label and client, the timer lengths, the session start times and the theme. Generic
 * int, boolean and string access by key serves other callers, such as the sound switches. Every
 * write goes through edit()...apply(), so the in-memory value changes at once and the disk write
 * happens in the background with no result returned. Reads fall back to fixed defaults when a key
 * was never written or was removed by clear or a clear* method.
 */
package com.fendavel.focusbooster.api.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendavel.focusbooster.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's settings and session state, kept in one SharedPreferences file. Unset texts read "",
 * unset start times 0.
 */
@Singleton
public class PreferencesHelper {

    /**
     * Keys of the four sound switches; their values are 1 (on) and 2 (off).
     */
    public static final String SESSION_TICK_SOUND = "session_tick_sound";
    public static final String SESSION_COMPLETE_SOUND = "session_complete_sound";
    public static final String BREAK_TICK_SOUND = "break_tick_sound";
    public static final String BREAK_COMPLETE_SOUND = "break_complete_sound";

    private static final String PREF_FILE_NAME = "focusbooster_pref_file";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LABEL = "label";
    private static final String KEY_CLIENT = "client";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_SESSION_VALUE = "session_value";
    private static final String KEY_BREAK_VALUE = "break_value";
    private static final String KEY_SESSIONS = "sessions";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_START_TIME_TIMER_ONLY = "start_time_timer_only";
    private static final String KEY_THEME = "theme";

    /**
     * Obtained once in the constructor; because the injected Context is the application's, every
     * caller reads and writes the same file.
     */
    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        // MODE_PRIVATE limits the file to this app, and Android returns the same SharedPreferences
        // object for the same file name within the process.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every stored value (sign out).
     */
    public void clear() {
        // Drops every key, including the theme and the timer lengths, so afterwards
        // getSessionValue reads 25, getBreakValue 5, the start times 0 and getTheme 0.
        mPref.edit().clear().apply();
    }

    public void putInt(String key, int value) {
        // apply() returns at once and writes to disk asynchronously; a read straight after already
        // sees the new value.
        mPref.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public void saveToken(String token) {
        // Goes through putString, where SharedPreferences treats a null value as removal, so
        // getToken then reads its default.
        putString(KEY_TOKEN, token);
    }

    public String getToken() {
        return mPref.getString(KEY_TOKEN, "");
    }

    public void saveLabel(String label) {
        putString(KEY_LABEL, label);
    }

    public String getLabel() {
        return mPref.getString(KEY_LABEL, "");
    }

    public void clearLabel() {
        // Removes the key instead of storing a value, so getLabel falls back to its default.
        mPref.edit().remove(KEY_LABEL).apply();
    }

    public void saveClient(String client) {
        putString(KEY_CLIENT, client);
    }

    public String getClient() {
        return mPref.getString(KEY_CLIENT, "");
    }

    public void clearClient() {
        mPref.edit().remove(KEY_CLIENT).apply();
    }

    public void saveClientId(String clientId) {
        putString(KEY_CLIENT_ID, clientId);
    }

    public String getClientId() {
        return mPref.getString(KEY_CLIENT_ID, "");
    }

    public void clearClientId() {
        mPref.edit().remove(KEY_CLIENT_ID).apply();
    }

    /**
     * Session length in minutes, 25 when unset.
     */
    public void setSessionValue(long minutes) {
        // Stored as a long, so this key must be read with getLong; reading it with getInt would
        // throw ClassCastException.
        mPref.edit().putLong(KEY_SESSION_VALUE, minutes).apply();
    }

    public long getSessionValue() {
        return mPref.getLong(KEY_SESSION_VALUE, 25);
    }

    /**
     * Break length in minutes, 5 when unset.
     */
    public void setBreakValue(int minutes) {
        // Stored as an int, unlike the session length, and read back with getInt.
        putInt(KEY_BREAK_VALUE, minutes);
    }

    public int getBreakValue() {
        return mPref.getInt(KEY_BREAK_VALUE, 5);
    }

    public void setSessions(int sessions) {
        putInt(KEY_SESSIONS, sessions);
    }

    /**
     * Start of the running session or break in epoch seconds, 0 when nothing runs.
     */
    public void setStartTime(long seconds) {
        // The value is in seconds, so a millisecond clock reading is divided by 1000 first; for
        // example, 90000 ms is stored as 90.
        mPref.edit().putLong(KEY_START_TIME, seconds).apply();
    }

    public long getStartTime() {
        // 0 is the value for no running timer, so callers can test getStartTime() == 0.
        return mPref.getLong(KEY_START_TIME, 0);
    }

    /**
     * Start of the running session in epoch seconds, not moved by the break; 0 when none runs.
     */
    public void setStartTimeTimerOnly(long seconds) {
        mPref.edit().putLong(KEY_START_TIME_TIMER_ONLY, seconds).apply();
    }

    public long getStartTimeTimerOnly() {
        return mPref.getLong(KEY_START_TIME_TIMER_ONLY, 0);
    }

    /**
     * 0 for the light theme, 1 for the dark one.
     */
    public void setTheme(int theme) {
        // Stored as given; nothing here keeps the value to 0 or 1.
        putInt(KEY_THEME, theme);
    }

    public int getTheme() {
        return mPref.getInt(KEY_THEME, 0);
    }
}
