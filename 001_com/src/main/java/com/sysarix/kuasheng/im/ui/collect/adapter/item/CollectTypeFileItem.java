/*
 * Wraps a collected file message. getContent derives its text from the stored CollectModel through
 * CollectUtils.getCollectMsgContent, and getType reports code 4.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 文件消息数据
 */

public class CollectTypeFileItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeFileItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // Each call recomputes the text; nothing is cached.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 4;
    }
}
