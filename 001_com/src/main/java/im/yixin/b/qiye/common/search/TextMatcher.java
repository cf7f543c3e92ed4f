package im.yixin.b.qiye.common.search;

/**
 * Whether a text matches a search's keyword, by the search's match type (SearchQuery.matchType):
 * 0, the keyword anywhere in the text; any other type, the text starting with it. Case is ignored.
 */
public class TextMatcher {

    public static boolean match(int matchType, String text, String keyword) {
        if (text == null || keyword == null) {
            return false;
        }
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        return matchType == 0 ? lower.contains(key) : lower.startsWith(key);
    }
}
