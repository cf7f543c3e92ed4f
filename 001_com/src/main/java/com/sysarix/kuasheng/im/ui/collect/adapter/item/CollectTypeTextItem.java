/*
 * Wraps a collected text message. getContent derives its text from the stored CollectModel through
 * CollectUtils.getCollectMsgContent, and getType reports code 1.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 文本消息
 */

public class CollectTypeTextItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeTextItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // The text is rebuilt on every call.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 1;
    }
}
