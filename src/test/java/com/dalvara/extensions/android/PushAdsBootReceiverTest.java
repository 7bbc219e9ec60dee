package com.dalvara.extensions.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushAdsBootReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void bootRestartsAirpushFromTheSavedSettings() {
		PushAdsExtensionContext context = new PushAdsExtensionContext();
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// Test mode off, with push and icon ads on, matching the two expected log lines.
		context.initPushAds("app-1", "key-1", false, true, true);
		// Drops the lines initPushAds itself logged, so only the boot restart is counted.
		ShadowLog.clear();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the queued broadcast on the main looper before asserting.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("push notifications started, testMode=false", "icon ads started"),
				PushAdsExtensionTest.airpushLog());
	}

	@Test
	public void noSavedSettingsStartNothing() {
		PushAdsExtensionContext.initFromLocalSettings(app);

		assertTrue(PushAdsExtensionTest.airpushLog().isEmpty());
	}

	@Test
	public void settingsWithoutIconsKeepTheValuesReadBefore() throws Exception {
		FileOutputStream fos = app.openFileOutput("airapfredata", Context.MODE_PRIVATE);
		fos.write("{\"appId\":\"a\",\"apiKey\":\"k\",\"testMode\":true,\"push\":true}".getBytes());
		fos.close();

		PushAdsExtensionContext.initFromLocalSettings(app);

		assertEquals(List.of("push notifications started, testMode=true"),
				PushAdsExtensionTest.airpushLog());
	}
}
