/*
 * Holds one favorite record, passed to the favorites table helpers and serialized as JSON, with
 * plain getters and setters for each field. init fills a new record from an IM message. It maps
 * the session to a source code and the message type to a favor type, and it records the sender,
 * group, uuid and times. It stores the message body as a JSON string built by jsonForMsgAttach.
 * New records start in the offline-normal state with no server id, which FavorManager checks when
 * deciding whether a delete must reach the server.
 */
package im.yixin.b.qiye.module.favor.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.session.extension.AppAideBaseAttachment;
import im.yixin.b.qiye.module.session.extension.CustomAttachment;
import im.yixin.b.qiye.module.session.extension.LinkAttachment;
import im.yixin.b.qiye.module.session.extension.MergeMsgsAttachment;

import java.io.Serializable;

/**
 * 收藏数据
 */
public class FavorModel implements Serializable {

    /**
     * 服务端id
     */
    long id;

    /**
     * 用户id
     */
    long userId;

    /**
     * 收藏的消息类型
     * 见{@link FavorConstants} TYPE_*
     */
    int type;

    /**
     * 收藏的来源端
     * 见{@link FavorConstants} SRC_*
     */
    int source;
    /**
     * 来源的用户id
     */
    String fromUid;
    /**
     * 来源的团队id
     */
    String fromGid;

    /**
     * 收藏的创建时间
     */
    long createTime;

    /**
     * 消息的uuid
     */
    String msgUUID;

    /**
     * 消息的创建时间
     */
    long msgTime;

    /**
     * 收藏的内容
     */
    String content; // json

    /**
     * 此收藏的状态，对本地及服务器的同步依据
     * 见{@link FavorConstants} STATUS_*
     */
    int state;

    /**
     * 用于搜索的字段，不参与 JSON 序列化
     */
    @JSONField(serialize = false)
    String searchKey;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromGid() {
        return fromGid;
    }

