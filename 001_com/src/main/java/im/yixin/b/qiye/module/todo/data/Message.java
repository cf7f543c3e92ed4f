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
}
