/*
 * Fills a horizontal strip with one TextView per TabEntity and links it both ways to a ViewPager.
 * A tap sets the pager's item, and the pager's page changes select the matching tab, which is
 * restyled and scrolled toward the centre. No tabs exist until setViewPager runs, and calling it
 * again rebinds the strip and rebuilds the tabs.
 */
package com.brirolix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app784721.R;

import java.util.List;

/**
 * A scrollable row of text tabs kept in step with a ViewPager.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ViewPager pager;
    /**
     * Kept in a field so the same instance can later be removed from this pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<TabEntity> tabs) {
        // Detaching from the old pager stops its page changes from still moving this strip's
        // selection.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);

        tabStrip.removeAllViews();
        // 12 dp in pixels, for example 24 at density 2.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(tabs.get(i).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager field at click time, so taps drive the pager from the latest
                    // setViewPager call.
                    CustomTabLayout.this.pager.setCurrentItem(index);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the pager's current page right away, since no page-change callback fires for it.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(getContext(), R.color.sort_selected);
        int normal = ContextCompat.getColor(getContext(), R.color.text_secondary);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? selected : normal);
            tab.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View target = tabStrip.getChildAt(position);
        if (target != null) {
            // Posted so the scroll runs after layout, when the target's left and width are
            // measured; this matters for tabs that were just added.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: with a view width of 1000 and a tab at left 1200 with width
                    // 200, the target is 1200 - 400 = 800; smoothScrollTo keeps the value within
                    // the scroll range.
                    smoothScrollTo(target.getLeft() - (getWidth() - target.getWidth()) / 2, 0);
                }
            });
        }
    }
}