    public void setFromGid(String fromGid) {
        this.fromGid = fromGid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMsgUUID() {
        return msgUUID;
    }

    public void setMsgUUID(String msgUUID) {
        this.msgUUID = msgUUID;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public String toString() {
        // Prints only content, id, msgUUID and state.
        return "FavorModel{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", msgUUID='" + msgUUID + '\'' +
                ", state=" + state +
                '}';
    }

    // ========收藏本地操作=======

    /**
     * 初始化相关变量信息
     * @param msg 被收藏的消息
     */
    public void init(IMMessage msg) {
        // Type and source are derived from the message first. fromGid is set only for team
        // sessions, so for other sessions it stays at its default null.
        setType(getFavorType(msg));
        setSource(getFavorSource(msg));
        // 从哪里来
        setFromUid(msg.getFromAccount());
        if (msg.getSessionType() == SessionTypeEnum.Team) {
            setFromGid(msg.getSessionId());
        }
        // The message uuid is the key FavorManager uses to find an existing favorite for the same
        // message.
        setMsgUUID(msg.getUuid());
        // msgTime comes from the message itself, while createTime below records when the favorite
        // was made.
        setMsgTime(msg.getTime());
        setContent(jsonForMsgAttach(msg));
        // Every new record starts as a local add with ID_EMPTY, the marker FavorManager checks
        // before sending a server delete.
        setState(FavorConstants.STATUS_OFFLINE_NORMAL);
        setCreateTime(System.currentTimeMillis());
        setId(FavorConstants.ID_EMPTY);
        // The account id is parsed as a long, so a non-numeric id throws NumberFormatException and
        // leaves the model partly filled.
        setUserId(Long.parseLong(AccountHelper.getUserId()));

    }

    /**
     * 收藏来源端
     */
    private int getFavorSource(IMMessage message) {
        int sourceId;
        switch (message.getSessionType()) {
            case P2P:
                // In a P2P session the sender account "1" is classed as the aide source (3), and
                // any other sender is P2P (1). A team session is 2, and every other session type
                // falls back to 0.
                boolean isAide = TextUtils.equals("1", message.getFromAccount());
                sourceId = isAide ? FavorConstants.SRC_AIDE : FavorConstants.SRC_P2P;
                break;
            case Team:
                sourceId = FavorConstants.SRC_TEAM;
                break;
            default:
                sourceId = 0;
                break;
        }
        return sourceId;
    }

    /**
     * 收藏的消息类型
     */
    private int getFavorType(IMMessage msg) {
        // 转换消息类型
        int type = 0;
        // Standard message types map directly. Custom messages map by attachment type: 1 to OA, 2
        // to link, 4 to third-party and 10 to merge. Any other custom type, and any message type
        // not listed, leaves 0.
        switch (msg.getMsgType()) {
            case text:
                type = FavorConstants.TYPE_TEXT;
                break;
            case image:
                type = FavorConstants.TYPE_PIC;
                break;
            case audio:
                type = FavorConstants.TYPE_AUDIO;
                break;
            case location:
                type = FavorConstants.TYPE_LOCATION;
                break;
            case file:
                type = FavorConstants.TYPE_FILE;
                break;
            case custom:
                // 需要处理自定义消息
                try {
                    CustomAttachment attachment = (CustomAttachment) msg.getAttachment();
                    if (attachment != null) {
                        switch (attachment.getType()) {
                            case 1:
                                type = FavorConstants.TYPE_OA;
                                break;
                            case 2:
                                type = FavorConstants.TYPE_LINK;
                                break;
                            case 4:
                                type = FavorConstants.TYPE_THIRD;
                                break;
                            case 10:
                                type = FavorConstants.TYPE_MERGE;
                                break;
                        }
                    }
                } catch (ClassCastException e) {
                    // 非自定义附件，类型保持为 0
                }
                break;
        }
        return type;
    }

    /**
     * 返回msg的attach的Json
     */
    private String jsonForMsgAttach(IMMessage msg){
        // Starts empty, so message types without a branch and missing attachments store an empty
        // string as content.
        String json = "";
        switch (msg.getMsgType()) {
            case text:
                // Text has no attachment, so its body is wrapped in a TextAttach and serialized
                // with fastjson.
                TextAttach attach = new TextAttach();
                String content = msg.getContent();
                attach.setMsg(content);
                json = JSON.toJSONString(attach);
                break;
            case image:
                ImageAttachment imageAttachment = (ImageAttachment) msg.getAttachment();
                if (imageAttachment != null) {
                    // Each SDK attachment class serializes itself through its own toJson, called
                    // with false in every branch.
                    json = imageAttachment.toJson(false);
                }
                break;
            case audio:
                AudioAttachment audioAttachment = (AudioAttachment) msg.getAttachment();
                if (audioAttachment != null) {
                    json = audioAttachment.toJson(false);
                }
                break;
            case location:
                LocationAttachment locationAttachment = (LocationAttachment) msg.getAttachment();
                if (locationAttachment != null) {
                    json = locationAttachment.toJson(false);
                }
                break;
            case file:
                FileAttachment fileAttachment = (FileAttachment) msg.getAttachment();
                if (fileAttachment != null) {
                    json = fileAttachment.toJson(false);
                }
                break;
            case custom:
                // This path checks instanceof rather than catching, so a non-custom attachment
                // yields empty content. The inner casts to the subclass are unchecked and throw
                // ClassCastException if the type code and class disagree.
                CustomAttachment customAttachment = msg.getAttachment() instanceof CustomAttachment
                        ? (CustomAttachment) msg.getAttachment() : null;
                if (customAttachment != null) {
                    switch (customAttachment.getType()) {
                        case 2:
                            LinkAttachment link = (LinkAttachment) customAttachment;
                            // Only the payload object is stored, not the attachment wrapper: the
                            // link, the app-aide data for types 1 and 4, or the merged-message
                            // data.
                            json = JSON.toJSONString(link.getLink());
                            break;
                        case 1:
                        case 4:
                            AppAideBaseAttachment appAide = (AppAideBaseAttachment) customAttachment;
                            json = JSON.toJSONString(appAide.getAppAide());
                            break;
                        case 10:
                            MergeMsgsAttachment mergeAttach = (MergeMsgsAttachment) customAttachment;
                            json = JSON.toJSONString(mergeAttach.getMergeMsgsData());
                            break;
                    }
                }
                break;
        }
        return json;
    }
}
