/*
 * Keeps one shared in-memory map of tasks keyed by id, mirrors each change into TasksLocal, and
 * notifies registered Handlers afterwards. buildCache fills the map from the database with tasks
 * whose exist() is true. onHttpsComplete then applies finished HTTP transactions to both the map
 * and the database, and getTask falls back to the database on a cache miss. Every public instance
 * method is synchronized, and the private helpers are reached only from those methods, so the map
 * and listener list are always touched under the instance lock.
 */
package im.yixin.b.qiye.module.todo.data.source;

import android.os.Handler;
import android.os.Message;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.req.DeleteTaskReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskAlarmReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskLabelsReqInfo;
import im.yixin.b.qiye.network.http.req.SetTaskStatusReqInfo;
import im.yixin.b.qiye.network.http.res.FetchTasksResInfo;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksManager {
    /**
     * clear() empties this list, and so does buildCache, so listeners must register after the
     * cache is built.
     */
    List<Handler> mListeners = new ArrayList<>();
    /**
     * Holds only tasks whose exist() is true; objects handed out by getTask and getTasks are these
     * same cached instances.
     */
    Map<Long, Task> mCachedTasks = new HashMap<>();

    private TasksManager() {
    }

    public static TasksManager getInstance() {
        return Inner.instance;
    }

    public synchronized void clear() {
        mListeners.clear();
        mCachedTasks.clear();
    }

    /**
     * build cache
     */
    public synchronized void buildCache() {
        clear();
        List<Task> tasks = TasksLocal.getTasks();
        for (Task task : tasks) {
            if (task.exist()) {
                mCachedTasks.put(task.getId(), task);
            }
        }
    }

    public synchronized void registerListener(Handler handler) {
        mListeners.add(handler);
    }

    public synchronized void unregisterListener(Handler handler) {
        mListeners.remove(handler);
    }

    public synchronized void onHttpsComplete(HttpTrans trans) {
        boolean isTasksUpdate = false;
        // Action codes are matched as plain numbers. Fetch and update take their data from the
        // response, while delete, alarm, status and label changes are applied from the request
        // that was sent. Any other action leaves the cache untouched and sends no notification.
        switch (trans.getAction()) {
            case 2131:
                isTasksUpdate = true;
                onFetchTasks((FetchTasksResInfo) trans.getResData());
                break;
            case 2132:
                isTasksUpdate = true;
                Task task = (Task) trans.getResData();
                onUpdateTask(task);
                break;
            case 2133:
                isTasksUpdate = true;
                onDeleteTask(((DeleteTaskReqInfo) trans.getReqData()).getId());
                break;
            case 2137:
                isTasksUpdate = true;
                onSetTaskAlarm((SetTaskAlarmReqInfo) trans.getReqData());
                break;
            case 2138:
                isTasksUpdate = true;
                onSetTaskStatus((SetTaskStatusReqInfo) trans.getReqData());
                break;
            case 2139:
                isTasksUpdate = true;
                onSetTaskLabels((SetTaskLabelsReqInfo) trans.getReqData());
                break;
            default:
                break;
        }
        if (isTasksUpdate) {
            notifyUpdate();
        }
    }

    /**
     * 设置标签
     */
    private void onSetTaskLabels(SetTaskLabelsReqInfo req) {
        long id = req.getId();
        // The id must already be in the cache. The cached object is changed and then written
        // through TasksLocal.updateTask.
        Task task = mCachedTasks.get(id);
        task.setLabelIds(req.getLabelIds());
        TasksLocal.updateTask(task);
    }

    /**
     * 设置状态
     */
    private void onSetTaskStatus(SetTaskStatusReqInfo req) {
        long id = req.getId();
        // Same cache-then-database write as onSetTaskLabels.
        Task task = mCachedTasks.get(id);
        task.setStatus(req.getStatus());
        TasksLocal.updateTask(task);
    }

    /**
     * 设置提醒时间
     */
    private void onSetTaskAlarm(SetTaskAlarmReqInfo req) {
        long id = req.getId();
        Task task = mCachedTasks.get(id);
        // type 2 clears the alarm
        if (req.getType() == 2) {
            task.setAlarmTime(0);
        } else {
            // Any type other than 2 takes the request's timetag as the new alarm time.
            task.setAlarmTime(req.getTimetag());
        }
        TasksLocal.updateTask(task);
    }

    /**
     * 删除cache和db的任务
     */
    private void onDeleteTask(long id) {
        mCachedTasks.remove(id);
        TasksLocal.deleteTask(id);
    }

    /**
     * 更新cache和db
     */
    private void onFetchTasks(FetchTasksResInfo res) {
        // The response timetag is saved to preferences before the tasks are applied.
        long timeTag = res.getTimetag();
        FNPreferences.TODO_TASKS_TIMETAG.put(timeTag);
        Task[] tasks = res.getTasks().toArray(new Task[0]);
        // refreshCache adds existing tasks to the map and drops the others; updateTask then makes
        // the same split in the database, writing or deleting rows.
        refreshCache(res.getTasks());
        TasksLocal.updateTask(tasks);
    }

    /**
     * 通知更新
     */
    private void notifyUpdate() {
        for (Handler l : mListeners) {
            // Each Handler gets its own Message with what set to 1, since one Message cannot be
            // sent twice.
            Message msg = Message.obtain();
            msg.what = 0x01;
            l.sendMessage(msg);
        }
    }

    private void onUpdateTask(Task res) {
        // The response task replaces any cached entry with the same id, and updateTask then writes
        // it, or deletes its row if exist() is false.
        mCachedTasks.put(res.getId(), res);
        TasksLocal.updateTask(res);
    }

    /**
     * 维护cache删除标签id
     * @param id 被删除的标签id
     */
    public synchronized void onDeleteLabel(long id) {
        // get(0) returns a Long, so comparing it with the long id unboxes it and compares values.
        // Removing the entry leaves an empty list, which getContentValue stores as label 0,
        // matching what TasksLocal.onDeleteLabel writes.
        for (Task task : mCachedTasks.values()) {
            if (task.getLabelIds() != null
                    && task.getLabelIds().size() > 0
                    && task.getLabelIds().get(0) == id) {
                task.getLabelIds().remove(0);
            }
        }
        TasksLocal.onDeleteLabel(id);
        notifyUpdate();
    }

    /**
     * 获取标签下所有满足条件的Tasks
     * @param labelId 标签id
     */
    public synchronized List<Task> getTasks(long labelId) {
        List<Task> tasks = new ArrayList<>();
        // Applies the same filters as TasksLocal.getWhere, but to the cached tasks; the date
        // bounds are fetched again for each task.
        for (Task task : mCachedTasks.values()) {
            if (labelId == SystemLabelType.All.id) {
                if (task.getStatus() < 2) {
                    tasks.add(task);
                }
            } else if (labelId == SystemLabelType.OutOfDate.id) {
                if (task.getDeadline() > 0
                        && task.getDeadline() < DateFormatUtil.getTodayStartTime()
                        && task.getStatus() < 2) {
                    tasks.add(task);
                }
            } else if (labelId == SystemLabelType.Completed.id) {
                if (task.getStatus() >= 2) {
                    tasks.add(task);
                }
            } else if (labelId == SystemLabelType.Today.id) {
                if (task.getDeadline() >= DateFormatUtil.getTodayStartTime()
                        && task.getDeadline() <= DateFormatUtil.getTodayEndTime()
                        && task.getStatus() < 2) {
                    tasks.add(task);
                }
            } else if (labelId == SystemLabelType.In7Days.id) {
                if (task.getDeadline() >= DateFormatUtil.getTodayStartTime()
                        && task.getDeadline() < DateFormatUtil.getIn7DaysEndTime()
                        && task.getStatus() < 2) {
                    tasks.add(task);
                }
            } else {
                if (task.getLabelIds() != null
                        && task.getLabelIds().size() > 0
                        && task.getLabelIds().get(0) == labelId
                        && task.getStatus() < 2) {
                    tasks.add(task);
                }
            }
        }
        return tasks;
    }


    /**
     * 获取所有Tasks
     */
    public synchronized List<Task> getTasks() {
        // The returned list is new, but its Task objects are the cached ones.
        List<Task> tasks = new ArrayList<>(mCachedTasks.values());
        return tasks;
    }

    /**
     * 任务是否存在
     * @param id 任务id
     */
    public synchronized boolean isTaskExist(long id) {
        // It never falls back to the database.
        return mCachedTasks.get(id) != null;
    }

    /**
     * 获取任务
     * @param id 任务id
     */
    public synchronized Task getTask(long id) {
        // On a miss the row is loaded from the database and cached only if exist() is true. A
        // loaded task that does not exist is still returned, and null is returned when no row
        // matches.
        Task task = mCachedTasks.get(id);
        if (task == null) {
            task = TasksLocal.getTask(id);
            if (task != null && task.exist()) {
                mCachedTasks.put(task.getId(), task);
            }
        }
        return task;
    }

    /**
     * 更新缓存
     * @param tasks 任务List
     */
    private void refreshCache(List<Task> tasks) {
        // A null list is ignored.
        if (tasks == null) {
            return;
        }
        for (Task task : tasks) {
            if (task.exist()) {
                mCachedTasks.put(task.getId(), task);
            } else {
                mCachedTasks.remove(task.getId());
            }
        }
    }


    /**
     * Holder class: the instance is created when Inner is first used, on the first getInstance
     * call, and class initialization creates it once.
     */
    static class Inner {
        public static final TasksManager instance = new TasksManager();
    }
}
