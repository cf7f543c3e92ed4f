package im.yixin.app.qiye.common.util.file;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Names for the files the app writes; and the texts the feed takes in: their length in bytes (UTF-8) and the text
 * trimmed of the blanks around it (blank only: empty).
 */
public class FileNameUtil {

    /** a new name no other file has (32 hexadecimal digits, no extension) */
    public static String generateName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int getByteLength(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
