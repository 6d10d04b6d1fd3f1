/*
 * Reports analytics events, each guarded by the boolean from com.flurry.android.a.a(): page views
 * and banner ads are built as a parameter map carrying package_name (and optionally activity_type)
 * and handed over with an event name. isTrackingEnabled exposes the same guard, and endSession
 * calls com.flurry.android.a.b() only when it holds.
 */
package com.mivorio.dev660614.app722377;

import java.util.HashMap;
import java.util.Map;

// Flurry.
public final class AnalyticsTracker
{
	public static void trackPageView(String activityType)
	{
		if(com.flurry.android.a.a())
		{
			final Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("package_name", "com.mivorio.dev660614.app722377");
			// A null or empty activity type leaves the key out, so the event then carries only
			// package_name.
			if(activityType != null && !activityType.equals(""))
				paramMap.put("activity_type", activityType);
			com.flurry.android.a.a("page_view", paramMap);
		}
	}

	public static void trackBannerAd()
	{
		if(com.flurry.android.a.a())
		{
			final Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("package_name", "com.mivorio.dev660614.app722377");
			com.flurry.android.a.a("banner_ad", paramMap);
		}
	}

	public static boolean isTrackingEnabled()
	{
		return com.flurry.android.a.a();
	}

	public static void endSession()
	{
		if(com.flurry.android.a.a())
			com.flurry.android.a.b();
	}
}
