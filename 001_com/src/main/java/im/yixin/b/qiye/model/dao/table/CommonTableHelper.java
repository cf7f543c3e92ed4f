/*
 * Prepares text for a LIKE search: escapeSearch prefixes special characters with "/", and
 * assembleSearchWithEscape appends the matching ESCAPE clause.
 */
package im.yixin.b.qiye.model.dao.table;

import android.text.TextUtils;

/**
 * 处理特殊符号转义等操作
 */
public class CommonTableHelper {

    public static final String ESCAPE = "/";

    public static String escapeSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        final String[] searchChars = {
                ESCAPE, "'", "[", "]", "%", "&", "_", "(", ")"
        };
        for (String searchChar : searchChars) {
            // "/" is handled first so that slashes added later are not doubled; for example, "a_b"
            // becomes "a/_b".
            text = text.replace(searchChar, ESCAPE + searchChar);
        }

        return text;
    }

    public static final String assembleSearchWithEscape(String text) {
        return text + " escape '" + ESCAPE + "'";
    }
}
