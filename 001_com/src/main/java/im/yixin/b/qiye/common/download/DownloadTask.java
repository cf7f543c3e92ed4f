package im.yixin.b.qiye.common.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One transfer of a mail attachment, run by DownloadManager off the main thread: an attachment with request
 * headers is uploaded (its file is the request's body, sent with the headers and the mail session's cookie), any
 * other is downloaded from its address to its path. The listener hears the task's events on the main thread.
 */
public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public DownloadListener2 listener;

    final EmailAttachment attachment;
    private volatile boolean cancelled;

    DownloadTask(EmailAttachment attachment) {
        this.attachment = attachment;
    }

    public void start() {
        DownloadManager.execute(this);
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        post(WorkerEvent.TASK_START);
        try {
            if (!TextUtils.isEmpty(attachment.getHeaders())) {
                post(WorkerEvent.TASK_COMPLETE, upload());
            } else if (download()) {
                post(WorkerEvent.TASK_COMPLETE, attachment.getPath());
            } else {
                post(WorkerEvent.TASK_FAILED);
            }
        } catch (Exception e) {
            post(WorkerEvent.TASK_FAILED);
        }
    }

    /** the server's answer, or null when it did not take the file */
    private String upload() throws Exception {
        HttpURLConnection connection = open();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            JSONObject headers = JSON.parseObject(attachment.getHeaders());
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            if (!TextUtils.isEmpty(attachment.getContentType())) {
                connection.setRequestProperty("Content-Type", attachment.getContentType());
            }
            connection.setFixedLengthStreamingMode(attachment.getSize());
            OutputStream body = connection.getOutputStream();
            copy(new FileInputStream(attachment.getPath()), body, attachment.getSize());
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            copy(connection.getInputStream(), answer, -1);
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private boolean download() throws Exception {
        File file = new File(attachment.getPath());
        File part = new File(attachment.getPath() + ".part");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        HttpURLConnection connection = open();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLength() > 0 ? connection.getContentLength() : attachment.getSize();
            copy(connection.getInputStream(), new FileOutputStream(part), total);
            return !cancelled && part.renameTo(file);
        } finally {
            connection.disconnect();
            part.delete();
        }
    }

    private HttpURLConnection open() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(attachment.getUrl()).openConnection();
        if (!TextUtils.isEmpty(attachment.getCookie())) {
            connection.setRequestProperty("Cookie", attachment.getCookie());
        }
        return connection;
    }

    /** copies in to out and closes both; with a known total (not -1) it tells the listener how far it is */
    private void copy(InputStream in, OutputStream out, long total) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while (!cancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    post(WorkerEvent.TASK_RUNNING, done, total);
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void post(final WorkerEvent event, final Object... args) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !cancelled) {
                    listener.onEvent(event, args);
                }
            }
        });
    }
}
