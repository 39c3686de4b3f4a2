/*
 * Lets a layout be dragged around inside its parent while taps still reach its children.
 * onInterceptTouchEvent watches each gesture from its down point and takes it over only once the
 * finger moves past the slop. onTouchEvent then moves the view by each step's raw delta through
 * moveBy, which clamps the position to the parent's bounds.
 */
package com.brirolix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating ad box that follows the finger when dragged and stays inside its parent.
 * Taps that do not move past the touch slop still reach the children.
 */
public class DragFloatView extends RelativeLayout {

    /**
     * System touch slop in pixels; movement up to this distance still counts as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves under the finger,
                // so view-relative coordinates would not track the drag.
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastX = downX;
                lastY = downY;
                // Not intercepting the down lets a child receive it and handle a tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                // lastX/lastY stay at the down point, so the first drag step covers the slop too.
                return Math.abs(ev.getRawX() - downX) > touchSlop
                        || Math.abs(ev.getRawY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(ev.getRawX() - lastX, ev.getRawY() - lastY);
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps to the parent: with a parent 1080 wide and a view 200 wide, x 950 becomes 880
            // and x -30 becomes 0; a view wider than its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
