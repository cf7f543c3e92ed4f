/*
 * Int codes stored in a search history's clickType column; CHAT_RECORD rows are deduplicated by
 * title rather than by session id.
 */
package com.sysarix.kuasheng.biz.search.history;

import java.io.Serializable;

public class ClickType implements Serializable {

    public static final int P2P = 0;
    public static final int TEAM_INCLUDE = 1;
    public static final int TEAM_EXCLUDE = 2;

    public static final int CHAT_RECORD = -123;
}
