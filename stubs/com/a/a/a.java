package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service that the game reports its events to. No such service is
 * reached here: every call is written to the Android log and nothing more.
 */
public class a {

    static final String TAG = "analytics";

    /** Turns the service's own logging on or off. */
    public static void a(boolean enabled) {
        Log.i(TAG, "logging " + enabled);
    }

    /** Starts a session for the given key. */
    public static void a(Context context, String key) {
        Log.i(TAG, "session started for " + key);
    }

    /** Records one event. */
    public static void a(String event) {
        Log.i(TAG, "event: " + event);
    }

    /** Ends the session. */
    public static void a(Context context) {
        Log.i(TAG, "session ended");
    }
}
