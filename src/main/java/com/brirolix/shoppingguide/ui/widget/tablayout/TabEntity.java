/*
 * Holds one tab's title, which stays null until setTitle is called; being Serializable, it can be
 * written with Java serialization.
 */
package com.brirolix.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a {@link CustomTabLayout}.
 */
public class TabEntity implements Serializable {

    private String title;

    public TabEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
