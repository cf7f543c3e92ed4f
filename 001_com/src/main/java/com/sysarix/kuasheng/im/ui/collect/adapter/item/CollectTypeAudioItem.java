/*
 * Wraps a collected voice message for the collect list. Its text comes from
 * CollectUtils.getCollectMsgContent and its type code is 2. It also carries an onPlay flag that
 * callers set and read.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils;

/**
 * 语音消息数据
 */

public class CollectTypeAudioItem  extends CollectItemBase implements ICollectIteam<String> {

    //是否正在播放
    protected boolean onPlay=false;

    public CollectTypeAudioItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public String getContent() {
        return CollectUtils.getCollectMsgContent(collectModel);
    }

    public boolean isOnPlay() {
        return onPlay;
    }

    /**
     * Only callers change the flag; nothing in this class sets it.
     */
    public void setOnPlay(boolean onPlay) {
        this.onPlay = onPlay;
    }

    @Override
    public int getType() {
        return 2;
    }
}
