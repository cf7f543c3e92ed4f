/*
 * Callback that reports a click on a list item with its position and data.
 */
package com.sysarix.android.app.site.callback;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
