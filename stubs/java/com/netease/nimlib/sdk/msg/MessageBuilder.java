package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): makes messages to send, or an empty one to anchor a history query.
 */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.text, text, null, System.currentTimeMillis());
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.image, null, new ImageAttachment(file), System.currentTimeMillis());
    }

    /** a copy of the message to send to another session */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        LocalMessage copy = new LocalMessage(sessionId, sessionType, message.getMsgType(), message.getContent(), message.getAttachment(), System.currentTimeMillis());
        copy.setRemoteExtension(message.getRemoteExtension());
        return copy;
    }

    /** an anchor for queryMessageListEx: nothing but its session and time */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.undef, null, null, time);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        FileAttachment attachment = new FileAttachment(file);
        attachment.setDisplayName(displayName);
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.file, null, attachment, System.currentTimeMillis());
    }

    /** a message of the app's own kind: the attachment carries it */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, com.netease.nimlib.sdk.msg.attachment.MsgAttachment attachment) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.custom, null, attachment, System.currentTimeMillis());
    }

    /** a tip shown in the session (its text set by the caller) */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.tip, null, null, System.currentTimeMillis());
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.location, address,
                new com.netease.nimlib.sdk.msg.attachment.LocationAttachment(latitude, longitude, address), System.currentTimeMillis());
    }

    /** A voice clip of the given length in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.audio, null,
                new com.netease.nimlib.sdk.msg.attachment.AudioAttachment(file, duration), System.currentTimeMillis());
    }
}
