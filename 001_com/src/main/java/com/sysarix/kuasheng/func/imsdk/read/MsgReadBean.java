package com.sysarix.kuasheng.func.imsdk.read;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

/**
 * Read state of one sent message, as the IM server reports it in getReadMsgCount (inside
 * MsgReadResBean.msgList) and as it is kept in the msg_read_table: how many have read it, whether
 * everyone has, and for each @-mentioned user whether that user has read it.
 */
@Entity(tableName = MsgReadConstants.MSG_READ_TABLE)
@TypeConverters(MsgReadConverter.class)
public class MsgReadBean implements Serializable {

    @PrimaryKey
    private long msgId;
    private int readCount;
    private boolean isAllReadFlag;
    @NonNull
    private List<AtUser> atUsrList = new java.util.ArrayList<>();

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isAllReadFlag() {
        return isAllReadFlag;
    }

    public void setAllReadFlag(boolean allReadFlag) {
        isAllReadFlag = allReadFlag;
    }

    @NonNull
    public List<AtUser> getAtUsrList() {
        return atUsrList;
    }

    public void setAtUsrList(@NonNull List<AtUser> atUsrList) {
        this.atUsrList = atUsrList;
    }

    /**
     * An @-mentioned user of the message; isStatus is true once that user has read it.
     */
    public static class AtUser implements Serializable {
        private long userId;
        private boolean isStatus;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }
    }
}
