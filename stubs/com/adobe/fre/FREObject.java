// Stand-in for the Adobe AIR runtime's Java API (the runtime is a host program, not rebuilt here):
// an ActionScript value, made from a String or a boolean. Reading it as the other type throws.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	public FREObject(String value) {
		this.value = value;
	}

	public FREObject(boolean value) {
		this.value = value;
	}

	public String getAsString() {
		if (!(value instanceof String))
			throw new IllegalStateException("not a String: " + value);
		return (String) value;
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean))
			throw new IllegalStateException("not a Boolean: " + value);
		return (Boolean) value;
	}
}
