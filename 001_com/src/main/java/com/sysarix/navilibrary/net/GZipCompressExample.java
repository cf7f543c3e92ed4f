package com.sysarix.navilibrary.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipCompressExample {

    public static final String GZIP_ENCODE_UTF_8 = "UTF-8";
    public static final String GZIP_ENCODE_ISO_8859_1 = "ISO-8859-1";

    /**
     * 字符串的压缩
     *
     * @param str      要压缩的字符串
     * @param encoding 字符串的字符编码
     * @return 压缩后的字节数组
     */
    public static byte[] compress(String str, String encoding) {
        // Null or empty input returns null, not an empty array.
        if (str == null || str.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes(encoding));
            // close writes the gzip trailer; reading out before this point would give an
            // incomplete stream.
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        return out.toByteArray();
    }

    /**
     * 使用Gzip压缩字符串
     *
     * @param str 要压缩的字符串
     * @return 压缩后的字节数组
     * @throws IOException
     */
    public static byte[] compress(String str) throws IOException {
        return compress(str, GZIP_ENCODE_UTF_8);
    }

    /**
     * 字节数组的解压
     *
     * @param bytes 要解压的字节数组
     * @return 解压后的字节数组
     */
    public static byte[] uncompress(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        try (GZIPInputStream ungzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at end of stream; a zero-length read just loops again.
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return out.toByteArray();
    }

    /**
     * 字符串的解压
     *
     * @param bytes    要解压的字节数组
     * @param encoding 解压后字符串的字符编码
     * @return 解压后的字符串
     */
    public static String uncompressToString(byte[] bytes, String encoding) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        try (GZIPInputStream ungzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // Decoded only after the whole stream has been read, so a multibyte character split
            // across buffer reads stays intact.
            return out.toString(encoding);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Null is returned both for empty input and for any decompression or decoding failure.
        return null;
    }

    /**
     * 使用gzip进行解压缩
     *
     * @param bytes 解压缩的字节数组
     * @return 解压后的字符串
     */
    public static String uncompressToString(byte[] bytes) {
        return uncompressToString(bytes, GZIP_ENCODE_UTF_8);
    }

    public static byte[] getContent(String filePath) throws IOException {
        File file = new File(filePath);
        long fileSize = file.length();
        /* You cannot create an array using a long type.
           It needs to be an int type.
           Before converting to an int type, check
           to ensure that file is not larger than Integer.MAX_VALUE. */
        if (fileSize > Integer.MAX_VALUE) {
            System.out.println("file too big...");
            return null;
        }
        // The stream is closed whether reading succeeds or fails.
        FileInputStream fi = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) fileSize];

            int offset = 0;
            int numRead = 0;
            // Loops because a single read may return fewer bytes than asked; it stops early on end of
            // file.
            while (offset < buffer.length && (numRead = fi.read(buffer, offset, buffer.length - offset)) >= 0) {
                offset += numRead;
            }
            // Ensure all the bytes have been read in
            if (offset != buffer.length) {
                throw new IOException("Could not completely read file " + file.getName());
            }
            return buffer;
        } finally {
            fi.close();
        }
    }

    /**
     * Local test entry point; it throws a NullPointerException if the file is missing or cannot be
     * decompressed.
     */
    public static void main(String[] args) throws IOException {
        byte[] bytes = getContent("/Users/sample/Downloads/202303301636377150.txt");

        String uncompres = uncompressToString(bytes);

        System.out.println("解压字符串长度：：" + uncompres.length());
        System.out.println("解压字符串后：：" + uncompressToString(bytes));
    }

}
