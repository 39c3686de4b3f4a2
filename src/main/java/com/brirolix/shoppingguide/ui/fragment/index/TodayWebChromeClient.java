/*
 * Chrome client for the fragment's effects web view: it drops progress updates and passes received
 * titles on to the default WebChromeClient handling.
 */
package com.brirolix.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TodayWebChromeClient extends WebChromeClient {

    final IndexTodayNewsFragment fragment;

    TodayWebChromeClient(IndexTodayNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
