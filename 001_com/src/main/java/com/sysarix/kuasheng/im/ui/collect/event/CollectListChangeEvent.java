/*
 * Event holding the collected-item list after a change; the list reference is stored and returned
 * as given, with no copy made.
 */
package com.sysarix.kuasheng.im.ui.collect.event;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;

import java.util.List;

/**
 * 收藏夹列表改变
 */
public class CollectListChangeEvent {
    private List<CollectItemBase> items;

    public CollectListChangeEvent(List<CollectItemBase> items) {
        this.items = items;
    }

    public List<CollectItemBase> getItems() {
        return items;
    }

    public void setItems(List<CollectItemBase> items) {
        this.items = items;
    }
}
