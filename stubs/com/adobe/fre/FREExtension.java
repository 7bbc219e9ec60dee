// Stand-in for the Adobe AIR runtime's Java API (the runtime is a host program, not rebuilt here):
// the extension type that the runtime loads. Only what this project calls.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
