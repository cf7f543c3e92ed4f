/*
 * Wraps a collected mini-app share. getContent derives its text from the stored CollectModel
 * through CollectUtils.getCollectMsgContent, and getType reports code 14.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 小程序分享
 */

public class CollectTypeMiniAppShareItem extends CollectItemBase implements ICollectIteam<String> {

    public CollectTypeMiniAppShareItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        // The text is rebuilt on every call.
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    @Override
    public int getType() {
        return 14;
    }
}
