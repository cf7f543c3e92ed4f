/*
 * Serializable bean holding a conversation type, a receiver ID and the list of MsgReadBean
 * entries; setters store values as given and getters return them, including the list reference
 * itself.
 */
package com.sysarix.kuasheng.func.imsdk.read;

import java.io.Serializable;
import java.util.List;

public class MsgReadResBean implements Serializable {
    private int convType;
    private long recvId;
    private List<MsgReadBean> msgList;

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }


    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    public List<MsgReadBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgReadBean> msgList) {
        this.msgList = msgList;
    }
}
