package im.yixin.biz.qiye.common.util.storage;

import java.io.File;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * Named folders of the older app under its storage root (StorageHelper); the caches settings empties: its temporary
 * files, the "rpg" folder, and the app's own cache folder (where the image loader keeps its pictures).
 */
public class StorageUtil {

    /** The folder of the given name under the storage root; made if missing. */
    public static String getDirectory(String name) {
        File dir = new File(StorageHelper.getDirectory(true), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The folder of the pictures the app writes (camera shots, stickers). */
    public static String getImageDir() {
        return getDirectory("image");
    }

    /** The storage root itself (StorageHelper's), made if missing. */
    public static String getRootDir() {
        return StorageHelper.getDirectory(true);
    }

    public static String getCachePath() {
        return getDirectory(StorageFileType.TYPE_TEMP.folder);
    }

    public static String getRpgCachePath() {
        return getDirectory("rpg");
    }

    public static String getDataCachePath() {
        return AccountHelper.getContext().getCacheDir().getAbsolutePath();
    }
}
