package com.brirolix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView used for the index page effects.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor for views declared in XML.
     */
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
