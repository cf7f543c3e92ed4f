/*
 * Names the four lifecycle stages a download worker can report.
 */
package im.yixin.b.qiye.common.download;

/**
 * 下载线程事件
 */
public enum WorkerEvent {
    TASK_START,
    TASK_RUNNING,
    TASK_COMPLETE,
    TASK_FAILED
}
