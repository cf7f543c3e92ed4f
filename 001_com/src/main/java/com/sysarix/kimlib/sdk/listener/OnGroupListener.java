/*
 * Group event callbacks: lists of changed group ids, a member change within one group, and group
 * notification messages with a message type. They also deliver join applications and the
 * validation results that follow a REST request.
 */
package com.sysarix.kimlib.sdk.listener;

import com.sysarix.kimlib.sdk.models.Message;

import java.util.List;

public interface OnGroupListener {
    /**
     * 群信息变更
     */
    void onGroupInfoChange(List<Long> groupIdList);

    /**
     * 群成员信息变更，更新好友用户在群内的备注
     */
    void onGroupMemberChange(long groupId);

    /**
     * 群消息变更推送
     */
    void onGroupMsgNotification(long groupId, int msgType, List<Message> list);

    /**
     * 用户入群申请
     */
    void onAcceptGroupApply(long userId, long userId1, String groupId, int status);

    /**
     * RestAPI请求之后，收到对应socket群验证数据通知
     */
    void onGroupValidChange(long status, int groupId, int userId);
}
