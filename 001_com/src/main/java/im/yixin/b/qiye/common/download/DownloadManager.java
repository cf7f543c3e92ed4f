package im.yixin.b.qiye.common.download;

import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The mail attachments' transfers (uploads and downloads, DownloadTask), one task per attachment's path, run
 * a few at a time; a task is the attachment's until removed.
 */
public class DownloadManager {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();

    /** the attachment's task, made if it has none */
    public static DownloadTask createTask(EmailAttachment attachment) {
        DownloadTask task = TASKS.get(attachment.getPath());
        if (task == null) {
            task = new DownloadTask(attachment);
            TASKS.put(attachment.getPath(), task);
        }
        return task;
    }

    /** the attachment's task, or null */
    public static DownloadTask getTask(EmailAttachment attachment) {
        return TASKS.get(attachment.getPath());
    }

    /** drops the attachment's task, stopping it if it still runs */
    public static void remove(EmailAttachment attachment) {
        DownloadTask task = TASKS.remove(attachment.getPath());
        if (task != null) {
            task.cancel();
        }
    }

    static void execute(DownloadTask task) {
        EXECUTOR.execute(task);
    }
}
