package im.yixin.b.qiye.module.session.helper;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;

/**
 * Fetches the original pictures of image messages, one task per picture (keyed by BitmapDecoder2.getOriginKey, its
 * message's uuid in downloadingUuids while it runs); toggling a picture being fetched cancels it. A fetched picture
 * becomes the attachment's local file. The listeners hear of progress and of the end on the main thread.
 */
public class OriginImageDownloadManager {

    public interface DownloadListener2 {
        void onDownloadSuccess(IMMessage message);

        void onDownloadFailed();
    }

    public interface ProgressListener {
        void onProgress(IMMessage message, long currentSize, long totalSize);
    }

    public final class DownloadTask implements Runnable {
        public final AtomicBoolean cancelled = new AtomicBoolean();
        private final IMMessage message;
        private final String key;

        DownloadTask(IMMessage message, String key) {
            this.message = message;
            this.key = key;
        }

        @Override
        public void run() {
            FileAttachment attachment = (FileAttachment) message.getAttachment();
            File file = new File(StorageHelper.getWritePath(FileNameUtil.generateName() + "." + attachment.getExtension(),
                    StorageFileType.TYPE_IMAGE));
            boolean done = false;
            try {
                URLConnection connection = new URL(attachment.getUrl()).openConnection();
                long total = connection.getContentLengthLong() > 0 ? connection.getContentLengthLong() : attachment.getSize();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    long current = 0;
                    int len;
                    while (!cancelled.get() && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        final long currentSize = current;
                        final long totalSize = total;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (ProgressListener listener : new ArrayList<>(progressListeners)) {
                                    listener.onProgress(message, currentSize, totalSize);
                                }
                            }
                        });
                    }
                }
                done = !cancelled.get();
            } catch (Exception e) {
                done = false;
            }
            if (tasks.remove(key, this)) {
                downloadingUuids.remove(message.getUuid());
            }
            if (done) {
                attachment.setPath(file.getAbsolutePath());
            } else {
                file.delete();
            }
            if (cancelled.get()) {
                return;
            }
            final boolean success = done;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener2 listener : new ArrayList<>(downloadListeners)) {
                        if (success) {
                            listener.onDownloadSuccess(message);
                        } else {
                            listener.onDownloadFailed();
                        }
                    }
                }
            });
        }
    }

    private static OriginImageDownloadManager instance;

    public final List<DownloadListener2> downloadListeners = new ArrayList<>();
    public final List<ProgressListener> progressListeners = new ArrayList<>();
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final Set<String> downloadingUuids = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized OriginImageDownloadManager getInstance() {
        if (instance == null) {
            instance = new OriginImageDownloadManager();
        }
        return instance;
    }

    /** starts fetching the message's original picture, or cancels the fetch under way */
    public void toggleDownload(IMMessage message) {
        String key = BitmapDecoder2.getOriginKey(message);
        DownloadTask running = tasks.get(key);
        if (running != null) {
            running.cancelled.set(true);
            tasks.remove(key);
            downloadingUuids.remove(message.getUuid());
            return;
        }
        DownloadTask task = new DownloadTask(message, key);
        tasks.put(key, task);
        downloadingUuids.add(message.getUuid());
        executor.execute(task);
    }
}
