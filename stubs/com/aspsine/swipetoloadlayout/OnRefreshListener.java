// Stand-in for the SwipeToLoadLayout library: callback fired when a pull-to-refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
