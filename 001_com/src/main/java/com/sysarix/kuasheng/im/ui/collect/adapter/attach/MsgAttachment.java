package com.sysarix.kuasheng.im.ui.collect.adapter.attach;

/**
 * 消息附件基类接口
 */
public interface MsgAttachment {

    /**
     * 返回消息附件的json字符串
     */
    String toJson(boolean send);

}
