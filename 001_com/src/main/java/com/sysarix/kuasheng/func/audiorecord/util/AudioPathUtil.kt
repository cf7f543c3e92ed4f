package com.sysarix.kuasheng.func.audiorecord.util

import com.sysarix.kuasheng.common.kit.storage.StorageUtil

/**
 * Folder where voice clips are recorded to and downloaded into.
 */
object AudioPathUtil {

    val audioParentPath: String
        get() = StorageUtil.getAudioPath() ?: ""
}
