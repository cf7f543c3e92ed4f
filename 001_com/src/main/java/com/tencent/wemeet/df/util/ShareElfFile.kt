package com.tencent.wemeet.df.util

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * An ELF file (what dex2oat writes an optimized dex as) opened and its header checked: magic, class
 * (32/64 bit) and data encoding. Throws IOException for anything else.
 */
class ShareElfFile(file: File) : Closeable {

    private val raf = RandomAccessFile(file, "r")

    /** ELFCLASS32 (1) or ELFCLASS64 (2). */
    val elfClass: Int

    /** ELFDATA2LSB (1) or ELFDATA2MSB (2). */
    val dataEncoding: Int

    init {
        try {
            val ident = ByteArray(EI_NIDENT)
            raf.readFully(ident)
            if (getFileTypeByMagic(ident) != FILE_TYPE_ELF) {
                throw IOException("not an ELF file: $file")
            }
            elfClass = ident[4].toInt()
            dataEncoding = ident[5].toInt()
            if (elfClass !in 1..2 || dataEncoding !in 1..2) {
                throw IOException("bad ELF header (class $elfClass, data $dataEncoding): $file")
            }
        } catch (e: IOException) {
            raf.close()
            throw e
        }
    }

    override fun close() {
        raf.close()
    }

    companion object {
        const val FILE_TYPE_OTHERS = -1
        const val FILE_TYPE_ELF = 1
        const val FILE_TYPE_DEX = 2
        private const val EI_NIDENT = 16

        /** 1: an ELF file, 2: a dex file, -1: anything else (or too short to tell). */
        @Throws(IOException::class)
        fun getFileTypeByMagic(file: File): Int {
            val magic = ByteArray(4)
            FileInputStream(file).use { input ->
                if (input.read(magic) < magic.size) {
                    return FILE_TYPE_OTHERS
                }
            }
            return getFileTypeByMagic(magic)
        }

        private fun getFileTypeByMagic(magic: ByteArray): Int = when {
            magic[0] == 0x7F.toByte() && magic[1] == 'E'.code.toByte() && magic[2] == 'L'.code.toByte() &&
                magic[3] == 'F'.code.toByte() -> FILE_TYPE_ELF
            magic[0] == 'd'.code.toByte() && magic[1] == 'e'.code.toByte() && magic[2] == 'x'.code.toByte() &&
                magic[3] == '\n'.code.toByte() -> FILE_TYPE_DEX
            else -> FILE_TYPE_OTHERS
        }
    }
}
