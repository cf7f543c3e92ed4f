/*
 * Stands for a collected entry of no recognised type. It keeps the CollectModel but exposes no
 * content.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

/**
 * 未知类型的收藏
 */

public class CollectTypeUnknownItem extends CollectItemBase implements ICollectIteam<Object> {

    public CollectTypeUnknownItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public Object getContent() {
        // Always null, so callers must not expect content from this item.
        return null;
    }

    @Override
    public int getType() {
        // -1 marks the unknown type.
        return -1;
    }
}
