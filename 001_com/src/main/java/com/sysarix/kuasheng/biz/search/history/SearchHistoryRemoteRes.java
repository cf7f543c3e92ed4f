/*
 * Wraps a list of SearchHistoryRemote items as a BaseModel. The constructor and the setter store
 * the given list reference as it is.
 */
package com.sysarix.kuasheng.biz.search.history;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

/**
 * 搜索详情
 */
public class SearchHistoryRemoteRes extends BaseModel {

    private List<SearchHistoryRemote> params;

    public SearchHistoryRemoteRes(List<SearchHistoryRemote> params) {
        this.params = params;
    }

    public List<SearchHistoryRemote> getParams() {
        return params;
    }

    public void setParams(List<SearchHistoryRemote> params) {
        this.params = params;
    }
}
