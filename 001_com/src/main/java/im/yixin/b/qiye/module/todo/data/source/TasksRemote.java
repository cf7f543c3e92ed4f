/*
 * Thin wrappers that start task HTTP transactions through FNHttpClient and return them; despite
 * the varargs, each one sends only the first task or id.
 */
package im.yixin.b.qiye.module.todo.data.source;

import android.support.annotation.NonNull;

import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

public class TasksRemote {
    public static FNHttpsTrans getTasks() {
        return FNHttpClient.fetchTasks();
    }

    /**
     * Adding and updating both go through changeTask.
     */
    public static FNHttpsTrans addTasks(@NonNull Task... tasks) {
        return FNHttpClient.changeTask(tasks[0]);
    }

    public static FNHttpsTrans updateTask(@NonNull Task... tasks) {
        return FNHttpClient.changeTask(tasks[0]);
    }

    public static FNHttpsTrans deleteTask(@NonNull long... taskIds) {
        return FNHttpClient.deleteTask(taskIds[0]);
    }
}
