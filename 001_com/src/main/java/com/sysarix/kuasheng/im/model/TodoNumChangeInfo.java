package com.sysarix.kuasheng.im.model;

import java.io.Serializable;

/**
 * 待办数量变化信息
 */
public class TodoNumChangeInfo implements Serializable {
    private int todoCount;
    private long sendTime;
    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }



}
