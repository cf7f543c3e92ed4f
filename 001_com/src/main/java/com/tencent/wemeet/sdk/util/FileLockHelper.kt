package com.tencent.wemeet.sdk.util

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock

/**
 * An exclusive lock on a lock file, held until close (FileUtil.deleteFileSafelyLock holds it while
 * it deletes).
 */
class FileLockHelper private constructor(private val file: RandomAccessFile, private val lock: FileLock) : Closeable {

    override fun close() {
        try {
            lock.release()
        } finally {
            file.close()
        }
    }

    companion object {
        /**
         * Blocks until the lock is had; creates the lock file when it is missing.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getFileLock(lockFile: File): FileLockHelper {
            lockFile.parentFile?.mkdirs()
            val file = RandomAccessFile(lockFile, "rw")
            return try {
                FileLockHelper(file, file.channel.lock())
            } catch (e: IOException) {
                file.close()
                throw e
            }
        }
    }
}
