/*
 * Subclasses the com.tencent.smtt.sdk WebView without adding behaviour. Each of its six
 * constructors forwards its arguments unchanged to the matching superclass constructor.
 */
package com.sysarix.kuasheng.common.webview.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class X5WebView extends WebView {
    public X5WebView(Context context, boolean z) {
        super(context, z);
    }

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * This Context and AttributeSet form is the one the layout inflater calls when the view is
     * declared in an XML layout.
     */
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i, boolean z) {
        super(context, attributeSet, i, z);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i, Map<String, Object> map, boolean z) {
        super(context, attributeSet, i, map, z);
    }
}
