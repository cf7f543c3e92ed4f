/*
 * Wraps a collected link message. getContent derives its text from the stored CollectModel through
 * CollectUtils.getCollectMsgContent, and getType reports code 7.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 链接消息类型
 */

public class CollectTypeLinkItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeLinkItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // The text is rebuilt from collectModel on every call.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 7;
    }
}
