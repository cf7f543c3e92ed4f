/*
 * Event that carries the search histories that changed, either a single entry wrapped in a list or
 * a whole list.
 */
package com.sysarix.kuasheng.biz.search.history;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryChangeEvent extends BaseModel {
    private List<SearchHistory> searchHistories = new ArrayList<>();

    /**
     * A null entry leaves the list empty instead of adding a null element.
     */
    public SearchHistoryChangeEvent(SearchHistory data) {
        if (null != data) {
            searchHistories.clear();
            searchHistories.add(data);
        }
    }

    /**
     * Keeps the caller's list reference, so passing null makes getSearchHistories return null.
     */
    public SearchHistoryChangeEvent(List<SearchHistory> data) {
        this.searchHistories = data;
    }

    public List<SearchHistory> getSearchHistories() {
        return searchHistories;
    }

    public void setSearchHistories(List<SearchHistory> searchHistories) {
        this.searchHistories = searchHistories;
    }
}
