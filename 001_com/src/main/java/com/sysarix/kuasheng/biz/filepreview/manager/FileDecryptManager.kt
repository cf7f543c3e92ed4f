/*
 * Detects and decrypts protected files in three steps. checkKyeFile classifies a file by its
 * header and, for the encrypted kind, returns two 256-byte blocks as Base64. getRsaKey sends one
 * block to the repository, falls back to the other once, and passes a non-empty result to
 * decodeFile. decodeFile uses that result as an AES key, decrypts everything after the 4096-byte
 * header and writes it to file storage.
 */
package com.sysarix.kuasheng.biz.filepreview.manager

import com.sysarix.kuasheng.biz.filepreview.net.FilePreviewRepository
import com.sysarix.kuasheng.biz.filepreview.net.req.DecryptReq
import com.sysarix.kuasheng.biz.filepreview.util.CharAsciiUtil
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageFileType
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.Base64Utils
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object FileDecryptManager {
    val TAG = "FileDecryptManager"
    private val repository: FilePreviewRepository = FilePreviewRepository()

    private const val aes = "AES"
    private const val aesEcbNoPadding = "AES/ECB/NoPadding"
    /**
     * 加密的文件头
     */
    private const val encrypte = "ENCRYPTE"
    /**
     * Compared with the first 28 bytes only when the 8-byte header does not match.
     */
    private const val decrypt32Byte = "UniDocSafe(www.leagsoft.com)"


    /**
     * 校验文件
     */
    fun checkKyeFile(path: String?, listener: OnCheckKyeFileListener) {
        // The read and the listener call run inside the executor task. A null read means the
        // listener is never called.
        KyExecutor.execute(0) {
            val bytesByFile = FileUtils.getBytesByFile(path) ?: return@execute
            val headStrBuffer = StringBuilder()
            if (bytesByFile.size >= 8) {
                for (i in 0 until 8) {
                    // 得到文件前8位字符
                    headStrBuffer.append(CharAsciiUtil.byteAsciiToChar(bytesByFile[i]))
                }
            }
            val headStr = headStrBuffer.toString()
            if (encrypte == headStr) {
                // An encrypted header on a file under 4096 bytes ends the task with no callback.
                // This check also keeps reads up to index 1535 in range.
                if (bytesByFile.size < 4096) {
                    return@execute
                }
                val rsaArr = ByteArray(256)
                val rsaArr2 = ByteArray(256)
                // Bytes 512 to 767 and 1280 to 1535 become the two blocks that getRsaKey sends for
                // decryption.
                for (i in 512 until 768) {
                    rsaArr[i - 512] = bytesByFile[i]
                }
                for (i in 1280 until 1536) {
                    rsaArr2[i - 1280] = bytesByFile[i]
                }
                val rsa = Base64Utils.encode(rsaArr)
                val rsa2 = Base64Utils.encode(rsaArr2)
                listener.event(0, rsa, rsa2)
            } else {
                val twelveStrBuffer = StringBuilder()
                if (bytesByFile.size >= 28) {
                    for (i in 0 until 28) {
                        twelveStrBuffer.append(CharAsciiUtil.byteAsciiToChar(bytesByFile[i]))
                    }
                }
                val twelveStr = twelveStrBuffer.toString()
                if (decrypt32Byte == twelveStr) {
                    listener.event(1, "", "")
                } else {
                    listener.event(2, null, null)
                }
            }
        }
    }

    /**
     * 解析密文文件
     */
    fun decodeFile(
        path: String,
        ras: String,
        displayName: String,
        listener: OnDecryptFileListener
    ) {
        KyExecutor.execute(0) {
            var out: FileOutputStream? = null
            var ended = false
            try {
                // A null read returns before start, so the listener gets no callback.
                val bytesByFile = FileUtils.getBytesByFile(path) ?: return@execute
                val keyBytes = Base64Utils.decode(ras)
                // The AES key is the first 32 bytes of the decoded result. A shorter result leaves
                // the remaining bytes zero, and extra bytes are ignored.
                val sbt = ByteArray(32)
                val length = keyBytes.size
                for (i in 0 until length) {
                    if (i >= sbt.size) {
                        break
                    }
                    sbt[i] = keyBytes[i]
                }
                // A file under 4096 bytes throws here, and the catch then calls end without a
                // prior start.
                val decryptArr = bytesByFile.copyOfRange(4096, bytesByFile.size)
                // Only whole 16-byte blocks are decrypted. A 10,010-byte body gives 625 blocks,
                // and its last 10 bytes are not written.
                val i = decryptArr.size / 16
                val outDir = StorageUtil.getDirectoryByDirType(StorageFileType.TYPE_FILE)
                val outPath = outDir + displayName
                // outPath is plain concatenation, so a displayName such as ../x is rejected here.
                // The exception reaches the catch, which calls end.
                if (!isInsideDir(outDir.toString(), outPath)) {
                    throw IOException("Invalid file name: $displayName")
                }
                out = FileOutputStream(outPath)
                KyLog.et(
                    TAG,
                    "decodeFile 循环开始"
                )
                listener.start()
                for (j in 0 until i) {
                    val jIndex = j * 16
                    val value = decrypt(decryptArr.copyOfRange(jIndex, j * 16 + 16), sbt)
                    out.write(value)
                    // Progress fires every 256 blocks, reporting byte offsets. For a 10,000-byte
                    // body it reports 0, 4096 and 8192 against 10000.
                    if (jIndex % 4096 == 0) {
                       listener.progress(jIndex, i * 16)
                    }
                }
                // Set before end so that a later failure in close or event does not make the catch
                // call end again.
                ended = true
                listener.end()
                KyLog.et(
                    TAG,
                    "decodeFile 循环结束"
                )
                // Closed before event so the file is complete when the listener opens it. The
                // close in finally then has no effect.
                out.close()
                listener.event(outPath)

            } catch (e: Exception) {
                e.printStackTrace()
                if (!ended) {
                    listener.end()
                }
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments. The appended separator stops /a/files2
     * passing as inside /a/files, and the length check rejects the directory itself.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val basePath = File(baseDir).canonicalPath
        val targetPath = File(path).canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix) && targetPath.length > prefix.length
    }

    /**
     * Builds a new cipher on each call. 2 is Cipher.DECRYPT_MODE, and content must be a multiple
     * of 16 bytes or doFinal throws.
     */
    @Throws(Exception::class)
    fun decrypt(content: ByteArray, key: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(key, aes)
        val cipher = Cipher.getInstance(aesEcbNoPadding)
        cipher.init(2, secretKeySpec)
        return cipher.doFinal(content)
    }

    /**
     * When isFrist is true, rsa2 is sent first, and an empty result retries once with rsa. A
     * second empty result or a failed request is only logged, and the listener is never called.
     */
    fun getRsaKey(
        path: String,
        rsa: String?,
        rsa2: String?,
        isFrist: Boolean,
        displayName: String,
        listener: OnDecryptFileListener
    ) {
        val req = DecryptReq(256, 0, if (isFrist) rsa2 else rsa)
        request({ repository.decrypt(req) }) {
            onSuccess = { r ->
                try {
                    KyLog.i(
                        TAG,
                        "getRsaKey decrypt onSuccess",
                        true
                    )
                    if (StringUtils.isNullOrEmpty(r)) {
                        if (isFrist) {
                            getRsaKey(path, rsa, rsa2, !isFrist, displayName, listener)
                        } else {
                            KyLog.et(
                                TAG,
                                "getRsaKey 无法解密"
                            )
                        }
                    } else {
                        decodeFile(path, r!!, displayName, listener)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KyLog.e(
                        TAG,
                        "getRsaKey decrypt onSuccess e:$e",
                        true
                    )
                }
            }
            onFailed = { code, msg ->
                KyLog.e(
                    TAG,
                    "getRsaKey decrypt onFailed code:${code},msg:$msg",
                    true
                )
            }
            onComplete = {

            }
        }
    }


    /**
     * kyeFileType is 0 for the encrypted header with two Base64 blocks, 1 for the marker file with
     * empty strings, and 2 otherwise with nulls.
     */
    interface OnCheckKyeFileListener {
        fun event(kyeFileType: Int, rsa: String?, rsa2: String?)
    }

    /**
     * Calls arrive as start, then progress, then end, then event with the output path only after a
     * successful write.
     */
    interface OnDecryptFileListener {
        fun event(path: String)
        fun start()
        fun progress(value: Int, total: Int)
        fun end()
    }
}
