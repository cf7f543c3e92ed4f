package im.yixin.b.qiye.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update package to its file on a worker thread, then installs it. A failed download
 * leaves no file behind. As the callback of a DownloadManager2 task, it hears the task start, succeed or fail.
 */
public class DownloadCallback<T> implements Runnable {
    private final String savePath;
    private final String url;

    public DownloadCallback() {
        this(null, null);
    }

    public DownloadCallback(String savePath, String url) {
        this.savePath = savePath;
        this.url = url;
    }

    public void onStart(T task) {
    }

    public void onSuccess(T task) {
    }

    public void onFailed(String reason) {
    }

    @Override
    public void run() {
        File file = new File(savePath);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            file.delete();
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        ApkInstaller.install(savePath);
    }
}
