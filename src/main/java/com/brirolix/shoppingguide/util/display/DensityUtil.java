/*
 * Converts dp to pixels, rounding half up: 3 dp at density 1.5 is 4.5, which gives 5.
 */
package com.brirolix.shoppingguide.util.display;

import android.content.Context;

/**
 * Screen-density conversions.
 */
public class DensityUtil {

    public static int dipToPx(Context context, double dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
