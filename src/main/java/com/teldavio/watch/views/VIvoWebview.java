/*
 * WebView subclass that adds nothing; its only constructor is the XML-inflation one taking an
 * attribute set.
 */
package com.teldavio.watch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VIvoWebview extends WebView {

    public VIvoWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
