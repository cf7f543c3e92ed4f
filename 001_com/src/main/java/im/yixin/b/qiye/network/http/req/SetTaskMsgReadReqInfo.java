package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class SetTaskMsgReadReqInfo implements Serializable {
    private String mac;
    private long taskId;
    private int type;
    private int messageType;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
