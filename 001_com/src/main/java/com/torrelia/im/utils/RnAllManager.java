package com.torrelia.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sysarix.lib.util.LogUtil;
import com.torrelia.im.db.model.AppModel;
import com.torrelia.im.module.business.appmodule.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RnAllManager {
    public static final RnAllManager INSTANCE = new RnAllManager();

    private static final String TAG = "RnAllManager";

    private final List<AppModel> versionData = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RnAllManager() {
    }

    /** the gateway's latest list of app modules */
    public synchronized void setVersionData(List<AppModel> list) {
        versionData.clear();
        if (list != null) {
            versionData.addAll(list);
        }
    }

    /** the gateway's latest modules by module id */
    public synchronized HashMap<String, AppModel> getNewVersionData() {
        HashMap<String, AppModel> map = new HashMap<>();
        for (AppModel model : versionData) {
            map.put(model.getModuleId(), model);
        }
        return map;
    }

    /**
     * Opens a module in the module host. A downloaded package not yet unpacked is unpacked first
     * (off the main thread, its progress in percent to the listener); a module with neither its
     * bundle nor its package goes to the host as it is, which sends it to the download page.
     */
    public void jumpRnModuleActivity(final Activity activity, final AppModel appModel, final ProgressListener listener) {
        if (appModel == null) {
            return;
        }
        if (appModel.isLocalVersion() || new File(FilePathUtils.getBundlePath(appModel.getFolderName())).exists()
                || appModel.getPackageUrl() == null
                || !new File(FilePathUtils.getDownloadPath(appModel.getPackageUrl())).exists()) {
            startHost(activity, appModel);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    unzip(new File(FilePathUtils.getDownloadPath(appModel.getPackageUrl())),
                            new File(FilePathUtils.getFolderPath(appModel.getFolderName())), listener);
                } catch (IOException e) {
                    LogUtil.debug(TAG, "unpacking " + appModel.getModule() + " failed: " + e.getMessage());
                    // The bad package goes too, so the next open sends the module to the download page.
                    FileUtils.deleteFolder(FilePathUtils.getFolderPath(appModel.getFolderName()));
                    new File(FilePathUtils.getDownloadPath(appModel.getPackageUrl())).delete();
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startHost(activity, appModel);
                    }
                });
            }
        }).start();
    }

    private void startHost(Activity activity, AppModel appModel) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("obj", appModel);
        activity.startActivity(intent);
    }

    private void unzip(File zip, File folder, final ProgressListener listener) throws IOException {
        String folderPath = folder.getCanonicalPath();
        try (ZipFile zipFile = new ZipFile(zip)) {
            int total = zipFile.size();
            int done = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(folderPath) && !targetPath.startsWith(folderPath + File.separator)) {
                    throw new IOException("entry outside module folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                done++;
                if (listener != null) {
                    final int progress = done * 100 / total;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
