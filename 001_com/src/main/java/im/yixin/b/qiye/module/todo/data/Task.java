package im.yixin.b.qiye.module.todo.data;

import java.io.Serializable;
import java.util.List;

/**
 * A task as the server sends it and the tasks table keeps it: status 0 unread, 1 in progress, 2 completed, 3 closed;
 * a task the server reports deleted no longer exists (the caches and the table drop it). A clone shares its lists with
 * the task it copies (a change request replaces the list it changes).
 */
public class Task implements Serializable, Cloneable {
    private String mac;
    private boolean deleted;
    private long id;
    private List<Long> labelIds;
    private List<Long> receivers;
    private List<Long> receiversDone;
    private List<Long> copyers;
    private List<Long> newReceivers;
    private String content;
    private int contentType;
    private String voiceUrl;
    private long voiceSize;
    private long voiceTime;
    private long deadline;
    private int status;
    private int priority;
    private long sender;
    private long time;
    private int type;
    private long commentCount;
    private String extra;
    private long alarmTime;
    private String remark;
    private long createTime;
    private long receiveTime;
    private long finishTime;
    private String attachment;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean exist() {
        return !deleted;
    }

    public boolean complete() {
        return status >= 2;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public List<Long> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<Long> receivers) {
        this.receivers = receivers;
    }

    public List<Long> getReceiversDone() {
        return receiversDone;
    }

    public void setReceiversDone(List<Long> receiversDone) {
        this.receiversDone = receiversDone;
    }

    public List<Long> getCopyers() {
        return copyers;
    }

    public void setCopyers(List<Long> copyers) {
        this.copyers = copyers;
    }

    public List<Long> getNewReceivers() {
        return newReceivers;
    }

    public void setNewReceivers(List<Long> newReceivers) {
        this.newReceivers = newReceivers;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public long getVoiceSize() {
        return voiceSize;
    }

    public void setVoiceSize(long voiceSize) {
        this.voiceSize = voiceSize;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    @Override
    public Task clone() {
        try {
            return (Task) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
