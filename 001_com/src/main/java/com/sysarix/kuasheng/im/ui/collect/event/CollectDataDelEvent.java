/*
 * Event carrying the one CollectItemBase being deleted; the no-argument constructor leaves the
 * item null until setItem is called.
 */
package com.sysarix.kuasheng.im.ui.collect.event;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;

/**
 * 收藏数据删除事件
 */
public class CollectDataDelEvent {
    private CollectItemBase item;

    public CollectDataDelEvent() {
    }

    public CollectDataDelEvent(CollectItemBase item) {
        this.item = item;
    }

    public CollectItemBase getItem() {
        return item;
    }

    public void setItem(CollectItemBase item) {
        this.item = item;
    }
}
