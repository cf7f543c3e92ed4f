package im.yixin.b.qiye.common.download;

/**
 * Told of a transfer task's events (WorkerEvent) on the main thread; TASK_RUNNING carries the bytes done and the
 * total, TASK_COMPLETE the server's answer to an upload (null when it refused it) or the saved file's path.
 */
public interface DownloadListener2 {
    void onEvent(WorkerEvent event, Object... args);
}
