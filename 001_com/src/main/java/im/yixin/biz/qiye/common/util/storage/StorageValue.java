package im.yixin.biz.qiye.common.util.storage;

/**
 * A storage folder type: the folder's name and its second setting (the types give 0).
 */
public class StorageValue {
    public final String path;
    public final int size;

    public StorageValue(String path, int size) {
        this.path = path;
        this.size = size;
    }
}
