/*
 * Enlarges the header by changing its layout height while the content is at the top and the finger
 * pulls down, then animates it back to its rest height on release. setHeaderLayoutParams must be
 * called first: it stores the rest height, and without a positive one nothing zooms.
 * onInterceptTouchEvent takes the gesture from the children once a downward pull passes the slop
 * at scroll 0. onTouchEvent then grows the header by half the pull and consumes those moves, so
 * the ScrollView does not scroll meanwhile.
 */
package com.brirolix.shoppingguide.ui.widget.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first child of its content) grows when pulled down at the top
 * and settles back when released.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final int touchSlop;
    /**
     * Zero until setHeaderLayoutParams runs; WRAP_CONTENT and MATCH_PARENT heights are negative,
     * so they also disable zooming.
     */
    private int headerRestHeight;
    private boolean zooming;
    private float downY;
    private float lastY;
    /**
     * Finger position at which the current zoom began; the pull is measured from here.
     */
    private float startY;
    private ValueAnimator settleAnimator;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderLayoutParams(ViewGroup.LayoutParams params) {
        View header = getHeader();
        if (header != null) {
            header.setLayoutParams(params);
            headerRestHeight = params.height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // lastY is also set here because once a child has taken the down, onTouchEvent
                // never sees it, so the first zoom step measures from the down point.
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canZoom() && getScrollY() == 0 && ev.getY() - downY > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                // A new touch stops a running settle, so the header is not resized under the
                // finger.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming && canZoom() && getScrollY() == 0 && y > lastY) {
                    zooming = true;
                    startY = lastY;
                }
                if (zooming) {
                    float pull = y - startY;
                    if (pull > 0) {
                        // Half the pull is applied: with a rest height of 300 and a pull of 100,
                        // the header becomes 350.
                        setHeaderHeight(headerRestHeight + (int) (pull / 2));
                        lastY = y;
                        return true;
                    }
                    // The finger went back above the start point: the zoom ends, the header
                    // returns to rest height at once, and the ScrollView handles this move.
                    zooming = false;
                    setHeaderHeight(headerRestHeight);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    settle();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private View getHeader() {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                return content.getChildAt(0);
            }
        }
        return null;
    }

    private boolean canZoom() {
        return headerRestHeight > 0 && getHeader() != null;
    }

    private void setHeaderHeight(int height) {
        View header = getHeader();
        if (header == null) {
            return;
        }
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }

    private void settle() {
        View header = getHeader();
        if (header == null) {
            return;
        }
        // Animates from the header's current layout height to its rest height over 200 ms, setting
        // the height again on each frame.
        settleAnimator = ValueAnimator.ofInt(header.getLayoutParams().height, headerRestHeight);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        settleAnimator.start();
    }
}
