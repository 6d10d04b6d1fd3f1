/*
 * Implements the single callback of com.flurry.android.b: it passes package_name as a key-value
 * pair, then sends an app_launch event carrying the same parameter.
 */
package com.mivorio.dev660614.app722377;

import java.util.HashMap;
import java.util.Map;

// Flurry.

final class AppLaunchListener implements com.flurry.android.b
{
	@Override
    public final void a()
	{
		com.flurry.android.a.a("package_name", "com.mivorio.dev660614.app722377");
		final Map<String, String> params = new HashMap<String, String>();
		params.put("package_name", "com.mivorio.dev660614.app722377");
		com.flurry.android.a.a("app_launch", params);
    }
}
