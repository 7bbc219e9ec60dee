// Stand-in for the Airpush ad SDK (an ad service, not rebuilt here): no network; each call writes
// one log line that says what the project asked to start.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "push notifications started, testMode=" + testMode);
	}

	public void startIconAd() {
		Log.i(TAG, "icon ads started");
	}
}
