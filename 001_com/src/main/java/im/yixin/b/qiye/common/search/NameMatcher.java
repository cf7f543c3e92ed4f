package im.yixin.b.qiye.common.search;

/**
 * Whether a name (or a number shown beside it) matches a search, by the search's name mode
 * (SearchQuery.mode), as TextMatcher matches a text by its type.
 */
public class NameMatcher {

    public static boolean matches(int mode, String name, String keyword) {
        return TextMatcher.match(mode, name, keyword);
    }

    public static boolean contains(int mode, String name, String text) {
        return TextMatcher.match(mode, name, text);
    }
}
