/*
 * Reads and writes the signed-in user's search history through the Room database, using the
 * employee number from the user service as the account for reads and for the full clear. Most read
 * methods pass SearchHistoryDao a cutoff one year before now and a cap of MAX rows, then run each
 * row through dealHistoryTitle. getSearchHistory and getContactSearchHistory also pass their rows
 * through dealSearchHistory, which drops untitled rows and duplicates. The database is opened
 * lazily from the given context and allows main-thread queries, so every call runs on the caller's
 * thread.
 */
package com.sysarix.kuasheng.biz.search.history.room;

import android.content.Context;
import android.text.TextUtils;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.search.history.ClickType;
import com.sysarix.kuasheng.biz.search.history.SearchHistory;
import com.sysarix.kuasheng.biz.search.history.Util;
import com.sysarix.kuasheng.biz.search.history.room.search.SearchRoomDatabase;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.router.PluginService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchRepository {
    /**
     * Filled by getIUserService on first use and reused afterwards.
     */
    IUserService iUserService = null;

    /**
     * MAX caps the rows per query. TIME is one year in milliseconds: 365*24*3600 = 31,536,000
     * still fits in an int, and multiplying by 1000L makes the result a long, 31,536,000,000.
     */
    public static final int MAX = 100;
    public static final long TIME = 365 * 24 * 3600 * 1000L;
    private Context mContext;

    public SearchRepository(Context context) {
        mContext = context;
    }

    /***
     * 搜索最高100条记录，过期365天
     * @return
     */
    public List<SearchHistory> getSearchHistory() {
        String account = getAccount();

        // Rows arrive sorted by id, then clickType, then searchTime, all descending, so
        // dealSearchHistory keeps the first row of each duplicate in that order.
        return dealSearchHistory(SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().get(account, System.currentTimeMillis() - TIME, MAX));
    }

    /**
     * Keeps the rows in input order. It drops any row whose title is null or empty and any row
     * whose key from Util.getContactIdMd5 is null or was already seen, so the first occurrence of
     * a key wins.
     */
    public List<SearchHistory> dealSearchHistory(List<SearchHistory> allData) {
        List<SearchHistory> dealData = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (SearchHistory searchHistory : allData) {
            dealHistoryTitle(searchHistory);
            if (StringUtils.isNullOrEmpty(searchHistory.getTitle())) {
                continue;
            }
            String md5Id;
            // Chat-record rows are keyed on clickType, title and gid, and all other rows on
            // clickType, sessionId and gid, so two chat records differ only by title or gid, never
            // by session.
            if (searchHistory.getClickType() == ClickType.CHAT_RECORD) {
                md5Id = Util.getContactIdMd5(searchHistory.getClickType(), searchHistory.getTitle(), searchHistory.getGid());
            } else {
                md5Id = Util.getContactIdMd5(searchHistory.getClickType(), searchHistory.getSessionId(), searchHistory.getGid());
            }
            if (md5Id == null) continue;
            if (set.contains(md5Id)) continue;
            set.add(md5Id);
            dealData.add(searchHistory);
        }
        return dealData;
    }

    /***
     * 搜索最高100条记录，过期365天
     * @return
     */
    public List<SearchHistory> get() {
        String account = getAccount();
        // Unlike getSearchHistory, these rows are neither filtered for empty titles nor
        // deduplicated, and the sort leaves out clickType.
        List<SearchHistory> searchHistories = SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().getList(account, System.currentTimeMillis() - TIME, MAX);
        for(SearchHistory searchHistory:searchHistories){
            dealHistoryTitle(searchHistory);
        }
        return searchHistories;
    }

    public List<SearchHistory> getAll() {
        String account = getAccount();
        // No cutoff and no cap: every row stored for the account is returned.
        List<SearchHistory> searchHistories = SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().getAll(account);
        for(SearchHistory searchHistory:searchHistories){
            dealHistoryTitle(searchHistory);
        }
        return searchHistories;
    }

    /***
     * 搜索最高100条记录，过期365天
     * @return
     */
    public List<SearchHistory> getUploadItems() {
        String account = getAccount();
        // Returns rows whose upload flag is 0, oldest searchTime first, at most MAX of them.
        List<SearchHistory> searchHistories = SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().getUploadItems(account, System.currentTimeMillis() - TIME, MAX);
        for(SearchHistory searchHistory:searchHistories){
            dealHistoryTitle(searchHistory);
        }
        return searchHistories;
    }

    /**
     * 获取同事
     * 搜索最高100条记录，过期365天
     *
     * @return
     */
    public List<SearchHistory> getContact() {
        String account = getAccount();
        // Only employeeType 0 rows, sorted by id and then searchTime descending, with no
        // deduplication.
        List<SearchHistory> contactList = SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().getContactList(account, System.currentTimeMillis() - TIME, MAX);
        for(SearchHistory searchHistory:contactList){
            dealHistoryTitle(searchHistory);
        }
        return contactList;
    }

    /**
     * 搜索同事最高100条记录，过期365天
     *
     * @return
     */
    public List<SearchHistory> getContactSearchHistory() {
        String account = getAccount();
        // Same employeeType 0 filter, but sorted newest searchTime first and deduplicated by
        // dealSearchHistory.
        return dealSearchHistory(SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().getContact(account, System.currentTimeMillis() - TIME, MAX));
    }

    public void dealHistoryTitle(SearchHistory history){
        if(history == null){
            return;
        }
        history.getClickType();
    }

    /***
     * 插入搜索记录到本地
     * @param searchHistory
     */
    public void insertHistory(SearchHistory searchHistory) {
        dealHistoryTitle(searchHistory);
        // The DAO first deletes chat-record rows that share this row's account and title, then
        // inserts with REPLACE. A row with the same account, contactId and employeeType therefore
        // overwrites the old one.
        SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().insertHistory(searchHistory);
    }

    /***
     * 插入搜索记录到本地
     * @param searchHistorys
     */
    public void insertHistory(List<SearchHistory> searchHistorys) {
        for(SearchHistory searchHistory : searchHistorys){
            dealHistoryTitle(searchHistory);
        }
        // The DAO runs the same-title deletes for every row, then inserts the whole list in one
        // batch.
        SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().insertHistorys(searchHistorys);
    }

    /**
     * 清空所有历史记录
     */
    public void clearAllHistoryData() {
        String account = getAccount();
        // A null or empty employee number returns without issuing any DELETE.
        if(TextUtils.isEmpty(account)){
            return;
        }
        SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().clearAllHistoryData(account);
    }

    /**
     * 删除指定搜索记录
     *
     * @param searchHistory
     */
    public void deleteHistory(SearchHistory searchHistory) {
        // Room's @Delete matches on the primary key (account, contactId, employeeType), so only
        // those fields of the argument decide which row goes.
        SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().deleteHistory(searchHistory);
    }

    public void deleteAllContactsHistory(){
        // Deletes every row whose employeeType equals ClickType.P2P (0), whatever its account.
        SearchRoomDatabase.getDatabase(mContext).searchHistoryDao().deleteAppointAllHistory(ClickType.P2P);
    }

    private IUserService getIUserService() {
        // Looks the service up through PluginService only once, then reuses the cached reference.
        if (iUserService == null) {
            iUserService = PluginService.getService(IUserService.class);
        }
        return iUserService;
    }

    public String getAccount() {
        // Asks the service each time instead of storing the number, so every query uses whatever
        // the service returns at that moment.
        return getIUserService().getEmployeeNumber();
    }
}
