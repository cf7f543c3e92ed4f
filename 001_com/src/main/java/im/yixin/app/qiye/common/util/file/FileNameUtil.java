package im.yixin.app.qiye.common.util.file;

import java.util.UUID;

/**
 * Names for the files the app writes.
 */
public class FileNameUtil {

    /** a new name no other file has (32 hexadecimal digits, no extension) */
    public static String generateName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
