package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent under its short names. It sends nothing anywhere and
 * needs no key: what it is given goes to the log under the tag "Analytics".
 */
public final class a {
    static final String TAG = "Analytics";
    private static boolean running;

    private a() { }

    /** Starts the session, and tells the listener. */
    public static void a(Context context, b listener) {
        running = true;
        Log.i(TAG, "session started: " + context.getPackageName());
        if (listener != null)
            listener.a();
    }

    /** Whether analytics runs. */
    public static boolean a() {
        return running;
    }

    /** Logs an event with its parameters. */
    public static void a(String event, Map<String, String> parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }

    /** Records a named value. */
    public static void a(String name, String value) {
        Log.i(TAG, "value " + name + "=" + value);
    }

    /** Ends the session. */
    public static void b() {
        running = false;
        Log.i(TAG, "session ended");
    }
}
