package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.todo.data.Task;

import java.io.Serializable;
import java.util.List;

/**
 * The tasks changed since the timetag asked for (deleted ones among them), and the new timetag.
 */
public class FetchTasksResInfo implements Serializable {
    private long timetag;
    private List<Task> tasks;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }
}
