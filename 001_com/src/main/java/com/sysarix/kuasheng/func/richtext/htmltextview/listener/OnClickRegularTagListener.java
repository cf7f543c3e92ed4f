package com.sysarix.kuasheng.func.richtext.htmltextview.listener;

import android.view.View;

/**
 * Click on an &lt;action event params&gt; tag: the event type, its JSON params and the tag's text.
 * Returns true when handled.
 */
public interface OnClickRegularTagListener {

    boolean onClick(View view, String type, String data, String title);
}
