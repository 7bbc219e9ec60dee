package com.dalvara.extensions.android;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.airpush.android.Airpush;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the PushAds extension context, mediate communication between ActionScript and
 * AirPush SDK.
 * 
 */
public class PushAdsExtensionContext extends FREContext {
	// ------ STATIC (also used by the boot receiver)---------//
	private static final String DATA_FILE_NAME = "airapfredata";
	private static final String TAG = "[PushAdsEx]";
	// shared AirPush instance.
	private static Airpush airPush;

	/**
	 * inits airPush from stored local settings; called by
	 * PushAdsBootReceiver.
	 * 
	 * @param context
	 *            context used to read the settings and start AirPush.
	 */
	public static void initFromLocalSettings(Context context) {
		Log.d(TAG, "begin init from local settings boot");
		// load data file
		String inDataString = null;
		// try to load the data
		try {
			// This file exists only after initPushAds has written it at least once. Until then,
			// the read fails and AirPush is not started.
			FileInputStream fis = context.openFileInput(DATA_FILE_NAME);
			StringBuffer fileContentBuffer = new StringBuffer("");
			byte[] buffer = new byte[2048]; // 2k
			int bytesRead;
			while ((bytesRead = fis.read(buffer)) != -1) {
				fileContentBuffer.append(new String(buffer, 0, bytesRead));
			}
			inDataString = fileContentBuffer.toString();
			fis.close();
		} catch (Exception e) {
			Log.e(TAG, "Failed to read airPush Settings.");
			e.printStackTrace();
		}
		// did we load the data successfully?
		if (inDataString != null) {
			// default data
			boolean testMode = false;
			// These defaults apply to any key that is not reached because parsing stopped early.
			boolean enablePush = true;
			boolean enableIcons = false;
			// try to parse the values from the string
			try {
				// Keys are read in order, so a failure keeps the values already read. For example,
				// if "icons" is missing, the stored testMode and push still apply and icons stays
				// false.
				final JSONObject settingsObject = new JSONObject(inDataString);
				// appId and apiKey must be present, though they are not used here
				settingsObject.getString("appId");
				settingsObject.getString("apiKey");
				// Malformed data is only logged. AirPush still starts, using the defaults.
				testMode = settingsObject.getBoolean("testMode");
				enablePush = settingsObject.getBoolean("push");
				enableIcons = settingsObject.getBoolean("icons");
			} catch (Exception e) {
				Log.e(TAG, "Error parsing airPush settings.");
			}
			Log.d(TAG, "Load success; tarting AirPush from local settings");
			// start AirPush.
			if (airPush != null)
				Log.w(TAG, "init from localsettings already has an airPush instance.");
			// Any earlier instance is replaced, not reused. The warning above only logs this.
			airPush = new Airpush(context);
			if (enablePush)
				airPush.startPushNotification(testMode);
			if (enableIcons)
				airPush.startIconAd();
		}
	}

	// ------ OBJECT ---------//

	/**
	 * called by Flash to init push ads.
	 * @param appId Airpush app id, stored with the settings.
	 * @param apiKey Airpush api key, stored with the settings.
	 * @param testMode if true, start push notifications in test mode.
	 * @param enablePush if true, enable push notifications
	 * @param enableIcons if true, enable icons.
	 */
	public void initPushAds(String appId, String apiKey,
			Boolean testMode, Boolean enablePush,Boolean enableIcons) {
		Log.d(TAG, "Init PushAds via create()");

		// save config to local storage so the boot receiver can restart AirPush.
		JSONObject airPushData = new JSONObject();
		try {
			airPushData.put("appId",appId);
			airPushData.put("apiKey",apiKey);
			airPushData.put("testMode",testMode);
			airPushData.put("push",enablePush);
			airPushData.put("icons",enableIcons);
			
		} catch (JSONException e) {
			Log.e(TAG, "Failed to compose airPush Settings.");
			e.printStackTrace();
			return;
		}
		// Settings are saved before AirPush starts. If the write fails, the method returns without
		// starting AirPush.
		try {
			// dump the data to local storage
			FileOutputStream fos = getActivity().openFileOutput(DATA_FILE_NAME,
					Context.MODE_PRIVATE);
			fos.write(airPushData.toString().getBytes());
			fos.close();
		} catch (Exception e) {
			Log.e(TAG, "Failed to write airPush Settings.");
			e.printStackTrace();
			return;
		}

		if(airPush!=null) Log.w(TAG,"init from create() already has an airPush instance.");
		// The application context is used so the shared static instance does not hold the
		// activity.
		airPush = new Airpush(getActivity().getApplicationContext());
		if (enablePush)
			airPush.startPushNotification(testMode);
		if (enableIcons)
			airPush.startIconAd();
	}

	/**
	 * required by AIR.
	 */
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// This key is the function name ActionScript calls, so it must match that side exactly.
		functionMap.put("ffiInitPushAds", new APEInitFunction());
		return functionMap;
	}

	/**
	 * no need to clean up anything.
	 */
	public void dispose() {
	}

	/**
	 * Called by Flash/AIR to start push ads with the given settings.
	 */
	private class APEInitFunction implements FREFunction {
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				// Arguments are positional: appId, apiKey, testMode, push, icons. Too few
				// arguments, or wrong types, throw an exception here. It is logged, and init is
				// skipped.
				final String appId = args[0].getAsString();
				final String apiKey = args[1].getAsString();
				final boolean testMode = args[2].getAsBool();
				final boolean enablePush = args[3].getAsBool();
				final boolean enableIconAds = args[4].getAsBool();
				
				initPushAds(appId,apiKey,testMode, enablePush,enableIconAds);
			} catch (Exception fail) {
				Log.e(TAG, fail.getMessage());
			}
			// Nothing is returned to ActionScript, whether init succeeds or fails.
			return null;
		}
	}

}
