package com.sysarix.kuasheng.common.kit.storage

/**
 * Kinds of files kept under the app's storage root; each has its own sub-folder and the free space
 * a write of that kind needs.
 */
enum class StorageFileType(val storagePath: String, val storageMinSize: Long = StorageUtil.THRESHOLD_MIN_SPACE) {
    TYPE_AUDIO("audio/"),
    TYPE_FILE("file/"),
    TYPE_IMAGE("image/"),
    TYPE_TEMP("temp/"),
}
