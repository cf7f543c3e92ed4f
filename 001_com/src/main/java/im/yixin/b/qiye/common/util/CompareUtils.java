package im.yixin.b.qiye.common.util;

import java.text.Collator;
import java.util.Locale;

/**
 * Sorting of names as the contact lists show them: by the Chinese collation (pinyin order), and the
 * section letter a name sorts under ("#" for what starts with no letter).
 */
public class CompareUtils {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public static int compareStrings(String a, String b) {
        return COLLATOR.compare(a == null ? "" : a, b == null ? "" : b);
    }

    public static String getInitial(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(text.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        // a Chinese character: the letter of the section it sorts into under the Chinese collation
        String[] bounds = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击", "喀", "垃", "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        String s = String.valueOf(text.charAt(0));
        if (COLLATOR.compare(s, bounds[0]) < 0 || Character.UnicodeScript.of(text.charAt(0)) != Character.UnicodeScript.HAN) {
            return "#";
        }
        for (int i = bounds.length - 1; i >= 0; i--) {
            if (COLLATOR.compare(s, bounds[i]) >= 0) {
                return String.valueOf(letters.charAt(i));
            }
        }
        return "#";
    }
}
