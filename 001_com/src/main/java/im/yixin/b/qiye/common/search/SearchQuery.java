package im.yixin.b.qiye.common.search;

import java.io.Serializable;

/**
 * A search the contact lists run: the text as typed ({@link #text}, also read as {@link #query}) and the keyword the
 * providers match (the text trimmed and lower-cased), with the name- and text-matching modes (0: contains).
 */
public class SearchQuery implements Serializable {
    public final String text;
    public final String query;
    public final String keyword;
    public int mode;
    public int matchType;

    public SearchQuery(String text) {
        this.text = text;
        this.query = text;
        this.keyword = text == null ? null : text.trim().toLowerCase();
    }
}
