/*
 * Callback through which the pull-down drawer reports closing, passing a view.
 */
package com.sysarix.kuasheng.workbench.pull.listener;

import android.view.View;

public interface OnPullDrawerListener {
    void onClose(View v);
}
