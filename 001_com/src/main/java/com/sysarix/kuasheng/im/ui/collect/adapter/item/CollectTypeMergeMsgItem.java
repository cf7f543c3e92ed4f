/*
 * Wraps a collected forwarded-messages entry. getContent parses the stored content string as JSON
 * into a MergeMsgsInfo with fastjson, and getType reports code 8.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuasheng.im.ui.collect.adapter.attach.MergeMsgsInfo;
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase;
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel;

/**
 * 转发消息收藏
 */

public class CollectTypeMergeMsgItem extends CollectItemBase implements ICollectIteam<MergeMsgsInfo> {

    public CollectTypeMergeMsgItem(CollectModel collectModel) {
        super(collectModel);
    }

    @Override
    public MergeMsgsInfo getContent() {
        MergeMsgsInfo mergeMsgsInfo=null;
        try{
            // Any exception during parsing leaves mergeMsgsInfo null, so callers get null for
            // missing or malformed content.
            mergeMsgsInfo = JSON.parseObject(collectModel.getContent(), MergeMsgsInfo.class);
        }catch (Exception e){

        }
        return mergeMsgsInfo;
    }

    @Override
    public int getType() {
        return 8;
    }
}
