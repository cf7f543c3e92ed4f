package im.yixin.b.qiye.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import im.yixin.b.qiye.common.util.DownloadCallback;

/** Fetches a task's remote file to its local path off the main thread; a failed fetch leaves no file. */
public class DownloadManager2 {
    public static class InstanceHolder {
        public static final DownloadManager2 INSTANCE = new DownloadManager2();
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** fetches the task's file; done, when given, runs on the main thread once the file is saved */
    public void download(final DownloadTask2 task, final Runnable done) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (fetch(task) && done != null) {
                    handler.post(done);
                }
            }
        });
    }

    /** fetches the task's file, telling the callback on the main thread when it starts, and its success or failure */
    public <T extends DownloadTask2> void execute(final T task, final DownloadCallback<T> callback) {
        callback.onStart(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean fetched = fetch(task);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fetched) {
                            callback.onSuccess(task);
                        } else {
                            callback.onFailed(task.getRemoteUrl());
                        }
                    }
                });
            }
        });
    }

    private boolean fetch(DownloadTask2 task) {
        File file = new File(task.getLocalUrl());
        File part = new File(task.getLocalUrl() + ".part");
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(task.getRemoteUrl()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
