package com.brirolix.shoppingguide.storage.prefs;

import android.content.Context;

/**
 * The category id of the last push, kept in SharedPreferences until the Today tab selects it.
 */
public class SelectedCidPrefs {

    private static final String PREFS = "selected_cid";
    private static final String KEY_CID = "cid";

    public static String getCid(Context context) {
        // "-1" is returned when no pushed category id has been stored.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CID, "-1");
    }

    public static void setCid(Context context, String cid) {
        // apply writes to disk in the background; getCid sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CID, cid).apply();
    }
}
