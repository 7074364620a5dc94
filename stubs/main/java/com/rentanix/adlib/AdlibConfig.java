// Stand-in for the ad SDK's AdlibConfig: keeps the platform bindings and the key it is given.
package com.rentanix.adlib;

import java.util.HashMap;
import java.util.Map;

public class AdlibConfig {

	private static final AdlibConfig instance = new AdlibConfig();
	private final Map<String, String> platforms = new HashMap<>();
	private String adlibKey;

	public static AdlibConfig getInstance() {
		return instance;
	}

	public void bindPlatform(String platform, String className) {
		platforms.put(platform, className);
	}

	public void setAdlibKey(String key) {
		adlibKey = key;
	}
}
