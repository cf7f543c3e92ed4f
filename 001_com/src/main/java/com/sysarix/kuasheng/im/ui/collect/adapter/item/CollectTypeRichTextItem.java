/*
 * Wraps a collected rich-text message. getContent derives its text from the stored CollectModel
 * through CollectUtils.getCollectMsgContent, and getType reports code 15.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 富文本消息数据
 */

public class CollectTypeRichTextItem extends CollectItemBase  implements ICollectIteam<String>  {

    public CollectTypeRichTextItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // Each call recomputes the text; nothing is cached here.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 15;
    }
}
