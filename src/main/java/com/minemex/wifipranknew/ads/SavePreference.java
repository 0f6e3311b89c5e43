/*
 * Keeps one flag, whether to ask the user for a rating, in the private "wifiprank" shared
 * preferences; it defaults to true.
 */
package com.minemex.wifipranknew.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SavePreference {

	private static final String PREFS_NAME = "wifiprank";
	private static final String RATING_REQUEST = "rating_request";

	private SharedPreferences mPreferences;

	public SavePreference(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	// true until the user has rated the app
	public boolean getRatingRequest() {
		return mPreferences.getBoolean(RATING_REQUEST, true);
	}

	public void SaveRatingRequest(boolean request) {
		// commit writes before returning, so any later instance reads the new value at once.
		mPreferences.edit().putBoolean(RATING_REQUEST, request).commit();
	}
}
