/*
 * Serializable holder for one search request: the query text, int arrays of types and show
 * maximums, and a show-more flag, all public and set by the constructor.
 */
package im.yixin.b.qiye.module.contact.search;

import java.io.Serializable;

/**
 * 搜索选项
 */
public class SearchOption implements Serializable {
    public String query;
    public int[] types;
    public int[] showMax;
    public boolean isShowMore;

    public SearchOption(String query, int[] types, int[] showMax, boolean isShowMore) {
        this.query = query;
        this.types = types;
        this.showMax = showMax;
        this.isShowMore = isShowMore;
    }
}
