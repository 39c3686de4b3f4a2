package com.brirolix.shoppingguide.util;

/**
 * Names the pages reported to the stats services.
 */
public class PageStatUtil {

    /**
     * The page kind joined with the page's own name, e.g. "f_nine_9.9".
     */
    public static String getPageName(String prefix, String name) {
        // There is no null check, so a null part comes out as the text "null".
        return prefix + "_" + name;
    }
}
