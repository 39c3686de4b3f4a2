/*
 * Holds a category's cid and name from the API; equality on both lets IndexTodayPresenter tell an
 * unchanged category list, item by item, from a changed one.
 */
package com.brirolix.shoppingguide.model.db;

import org.json.JSONObject;

/**
 * A goods category of the Today tab, as the API lists it.
 */
public class Today_Classify {

    private final int cid;
    private final String name;

    public Today_Classify(JSONObject json) {
        cid = json.optInt("cid");
        name = json.optString("name");
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Today_Classify && ((Today_Classify) o).cid == cid
                && ((Today_Classify) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal categories hash alike.
        return cid * 31 + name.hashCode();
    }
}
