/*
 * Describes one message item as a serializable bean of strings, primitives and one nullable
 * Integer, each reached through its own getter and setter. copy builds a new instance field by
 * field, so a caller can change the copy without touching the source. toString prints every field.
 * A field added later has to be added to both copy and toString by hand, or it will be dropped
 * from copies and missing from the printed form.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

import java.io.Serializable;

/**
 * Serialization works here because every field is a primitive, a String or an Integer; a field of
 * a type that is not serializable would make writing an instance fail with
 * NotSerializableException.
 */
public class ItemAssistant implements Serializable{

    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;


    /**
     * These four longs and the other primitive fields start at 0, so an unset value reads the same
     * as an explicit 0. The setters accept any value and do not enforce the codes listed in the
     * field comments.
     */
    private long readStatus;
    private long handleStatus;
    private long id;
    private long messageDate;
    /**
     * 链接路由
     */
    private String url;

    /**
     * 路由标识，1电子配件，2采购
     */
    private String flag;

    /**
     * 外链跳转的查询参数
     */
    private String bizJson;
    /**
     * 是否允许点击，0-否，1-是
     */
    private long isClick;

    /**
     * 消息类型，0-电子配件，1-采购任务单
     */
    private long messageTypeId;
    /**
     * 0通知，1待办
     */
    private long type;
    /**
     * 消息类型 eg 电子配件，采购
     */
    private String messageType;

    /**
     * Stored as given; nothing in this class converts or range-checks the color value.
     */
    private int messageTypeColor;

    /**
     * 消息分类的图标
     */
    private String messageTypeIcon;

    private String form;

    private long businessType;

    private String detailsId;
    /**
     * 数据来源，0推送，1查询我的
     */
    private long dataSource;
    /**
     * 备注
     */
    private String note;
    /**
     * Kept separate from url; this class never chooses between the two, it only stores and copies
     * both.
     */
    private String mobileUrl;

    /**
     * Separate from id; copy and toString carry both, and nothing here keeps them in step.
     */
    private long messageId;

    /**
     * This is the only boolean field, so its getter uses the isShowTime form rather than
     * getShowTime, following the JavaBeans naming convention that bean-based mappers use to find
     * the property.
     */
    private boolean showTime;
    /**
     * 是否退订 0不是，1是
     */
    private int unsubscribeStatus;

    /**
     * 特别关注状态：
     * 0：未特别关注，
     * 1：已特别关注
     */
    private  int attentionStatus;

    /**
     * 消息模板 编码(用于指定仔业务数据模板)
     */
    private  int templateCode;


    /**
     *
     * 用户 退订状态   0：订阅  1：退订
     */
    private  int userUnsubscribeStatus;

    /**
     * 是否手动已读 1手动业务 0.非手动
     */
    private Integer readType;



    public long getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(long readStatus) {
        this.readStatus = readStatus;
    }

    public long getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(long handleStatus) {
        this.handleStatus = handleStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(long messageDate) {
        this.messageDate = messageDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getIsClick() {
        return isClick;
    }

    public void setIsClick(long isClick) {
        this.isClick = isClick;
    }


    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getBusinessType() {
        return businessType;
    }

    public void setBusinessType(long businessType) {
        this.businessType = businessType;
    }

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBizJson() {
        return bizJson;
    }

    public void setBizJson(String bizJson) {
        this.bizJson = bizJson;
    }

    public long getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(long messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeIcon() {
        return messageTypeIcon;
    }

    public void setMessageTypeIcon(String messageTypeIcon) {
        this.messageTypeIcon = messageTypeIcon;
    }

    public long getDataSource() {
        return dataSource;
    }

    public void setDataSource(long dataSource) {
        this.dataSource = dataSource;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public int getMessageTypeColor() {
        return messageTypeColor;
    }

    public void setMessageTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getUnsubscribeStatus() {
        return unsubscribeStatus;
    }

    public void setUnsubscribeStatus(int unsubscribeStatus) {
        this.unsubscribeStatus = unsubscribeStatus;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(int templateCode) {
        this.templateCode = templateCode;
    }

    public int getUserUnsubscribeStatus() {
        return userUnsubscribeStatus;
    }

    public void setUserUnsubscribeStatus(int userUnsubscribeStatus) {
        this.userUnsubscribeStatus = userUnsubscribeStatus;
    }

    public int getReadType() {
        // Returns 0 when readType has never been set, because the field is a boxed Integer that
        // starts as null. Returning the field directly from this int method would unbox null and
        // throw NullPointerException.
        return readType != null ? readType : 0;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so once set the field can never be
     * returned to null through this class.
     */
    public void setReadType(int readType) {
        this.readType = readType;
    }

    /**
     * Copies all 28 fields one by one. Strings are shared by reference, which cannot leak changes
     * because String is immutable.
     */
    public ItemAssistant copy(){
        ItemAssistant item = new ItemAssistant();
        item.setId(this.id);
        item.setTitle(this.title);
        item.setContent(this.content);
        item.setIsClick(this.isClick);
        item.setForm(this.form);
        item.setType(this.type);
        item.setBusinessType(this.businessType);
        item.setDetailsId(this.detailsId);
        item.setUrl(this.url);
        item.setFlag(this.flag);
        item.setBizJson(this.bizJson);
        item.setMessageTypeId(this.messageTypeId);
        item.setMessageType(this.messageType);
        item.setMessageTypeIcon(this.messageTypeIcon);
        item.setReadStatus(this.readStatus);
        item.setHandleStatus(this.handleStatus);
        item.setDataSource(this.dataSource);
        item.setNote(this.note);
        item.setMessageDate(this.messageDate);
        item.setMobileUrl(this.mobileUrl);
        item.setMessageTypeColor(this.messageTypeColor);
        item.setMessageId(this.messageId);
        item.setShowTime(this.showTime);
        item.setUnsubscribeStatus(this.unsubscribeStatus);
        item.setAttentionStatus(this.attentionStatus);
        item.setTemplateCode(this.templateCode);
        item.setUserUnsubscribeStatus(this.userUnsubscribeStatus);
        // Reads through getReadType rather than the field. A source whose readType is null
        // therefore yields a copy holding 0, so every copy has a non-null readType.
        item.setReadType(this.getReadType());
        return item;
    }

    @Override
    public String toString() {
        // Also uses getReadType, so an unset readType prints as readType=0, not null.
        return "ItemAssistant{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isClick=" + isClick +
                ", form='" + form + '\'' +
                ", type=" + type +
                ", businessType=" + businessType +
                ", detailsId='" + detailsId + '\'' +
                ", url='" + url + '\'' +
                ", flag='" + flag + '\'' +
                ", bizJson='" + bizJson + '\'' +
                ", messageTypeId=" + messageTypeId +
                ", messageType='" + messageType + '\'' +
                ", messageTypeIcon='" + messageTypeIcon + '\'' +
                ", readStatus=" + readStatus +
                ", handleStatus=" + handleStatus +
                ", dataSource=" + dataSource +
                ", note='" + note + '\'' +
                ", messageDate=" + messageDate +
                ", mobileUrl='" + mobileUrl + '\'' +
                ", messageTypeColor=" + messageTypeColor +
                ", messageId=" + messageId +
                ", unsubscribeStatus=" + unsubscribeStatus +
                ", attentionStatus=" + attentionStatus +
                ", templateCode=" + templateCode +
                ", showTime=" + showTime +
                ", userUnsubscribeStatus=" + userUnsubscribeStatus +
                ", readType=" + getReadType() +
                '}';
    }
}
