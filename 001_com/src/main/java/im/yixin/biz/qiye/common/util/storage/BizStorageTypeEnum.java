/*
 * Names the media storage folder types, each building a StorageValue from a folder name and 0.
 */
package im.yixin.biz.qiye.common.util.storage;

/**
 * 存储媒体数据文件夹类型
 */
public enum BizStorageTypeEnum {
    LOGTYPE("log", 0),
    IMAGE("image", 0),
    SDK("sdk", 0),
    FILE("file", 0),
    TEMP("temp", 0);

    public StorageValue value;

    BizStorageTypeEnum(String p, int s) {
        value = new StorageValue(p, s);
    }
}
