/*
 * Wraps a collected location message. Its text is derived from the stored CollectModel through
 * CollectUtils.getCollectMsgContent, and its type code is 9.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

public class CollectTypeLocationItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeLocationItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // Recomputed on every call; no result is kept.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 9;
    }
}
