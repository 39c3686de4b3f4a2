/*
 * Builds a row of three equal-width text options from TITLES and colours the selected one. On a
 * tap it moves the selection and reports the new index to a single listener. The selected index
 * lives only in sort and changes only through taps.
 */
package com.brirolix.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app784721.R;

/**
 * A horizontal bar of sort options (default, sales, price) for the goods lists.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** Called when the user picks a different sort. */
    public interface OnOrderChangeListener {
        void onOrderChange(int sort);
    }

    /**
     * The order here fixes the indices reported: 0 default, 1 sales, 2 price.
     */
    private static final int[] TITLES = {R.string.order_default, R.string.order_sales, R.string.order_price};

    private final TextView[] items = new TextView[TITLES.length];
    private OnOrderChangeListener listener;
    /**
     * Starts at 0, so the default option shows as selected before any tap.
     */
    private int sort;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setText(TITLES[i]);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the options.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            items[i] = item;
        }
        updateColors();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener l) {
        listener = l;
    }

    private void select(int index) {
        // Tapping the option that is already selected changes nothing and does not notify the
        // listener.
        if (index == sort) {
            return;
        }
        sort = index;
        updateColors();
        // With no listener set, a tap still moves the highlight.
        if (listener != null) {
            listener.onOrderChange(sort);
        }
    }

    private void updateColors() {
        int selected = ContextCompat.getColor(getContext(), R.color.sort_selected);
        int normal = ContextCompat.getColor(getContext(), R.color.text_secondary);
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == sort ? selected : normal);
        }
    }
}
