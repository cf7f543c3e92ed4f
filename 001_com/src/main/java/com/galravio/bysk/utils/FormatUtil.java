/*
 * Byte and number conversions for a framed binary packet format, plus hex and binary text helpers.
 * generalPackage and generalPackage2 build a frame made of two start bytes of -3 (0xFD), a
 * six-byte id taken from 12 hex characters, a one-byte type, a length field, the body, an XOR
 * checksum over everything before it, and a trailing 13. The two builders differ only in how they
 * write the length. hexString2Bytes does the hex-text parsing for both builders. The byteToInt and
 * byteToLong overloads read big-endian unsigned values from one, two, four or any number of bytes.
 */
package com.galravio.bysk.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FormatUtil {
    public FormatUtil() {
    }

    /**
     * Each byte becomes two lowercase hex digits plus a space, including after the last byte, so
     * {10, -1} gives "0a ff ".
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < b.length; ++i) {
            int tmpInt = b[i] & 255;
            String hex;
            if (tmpInt > 15) {
                hex = Integer.toHexString(tmpInt);
                sb.append(hex);
                sb.append(" ");
            } else {
                sb.append("0").append(Integer.toHexString(tmpInt));
                sb.append(" ");
            }
        }

        return sb.toString();
    }

    // Little-endian: the lowest byte comes first
    public static int[] intToSmallHex(int index, int len) {
        // Pads the hex text on the left to len*2 digits, then reads two-digit pairs from the right
        // end, so index 0x1234 with len 3 becomes "001234" and returns {0x34, 0x12, 0x00}.
        String hexStr = Integer.toHexString(index);

        while(len * 2 - hexStr.length() > 0) {
            hexStr = "0" + hexStr;
        }

        int[] ints = new int[hexStr.length() / 2];

        for(int i = 0; i < ints.length; ++i) {
            // The substring bounds step backwards two digits at a time, which reverses the byte
            // order.
            ints[i] = Integer.valueOf(hexStr.substring(ints.length * 2 - i * 2 - 2, ints.length * 2 - i * 2), 16).intValue();
        }

        return ints;
    }

    // Little-endian: the lowest byte comes first
    public static byte[] intToSmallBytes(int index, int len) {
        // Same conversion as intToSmallHex, but each pair is stored as a signed byte, so a pair of
        // 0xFF becomes -1.
        String hexStr = Integer.toHexString(index);

        while(len * 2 - hexStr.length() > 0) {
            hexStr = "0" + hexStr;
        }

        byte[] bytes = new byte[hexStr.length() / 2];

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(Integer.valueOf(hexStr.substring(bytes.length * 2 - i * 2 - 2, bytes.length * 2 - i * 2), 16) & 255);
        }

        return bytes;
    }

    /**
     * Frame length is the body plus 13 fixed bytes: 2 start, 6 id, 1 type, 2 length, 1 checksum
     * and 1 end. packageId needs at least 12 hex characters and packageType an even, non-empty
     * length; otherwise substring throws, or indexing the null result of hexString2Bytes does.
     */
    public static byte[] generalPackage(byte[] body, String packageId, String packageType) throws UnsupportedEncodingException {
        int allLength = body.length + 13;
        byte[] allBuf = new byte[allLength];
        allBuf[0] = -3;
        allBuf[1] = -3;
        // This log line parses the id a second time only to print its six bytes.
        Log.d("=============", "generalPackage: " + packageId + "|||||" + hexString2Bytes(packageId.substring(0, 2))[0] + "|" + (byte)(Integer.valueOf(packageId.substring(2, 4), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(4, 6), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(6, 8), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(8, 10), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(10, 12), 16) & 255));
        allBuf[2] = hexString2Bytes(packageId.substring(0, 2))[0];
        allBuf[3] = hexString2Bytes(packageId.substring(2, 4))[0];
        allBuf[4] = hexString2Bytes(packageId.substring(4, 6))[0];
        allBuf[5] = hexString2Bytes(packageId.substring(6, 8))[0];
        allBuf[6] = hexString2Bytes(packageId.substring(8, 10))[0];
        allBuf[7] = hexString2Bytes(packageId.substring(10, 12))[0];
        allBuf[8] = hexString2Bytes(packageType)[0];
        // This variant writes 0 as the high length byte and keeps only the low eight bits of
        // body.length, so a 300-byte body is recorded as 44.
        allBuf[9] = 0;
        allBuf[10] = (byte)(body.length & 255);

        int i;
        for(i = 0; i < body.length; ++i) {
            allBuf[i + 11] = body[i];
        }

        // The checksum covers every byte from index 0 up to the one just before it, start bytes
        // included; the 13 written after it lies outside the checksum.
        allBuf[allBuf.length - 2] = getXorValue(allBuf, 0, allBuf.length - 2);
        allBuf[allBuf.length - 1] = 13;
        Log.d("=============", "generalPackage: " + toHexString(allBuf));
        return allBuf;
    }

    /**
     * Collects the remainders of repeated halving, least significant first, then joins them in
     * reverse and left-pads the result to at least 8 digits. For example, 5 gives "00000101",
     * while 300 gives "100101100", which is left as is because it already has 9 digits.
     */
    public static String decToBinary(int indexP) {
        if (indexP != 0) {
            List<Integer> index = new ArrayList();

            while(indexP != 0) {
                int remain = indexP % 2;
                indexP /= 2;
                index.add(remain);
            }

            String binary = "" + index.get(index.size() - 1);

            for(int i = index.size() - 2; i >= 0; --i) {
                binary = binary + index.get(i);
            }

            while(binary.length() < 8) {
                binary = "0" + binary;
            }

            return binary;
        } else {
            return "00000000";
        }
    }

    /**
     * Each character is parsed as a digit, and every 1 adds 2 to the power of its distance from
     * the right end, so "0101" gives 5.0. Other digits add nothing, and a non-digit character
     * throws NumberFormatException.
     */
    public static double binToDecimal(String binStr) {
        char[] charBuf = binStr.toCharArray();
        List<Integer> index = new ArrayList();
        char[] chars = charBuf;
        int length = charBuf.length;

        int i;
        for(i = 0; i < length; ++i) {
            char c = chars[i];
            index.add(Integer.parseInt("" + c));
        }

        double sum = 0.0D;

        for(i = index.size() - 1; i >= 0; --i) {
            double value = index.size() - 1 - i;
            if (index.get(i) == 1) {
                sum += Math.pow(2.0D, value);
            }
        }

        return sum;
    }

    /**
     * Returns the byte read as unsigned, from 0 to 255, so -1 gives 255; the hex round trip leaves
     * that value unchanged.
     */
    public static int byteToInt(byte b) {
        int i = b & 255;
        String hexStr;
        if (i > 15) {
            hexStr = Integer.toHexString(i);
        } else {
            hexStr = "0" + Integer.toHexString(i);
        }

        i = Integer.parseInt(hexStr, 16);
        return i;
    }

    /**
     * Reads b then c as a big-endian unsigned 16-bit value, so (0x01, 0x02) gives 258.
     */
    public static int byteToInt(byte b, byte c) {
        int i = b & 255;
        String hexB;
        if (i > 15) {
            hexB = Integer.toHexString(i);
        } else {
            hexB = "0" + Integer.toHexString(i);
        }

        i = c & 255;
        String hexC;
        if (i > 15) {
            hexC = Integer.toHexString(i);
        } else {
            hexC = "0" + Integer.toHexString(i);
        }

        i = Integer.parseInt(hexB + hexC, 16);
        return i;
    }

    /**
     * Joins every byte as two hex digits, first byte most significant, and parses the result, so
     * {1, 0} gives 256. More than 8 bytes, or 8 bytes with the top bit set, overflow
     * Long.parseLong and throw, and an empty array throws because the string is empty.
     */
    public static long byteToLong(byte[] b) {
        String s = "";

        for(int i = 0; i < b.length; ++i) {
            int tmpInt = b[i] & 255;
            String hex;
            if (tmpInt > 15) {
                hex = Integer.toHexString(tmpInt);
                s = s + hex;
            } else {
                hex = Integer.toHexString(tmpInt);
                s = s + "0" + hex;
            }
        }

        long lx = Long.parseLong(s, 16);
        return lx;
    }

    public static int byteToInt(byte b, byte c, byte d, byte e) {
        int i = b & 255;
        String hexB;
        if (i > 15) {
            hexB = Integer.toHexString(i);
        } else {
            hexB = "0" + Integer.toHexString(i);
        }

        i = c & 255;
        String hexC;
        if (i > 15) {
            hexC = Integer.toHexString(i);
        } else {
            hexC = "0" + Integer.toHexString(i);
        }
        i = d & 255;
        String hexD;
        if (i > 15) {
            hexD = Integer.toHexString(i);
        } else {
            hexD = "0" + Integer.toHexString(i);
        }
        i = e & 255;
        String hexE;
        if (i > 15) {
            hexE = Integer.toHexString(i);
        } else {
            hexE = "0" + Integer.toHexString(i);
        }

        // The eight digits are parsed as a long and then narrowed, so a top byte above 0x7F wraps
        // negative: (0xFF, 0xFF, 0xFF, 0xFF) gives -1.
        i = (int) Long.parseLong(hexB + hexC + hexD + hexE, 16);
        return i;
    }

    public static long byteToLong(byte b, byte c, byte d, byte e) {
        int i = b & 255;
        String hexB;
        if (i > 15) {
            hexB = Integer.toHexString(i);
        } else {
            hexB = "0" + Integer.toHexString(i);
        }

        i = c & 255;
        String hexC;
        if (i > 15) {
            hexC = Integer.toHexString(i);
        } else {
            hexC = "0" + Integer.toHexString(i);
        }
        i = d & 255;
        String hexD;
        if (i > 15) {
            hexD = Integer.toHexString(i);
        } else {
            hexD = "0" + Integer.toHexString(i);
        }
        i = e & 255;
        String hexE;
        if (i > 15) {
            hexE = Integer.toHexString(i);
        } else {
            hexE = "0" + Integer.toHexString(i);
        }

        // Unlike the four-byte byteToInt, this keeps the long, so (0xFF, 0xFF, 0xFF, 0xFF) gives
        // 4294967295.
        long lx = Long.parseLong(hexB + hexC + hexD + hexE, 16);
        return lx;
    }

    /**
     * Returns null for null, empty or odd-length input. Otherwise each pair of characters becomes
     * one byte, high digit first, so "1aFF" gives {0x1A, -1}; case does not matter because the
     * text is upper-cased first.
     */
    public static byte[] hexString2Bytes(String hexString) {
        if (hexString != null && !"".equals(hexString)) {
            if (hexString.length() % 2 != 0) {
                return null;
            } else {
                hexString = hexString.toUpperCase();
                int len = hexString.length() / 2;
                byte[] bytes = new byte[len];
                char[] hexChars = hexString.toCharArray();

                for(int i = 0; i < len; ++i) {
                    int pos = i * 2;
                    // charToByte gives each digit's position in "0123456789ABCDEF", and the high
                    // digit is shifted left four bits before the OR.
                    bytes[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
                }

                return bytes;
            }
        } else {
            return null;
        }
    }

    private static byte charToByte(char c) {
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    /**
     * Identical to generalPackage except that the length takes two bytes, high then low, so a
     * 300-byte body writes 1 and 44.
     */
    public static byte[] generalPackage2(byte[] body, String packageId, String packageType) throws UnsupportedEncodingException {
        int allLength = body.length + 13;
        byte[] allBuf = new byte[allLength];
        allBuf[0] = -3;
        allBuf[1] = -3;
        Log.d("=============", "generalPackage: " + packageId + "|||||" + hexString2Bytes(packageId.substring(0, 2))[0] + "|" + (byte)(Integer.valueOf(packageId.substring(2, 4), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(4, 6), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(6, 8), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(8, 10), 16) & 255) + "|" + (byte)(Integer.valueOf(packageId.substring(10, 12), 16) & 255));
        allBuf[2] = hexString2Bytes(packageId.substring(0, 2))[0];
        allBuf[3] = hexString2Bytes(packageId.substring(2, 4))[0];
        allBuf[4] = hexString2Bytes(packageId.substring(4, 6))[0];
        allBuf[5] = hexString2Bytes(packageId.substring(6, 8))[0];
        allBuf[6] = hexString2Bytes(packageId.substring(8, 10))[0];
        allBuf[7] = hexString2Bytes(packageId.substring(10, 12))[0];
        allBuf[8] = hexString2Bytes(packageType)[0];
        allBuf[9] = (byte)(body.length / 256 & 255);
        allBuf[10] = (byte)(body.length % 256 & 255);

        int i;
        for(i = 0; i < body.length; ++i) {
            allBuf[i + 11] = body[i];
        }

        allBuf[allBuf.length - 2] = getXorValue(allBuf, 0, allBuf.length - 2);
        allBuf[allBuf.length - 1] = 13;
        Log.d("=============", "generalPackage: " + toHexString(allBuf));
        return allBuf;
    }

    /**
     * Starts from body[start] and XORs the next end-1 bytes, so it covers end bytes counted from
     * start; with start 0, end acts as an exclusive index, and {1, 2, 3} with end 3 gives 0.
     */
    private static byte getXorValue(byte[] body, int start, int end) {
        int xor = body[start] & 255;

        for(int i = 1; i < end; ++i) {
            xor ^= body[start + i] & 255;
        }

        return (byte)(xor & 255);
    }

    /**
     * Encodes the string with the platform default charset and writes each byte as two uppercase
     * hex digits separated by spaces, trimming the trailing space, so "AB" gives "41 42".
     */
    public static String str2HexStr(String str)  {

        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
            sb.append(' ');
        }
        return sb.toString().trim();
    }
}
