package im.yixin.biz.qiye.common.util.storage;

/**
 * The kinds of files the older app stores, each in its own folder under the storage root.
 */
public enum StorageFileType {
    TYPE_AUDIO("audio"),
    TYPE_FILE("file"),
    TYPE_IMAGE("image"),
    TYPE_TEMP("temp");

    public final String folder;

    StorageFileType(String folder) {
        this.folder = folder;
    }
}
