/*
 * Entry point of the AIR native extension; every createContext call returns a new
 * PushAdsExtensionContext, whatever contextType is passed.
 */
package com.dalvara.extensions.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PushAdsExtension implements FREExtension {
	public FREContext createContext(String contextType) {
		return new PushAdsExtensionContext();
	}

	/**
	 * Empty, because each context has its own dispose.
	 */
	public void dispose() {
	}

	public void initialize() {
	}
}
