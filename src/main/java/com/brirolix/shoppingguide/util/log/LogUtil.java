/*
 * Writes each message to Android's debug log under one fixed tag.
 */
package com.brirolix.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
