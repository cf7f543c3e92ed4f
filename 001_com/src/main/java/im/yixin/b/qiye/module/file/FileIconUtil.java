package im.yixin.b.qiye.module.file;

import com.sysarix.kuasheng.common.kit.util.FileIcons;

/**
 * The icon of a file row, by the file name's extension: the app's file icons.
 */
public class FileIconUtil {

    public static int getIconResId(String fileName) {
        return FileIcons.INSTANCE.smallIcon(fileName);
    }
}
