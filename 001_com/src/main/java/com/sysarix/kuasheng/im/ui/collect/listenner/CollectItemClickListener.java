/*
 * Callback contract for clicks on a collected item: each handler gets the item and its view, and
 * canLongClick reports whether long clicks apply.
 */
package com.sysarix.kuasheng.im.ui.collect.listenner;

import android.view.View;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;

public interface CollectItemClickListener {
    public boolean canLongClick();
    public void onClick(CollectItemBase itemModel, final View view);
    public void onLongClick(CollectItemBase itemModel, final View view);
}
