package im.yixin.biz.qiye.common.util.storage;

import android.content.Context;
import android.os.Environment;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

import java.io.File;

/**
 * Where the older app writes its files: the app's external files folder (its internal one when
 * there is no external storage), one sub-folder per StorageFileType.
 */
public class StorageHelper {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File root() {
        Context context = AppGlobals.get();
        File dir = isAvailable() ? context.getExternalFilesDir(null) : null;
        return dir != null ? dir : context.getFilesDir();
    }

    /** The path to write name under type's folder; the folder is made if missing. */
    public static String getWritePath(String name, StorageFileType type) {
        File dir = new File(root(), type.folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }

    /** The path of name under type's folder (the same place getWritePath gives). */
    public static String getFilePath(String name, StorageFileType type) {
        return getWritePath(name, type);
    }

    /** The storage root, ending in a separator; made when asked and missing. */
    public static String getDirectory(boolean create) {
        File dir = root();
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
