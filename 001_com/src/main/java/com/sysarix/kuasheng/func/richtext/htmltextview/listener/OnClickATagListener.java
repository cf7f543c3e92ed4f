package com.sysarix.kuasheng.func.richtext.htmltextview.listener;

import android.view.View;

/**
 * Click on an &lt;a&gt; link: the link text and its href. Returns true when handled.
 */
public interface OnClickATagListener {

    boolean onClick(View view, String url, String content);
}
