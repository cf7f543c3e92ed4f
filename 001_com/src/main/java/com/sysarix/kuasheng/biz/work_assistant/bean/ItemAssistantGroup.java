/*
 * Holds one message category entry: identifiers and display fields, the top and do-not-disturb
 * flags, the open and done counts, a nullable Long date and one nested ItemAssistant. All fields
 * are set and read through plain accessors with no checks. copy returns an independent instance
 * and duplicates the nested item through ItemAssistant.copy, so a change to one group's item does
 * not reach the other group. There is no toString here.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean;

public class ItemAssistantGroup {
    private long id;
    /**
     * 消息id
     */
    private long messageId;

    /**
     * 消息分类的名称。
     */
    private String messageTitle;
    private long messageTypeId;
    private String messageType;

    /**
     * 消息分类的图标
     */
    private String messageTypeIcon;

    /**
     * 置顶状态 0-解除置顶，1-置顶
     */
    private long isTop;
    /**
     * 免打扰状态，0-关闭免打扰状态，1-开启免打扰状态
     */
    private long noDisturbing;
    /**
     * 标准时间
     */
    private long messageDate;


    /**
     * 未办消息条数
     */
    private long messageNumber;

    /**
     * 已办消息条数
     */
    private long doneNumber;

    /**
     * 内容动态表头
     */
    private String form;

    /**
     * 消息分类颜色
     */

    private int messageTypeColor;

    private String note;

    private long todoType;
    private String messageTip;

    private boolean showTime;

    /**
     * 最新未读消息时间，未设置时按0返回
     */
    private Long noReadMessageDate;

    /**
     * The only mutable nested object; it stays null until set, so any code that reads it must
     * check for null first.
     */
    private ItemAssistant messageVo;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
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

    public long getIsTop() {
        return isTop;
    }

    public void setIsTop(long isTop) {
        this.isTop = isTop;
    }

    public long getNoDisturbing() {
        return noDisturbing;
    }

    public void setNoDisturbing(long noDisturbing) {
        this.noDisturbing = noDisturbing;
    }

    public long getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(long messageDate) {
        this.messageDate = messageDate;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public long getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(long messageNumber) {
        this.messageNumber = messageNumber;
    }

    public long getDoneNumber() {
        return doneNumber;
    }

    public void setDoneNumber(long doneNumber) {
        this.doneNumber = doneNumber;
    }

    public int getMessageTypeColor() {
        return messageTypeColor;
    }

    public void setMessageTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getTodoType() {
        return todoType;
    }

    public void setTodoType(long todoType) {
        this.todoType = todoType;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public long getNoReadMessageDate() {
        // The 0 fallback is required because this method returns a primitive long; returning the
        // null field directly would fail on unboxing with NullPointerException.
        return noReadMessageDate != null ? noReadMessageDate : 0;
    }

    /**
     * Takes a primitive long, so once set the field cannot be cleared back to null.
     */
    public void setNoReadMessageDate(long noReadMessageDate) {
        this.noReadMessageDate = noReadMessageDate;
    }

    public ItemAssistant getMessageVo() {
        return messageVo;
    }

    public void setMessageVo(ItemAssistant messageVo) {
        this.messageVo = messageVo;
    }

    /**
     * Copies all 19 fields. Primitives are copied by value and strings are shared immutable
     * references, while messageVo gets a fresh ItemAssistant of its own.
     */
    public ItemAssistantGroup copy() {
        ItemAssistantGroup item = new ItemAssistantGroup();
        item.setMessageId(this.messageId);
        item.setMessageTitle(this.messageTitle);
        item.setMessageTypeId(this.messageTypeId);
        item.setMessageType(this.messageType);
        item.setMessageTypeIcon(this.messageTypeIcon);
        item.setIsTop(this.isTop);
        item.setNoDisturbing(this.noDisturbing);
        item.setId(this.id);
        item.setMessageDate(this.messageDate);
        item.setMessageNumber(this.messageNumber);
        item.setDoneNumber(this.doneNumber);
        item.setForm(this.form);
        item.setMessageTypeColor(this.messageTypeColor);
        item.setNote(this.note);
        item.setTodoType(this.todoType);
        item.setMessageTip(this.messageTip);
        item.setShowTime(this.showTime);
        // Goes through the getter, so an unset source date becomes a copy whose field holds 0
        // instead of null; the copy never carries a null date.
        item.setNoReadMessageDate(this.getNoReadMessageDate());
        // The check is needed because calling copy on a null messageVo would throw
        // NullPointerException. A null source leaves the copy's messageVo null as well, matching
        // the default of the new instance.
        if(messageVo != null){
            item.setMessageVo(this.messageVo.copy());
        }else {
            item.setMessageVo(null);
        }
        return item;
    }
}
