package im.yixin.biz.qiye.common.util.storage;

/** The older app's log folder under its storage root (StorageUtil). */
public class LogStorage {

    /** The log folder; made if missing. */
    public static String getLogDir() {
        return StorageUtil.getDirectory("log");
    }
}
