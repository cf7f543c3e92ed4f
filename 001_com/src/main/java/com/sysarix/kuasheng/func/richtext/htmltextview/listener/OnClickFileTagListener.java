package com.sysarix.kuasheng.func.richtext.htmltextview.listener;

import android.view.View;

/**
 * Click on a &lt;file url size&gt; tag: the file's url, its shown name and its size in bytes. Returns
 * true when handled.
 */
public interface OnClickFileTagListener {

    boolean onClick(View view, String url, String fileName, long fileSize);
}
