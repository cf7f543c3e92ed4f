package com.sysarix.kuasheng.func.richtext.htmltextview.listener;

import android.view.View;

/**
 * Click on an @-mention: the mentioned user's id. Returns true when handled.
 */
public interface OnClickAtTagListener {

    boolean onClick(View view, String objId);
}
