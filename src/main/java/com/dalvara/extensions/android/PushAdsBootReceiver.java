package com.dalvara.extensions.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * a boot receiver used to restart AirPush if the OS
 * is rebooted.
 * 
 */
public class PushAdsBootReceiver extends BroadcastReceiver {
	/**
	 * Runs on each delivered broadcast and restarts AirPush only if settings were saved earlier.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// restart AirPush from the stored settings.
		PushAdsExtensionContext.initFromLocalSettings(context);
	}
}
