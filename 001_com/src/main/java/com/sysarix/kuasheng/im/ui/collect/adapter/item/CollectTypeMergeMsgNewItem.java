/*
 * Wraps a collected merged-forward message as text derived through
 * CollectUtils.getCollectMsgContent. Its type code 8 is the same one CollectTypeMergeMsgItem
 * returns.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 消息合并转发收藏
 */

public class CollectTypeMergeMsgNewItem extends CollectItemBase implements ICollectIteam<String> {
    public CollectTypeMergeMsgNewItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // Returns plain text rather than a parsed MergeMsgsInfo.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 8;
    }
}
