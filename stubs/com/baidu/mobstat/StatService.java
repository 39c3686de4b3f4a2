// Stand-in for the Baidu Mobile Stat analytics SDK: only logs page start/end.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    /**
     * The context is ignored and the call only logs, unlike Baidu's SDK, which records the page
     * visit.
     */
    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd: " + pageName);
    }
}
