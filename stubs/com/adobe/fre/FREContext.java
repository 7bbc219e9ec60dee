// Stand-in for the Adobe AIR runtime's Java API (the runtime is a host program, not rebuilt here):
// an extension context. The runtime hands it the Activity that the AIR app runs in.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	/** Called by whoever plays the runtime: the Activity that the context runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
