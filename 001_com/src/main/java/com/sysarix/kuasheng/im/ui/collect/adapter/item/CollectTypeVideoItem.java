/*
 * Wraps a collected video message. getContent derives its text from the stored CollectModel
 * through CollectUtils.getCollectMsgContent, and getType reports code 10.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 视频消息
 */

public class CollectTypeVideoItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeVideoItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // Each call recomputes the text; nothing is cached.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 10;
    }
}
