package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import com.netease.nimlib.sdk.LocalNim;

import java.util.UUID;

/**
 * Stand-in (NetEase IM SDK): the messages MessageBuilder makes and LocalNim keeps.
 */
class LocalMessage implements IMMessage {
    final String uuid = UUID.randomUUID().toString().replace("-", "");
    final String sessionId;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum msgType;
    final String content;
    final MsgAttachment attachment;
    String fromAccount;
    long time;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgStatusEnum status = MsgStatusEnum.sending;
    Map<String, Object> remoteExtension;
    CustomMessageConfig config;

    LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
        this.fromAccount = LocalNim.get().account();
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> extension) {
        this.remoteExtension = extension;
    }

    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    private com.netease.nimlib.sdk.msg.constant.AttachStatusEnum attachStatus =
            com.netease.nimlib.sdk.msg.constant.AttachStatusEnum.def;

    @Override
    public com.netease.nimlib.sdk.msg.constant.AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(com.netease.nimlib.sdk.msg.constant.AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }
}
