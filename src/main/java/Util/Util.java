package Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved values: one preference file per game and index, each value a string under its key.
 */
public class Util {

	static SharedPreferences GetPref(Context context, String szGame, int iIndex) {
		return context.getSharedPreferences(szGame + "_" + iIndex, Context.MODE_PRIVATE);
	}

	//Returns the stored string, "" when unset
	public static String GetValue(Context context, String szGame, int iIndex, String szKey) {
		return GetPref(context, szGame, iIndex).getString(szKey, "");
	}

	public static void SetValue(Context context, String szGame, int iIndex, String szKey, String szValue) {
		GetPref(context, szGame, iIndex).edit().putString(szKey, szValue).commit();
	}
}
