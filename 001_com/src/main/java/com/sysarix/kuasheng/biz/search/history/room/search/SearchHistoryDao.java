/*
 * Room data-access class for the search_history table. The abstract methods carry the SQL and Room
 * supplies their bodies. The concrete insert wrappers first remove older chat-record rows that
 * share the new row's account and title, then insert with REPLACE on a primary-key conflict. Reads
 * are filtered by account, and most of them also by a searchTime cutoff and a row limit.
 */
package com.sysarix.kuasheng.biz.search.history.room.search;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sysarix.kuasheng.biz.search.history.ClickType;
import com.sysarix.kuasheng.biz.search.history.SearchHistory;

import java.util.List;

@Dao
public abstract class SearchHistoryDao {

    public void insertHistory(SearchHistory searchHistory) {
        dealTitle(searchHistory);
        insert(searchHistory);
    }

    /**
     * All of the deletes run before the single batch insert, so rows with the same title inside
     * one batch are not removed against each other.
     */
    public void insertHistorys(List<SearchHistory> searchHistorys) {
        for (SearchHistory searchHistory : searchHistorys) {
            dealTitle(searchHistory);
        }
        inserts(searchHistorys);
    }

    /**
     * Reads the clickType field directly, so a null row throws NullPointerException. Only
     * CHAT_RECORD rows with a non-empty title trigger the delete; other click types rely on
     * REPLACE alone.
     */
    public void dealTitle(SearchHistory searchHistory) {
        //聊天记录按标题去重，插入前删除同标题的旧记录
        if (searchHistory.clickType == ClickType.CHAT_RECORD && !TextUtils.isEmpty(searchHistory.getTitle())) {
            deleteHistoryByTitle(searchHistory.getAccount(), searchHistory.getTitle());
        }
    }

    /**
     * REPLACE removes any existing row with the same (account, contactId, employeeType) key before
     * writing the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(SearchHistory searchHistory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void inserts(List<SearchHistory> searchHistorys);

    @Query("DELETE FROM SEARCH_HISTORY WHERE account = :account")
    public abstract void clearAllHistoryData(String account);

    @Query("DELETE FROM SEARCH_HISTORY WHERE account = :account and title=:title")
    public abstract void deleteHistoryByTitle(String account, String title);

    @Delete
    public abstract int deleteHistory(SearchHistory... searchHistories);

    /**
     * Fixed limit of 50 rows; the overload below takes the limit as a parameter.
     */
    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and searchTime > :time ORDER BY id DESC,clickType DESC ,searchTime DESC LIMIT 50")
    public abstract List<SearchHistory> get(String account, long time);

    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and searchTime > :time ORDER BY id DESC,clickType DESC ,searchTime DESC LIMIT :max")
    public abstract List<SearchHistory> get(String account, long time, int max);

    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account")
    public abstract List<SearchHistory> getAll(String account);

    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and searchTime > :time ORDER BY id DESC,searchTime DESC LIMIT :max")
    public abstract List<SearchHistory> getList(String account, long time, int max);

    /**
     * Unsent rows (upload = 0) come back oldest first.
     */
    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and upload = 0 ORDER BY searchTime ASC  LIMIT :max")
    public abstract List<SearchHistory> getUploadItems(String account, long time, int max);

    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and employeeType = 0 and searchTime > :time ORDER BY id DESC,searchTime DESC LIMIT :max")
    public abstract List<SearchHistory> getContactList(String account, long time, int max);

    @Query("SELECT * FROM SEARCH_HISTORY WHERE account = :account and employeeType = 0 and searchTime > :time ORDER BY searchTime DESC LIMIT :max")
    public abstract List<SearchHistory> getContact(String account, long time, int max);

    /**
     * Not restricted to one account.
     */
    @Query("DELETE FROM SEARCH_HISTORY WHERE employeeType = :type")
    public abstract void deleteAppointAllHistory(int type);
}
