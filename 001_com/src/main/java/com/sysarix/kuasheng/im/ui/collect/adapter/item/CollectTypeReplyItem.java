/*
 * Wraps a collected reply message. getContent derives its text from the stored CollectModel
 * through CollectUtils.getCollectMsgContent, and getType reports code 11.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 回复的消息
 */

public class CollectTypeReplyItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeReplyItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // The text is rebuilt from collectModel on every call.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 11;
    }
}
