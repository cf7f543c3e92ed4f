package com.sysarix.kuasheng.common.kit.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

/**
 * The app's storage root (set by StorageUtil.init) with one folder per StorageFileType.
 */
public class ExternalStorage {
    private static final String NO_MEDIA_FILE_NAME = ".nomedia";
    private static ExternalStorage instance;

    private String sdkStorageRoot = null;
    private boolean hasPermission = true;
    private Context context;

    private ExternalStorage() {
    }

    public static synchronized ExternalStorage getInstance() {
        if (instance == null) {
            instance = new ExternalStorage();
        }
        return instance;
    }

    /**
     * An empty or unusable rootPath falls back to the package folder on external storage.
     */
    public void init(Context context, String rootPath) {
        this.context = context;
        hasPermission = checkPermission(context);
        if (!TextUtils.isEmpty(rootPath)) {
            File dir = new File(rootPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir.exists() && !dir.isFile()) {
                sdkStorageRoot = rootPath.endsWith("/") ? rootPath : rootPath + "/";
            }
        }
        if (TextUtils.isEmpty(sdkStorageRoot) && context != null) {
            sdkStorageRoot = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName() + "/";
        }
        createSubFolders();
    }

    private void createSubFolders() {
        if (sdkStorageRoot == null) {
            return;
        }
        File root = new File(sdkStorageRoot);
        if (root.exists() && !root.isDirectory()) {
            root.delete();
        }
        boolean result = true;
        for (StorageFileType type : StorageFileType.values()) {
            result &= makeDirectory(sdkStorageRoot + type.getStoragePath());
        }
        if (result) {
            createNoMediaFile(sdkStorageRoot);
        }
    }

    private boolean makeDirectory(String path) {
        File file = new File(path);
        return file.exists() || file.mkdirs();
    }

    private void createNoMediaFile(String path) {
        File noMedia = new File(path + "/" + NO_MEDIA_FILE_NAME);
        try {
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getDirectoryByDirType(StorageFileType fileType) {
        return sdkStorageRoot + (fileType == null ? "" : fileType.getStoragePath());
    }

    public String getWritePath(String fileName, StorageFileType fileType) {
        return pathForName(fileName, fileType, false);
    }

    /**
     * Empty unless the file already exists.
     */
    public String getReadPath(String fileName, StorageFileType fileType) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return pathForName(fileName, fileType, true);
    }

    private String pathForName(String fileName, StorageFileType type, boolean check) {
        String path = getDirectoryByDirType(type) + (fileName == null ? "" : fileName);
        if (check) {
            File file = new File(path);
            return file.exists() && !file.isDirectory() ? path : "";
        }
        return path;
    }

    /**
     * A root on external storage is ready only while the card is mounted; an internal root always is.
     */
    public boolean isSdkStorageReady() {
        if (sdkStorageRoot == null) {
            return false;
        }
        String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (sdkStorageRoot.startsWith(externalRoot)) {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }
        return true;
    }

    public long getAvailableExternalSize() {
        if (sdkStorageRoot == null) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(sdkStorageRoot);
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Checks the write permission again when it was missing, and creates the folders once granted.
     */
    public boolean checkStorageValid() {
        if (hasPermission) {
            return true;
        }
        hasPermission = checkPermission(context);
        if (hasPermission) {
            createSubFolders();
        }
        return hasPermission;
    }

    private boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
