package com.sysarix.kuasheng.biz.filepreview.util

/** Reads a file header byte as the ASCII character it codes. */
object CharAsciiUtil {
    @JvmStatic
    fun byteAsciiToChar(ascii: Byte): Char {
        return (ascii.toInt() and 0xFF).toChar()
    }
}
