// Stand-in for the Adobe AIR runtime's Java API (the runtime is a host program, not rebuilt here):
// a function that ActionScript calls by name. Only what this project calls.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
