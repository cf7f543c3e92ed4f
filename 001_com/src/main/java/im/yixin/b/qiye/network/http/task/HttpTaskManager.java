/*
 * Process-wide registry of running HTTP tasks, keyed by the trans key. reqHttpTask builds a task
 * through HttpTaskFactory, registers it and runs doRun on the shared http executor. The task later
 * calls onSubmit, which removes the entry and dispatches the trans as a Remote. Dispatch needs the
 * key to still be registered, so removing or cancelling an entry first means a late result is not
 * dispatched. All map access happens under the map's own lock.
 */
package im.yixin.b.qiye.network.http.task;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.network.http.HttpTaskFactory;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.HashMap;

/**
 * http 任务管理类
 */
public class HttpTaskManager implements HttpTask.IStateListener {
    private HashMap<String, HttpTask> mTasks = new HashMap<>();

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, under the
     * JVM's class initialization lock.
     */
    private static class Hoder {
        public static HttpTaskManager instance = new HttpTaskManager();
    }

    public static HttpTaskManager getInstance() {
        return Hoder.instance;
    }

    public HttpTask reqHttpTask(HttpTrans trans) {
        HttpTask task = HttpTaskFactory.create(trans);
        _reqHttp(task);
        return task;
    }

    private void _reqHttp(final HttpTask task) {
        task.setStateListener(this);
        synchronized (mTasks){
            // A second task with the same key replaces the first in the map, and whichever of them
            // submits first consumes the entry.
            mTasks.put(task.getKey(), task);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.doRun();//网络交易中心队列
            }
        };
        AppExecutors.AsyncExecutorHolder.getInstance().httpExecutor.execute(runnable);
    }

    @Override
    public void onSubmit(HttpTrans trans) {
        if (trans == null) return;
        synchronized (mTasks) {
            if (mTasks.containsKey(trans.getKey())) {
                mTasks.remove(trans.getKey());
                Remote r = trans.toRemote();
                boolean needPreDo = trans.needPreDo();
                EventDispatcher.dispatch(r, needPreDo);
            }
        }
    }

    public void removeTask(HttpTrans trans) {
        synchronized (mTasks) {
            if (trans == null) return;
            if (mTasks == null) return;
            if (mTasks.containsKey(trans.getKey())) {
                mTasks.remove(trans.getKey());
            }
        }
    }

    public void cancelTaskForKey(HttpTrans trans) {
        synchronized (mTasks) {
            if (trans == null) return;
            if (mTasks == null) return;
            if (mTasks.containsKey(trans.getKey())) {
                // The entry is removed before cancel, so the task's own later submit finds no
                // entry.
                HttpTask task = mTasks.remove(trans.getKey());
                task.cancel();
            }
        }
    }

    public void cancelAllTask() {
        synchronized (mTasks){
            // Clears the map before calling cancel() on every task, so their later results are ignored.
            HttpTask[] tasks = mTasks.values().toArray(new HttpTask[0]);
            mTasks.clear();
            for (HttpTask task : tasks) {
                task.cancel();//停止所有任务
            }
        }
    }
}
