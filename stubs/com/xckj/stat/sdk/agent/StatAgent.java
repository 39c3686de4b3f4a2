// Stand-in for the xckj stat SDK analytics agent: only logs page starts/ends and events.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    private static final String TAG = "StatAgent";
    private static String lastPage;

    public static void onPageStart(String pageName) {
        lastPage = pageName;
        Log.i(TAG, "onPageStart: " + pageName);
    }

    public static void onPageEnd() {
        Log.i(TAG, "onPageEnd: " + lastPage);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent: " + eventId + " " + label);
    }
}
