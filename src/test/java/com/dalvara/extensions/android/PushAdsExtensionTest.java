/*
 * Drives the extension through its public entry points the way the runtime would, then checks the
 * saved settings JSON and the Airpush log lines.
 */
package com.dalvara.extensions.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the AIR runtime: loads the extension and calls ffiInitPushAds as ActionScript would. */
@RunWith(RobolectricTestRunner.class)
public class PushAdsExtensionTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Builds a fresh extension and context per call, gives the context the Activity that the stub
	 * returns from getActivity, and invokes the function by its registered name.
	 */
	private FREObject callInit(FREObject... args) {
		PushAdsExtension extension = new PushAdsExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context.getFunctions().get("ffiInitPushAds").call(context, args);
	}

	/**
	 * Shared with the boot receiver tests; collects the message text of every line logged under
	 * the Airpush tag.
	 */
	static List<String> airpushLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Airpush"))
			lines.add(item.msg);
		return lines;
	}

	@Test
	public void initSavesTheSettingsAndStartsAirpush() throws Exception {
		// Arguments are appId, apiKey, testMode, push and icons, as the saved keys below show.
		callInit(new FREObject("app-1"), new FREObject("key-1"), new FREObject(true),
				new FREObject(true), new FREObject(false));

		JSONObject saved = new JSONObject(new String(Files.readAllBytes(
				new File(activity.getFilesDir(), "airapfredata").toPath())));
		assertEquals("app-1", saved.getString("appId"));
		assertEquals("key-1", saved.getString("apiKey"));
		assertTrue(saved.getBoolean("testMode"));
		assertTrue(saved.getBoolean("push"));
		assertFalse(saved.getBoolean("icons"));
		// Icons is false, so only the push line appears.
		assertEquals(List.of("push notifications started, testMode=true"), airpushLog());
	}

	@Test
	public void tooFewArgumentsSaveNothingAndStartNothing() {
		// Two of the five arguments: the call returns null and touches neither the file nor
		// Airpush.
		assertNull(callInit(new FREObject("app-1"), new FREObject("key-1")));

		assertFalse(new File(activity.getFilesDir(), "airapfredata").exists());
		assertTrue(airpushLog().isEmpty());
	}
}
