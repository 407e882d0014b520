/*
 * Reads and writes single values in one SharedPreferences file named default, opened with
 * MODE_MULTI_PROCESS on every call. Each write opens its own editor and commits synchronously, so
 * the value is stored when the method returns and several puts become separate writes.
 */
package com.renrerix.dafan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	/**
	 * Fetched afresh on each call. Every key shares this one file, so keys must be unique across
	 * all callers. MODE_MULTI_PROCESS asks Android to reload the file when another process may
	 * have changed it.
	 */
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("default", Context.MODE_MULTI_PROCESS);
	}

	public static void remove(Context context, String key) {
		SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
		preferencesEditor.remove(key);
		// commit blocks the calling thread until the write finishes, and its boolean result is
		// ignored here.
		preferencesEditor.commit();
	}

	public static void putFloat(Context context, String key, float value) {
		SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
		preferencesEditor.putFloat(key, value);
		preferencesEditor.commit();
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
		preferencesEditor.putInt(key, value);
		preferencesEditor.commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
		preferencesEditor.putString(key, value);
		preferencesEditor.commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor preferencesEditor = getPrefs(context).edit();
		preferencesEditor.putBoolean(key, value);
		preferencesEditor.commit();
	}

	/**
	 * The getters return defaultValue when the key is absent. A key stored with another type makes
	 * the getter throw ClassCastException.
	 */
	public static int getInt(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

	public static String getString(Context context, String key, String defaultValue) {
		return getPrefs(context).getString(key, defaultValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return getPrefs(context).getBoolean(key, defaultValue);
	}
}
