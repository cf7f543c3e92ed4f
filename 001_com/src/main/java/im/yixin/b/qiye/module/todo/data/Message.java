package im.yixin.b.qiye.module.todo.data;

/**
 * A task message (task_message table). Its type tells the two lists the messages belong to: the
 * tasks one owns (1, the table's default) and the tasks one follows as receiver or copy (2).
 */
public class Message {
    public static final int TYPE_MY_TASK = 1;
    public static final int TYPE_OTHER_TASK = 2;

    public static int getMessageType(boolean isMyTask) {
        return isMyTask ? TYPE_MY_TASK : TYPE_OTHER_TASK;
    }

    private long id;
    private String content;
    private long userId;
    private long time;
    private long taskId;
    private int operate;
    private int taskContentType;
    private int state;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getTaskContentType() {
        return taskContentType;
    }

    public void setTaskContentType(int taskContentType) {
        this.taskContentType = taskContentType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
