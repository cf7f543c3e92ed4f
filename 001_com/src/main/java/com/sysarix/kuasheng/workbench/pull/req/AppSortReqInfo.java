package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

/**
 * Each list is sent only if set; any list left unset stays null.
 */
public class AppSortReqInfo extends BaseModel {
    private List<AppSortInfo> appList;//常用应用排序
    private List<AppSortInfo> recentlyAppList;//最近使用排序
    /**
     * Uses AppSortListInfo rather than AppSortInfo, since it sorts apps both in the common list
     * and under categories.
     */
    private List<AppSortListInfo> categoryList;//常用应用以及分类下应用排序

    public List<AppSortInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppSortInfo> appList) {
        this.appList = appList;
    }

    public List<AppSortInfo> getRecentlyAppList() {
        return recentlyAppList;
    }

    public void setRecentlyAppList(List<AppSortInfo> recentlyAppList) {
        this.recentlyAppList = recentlyAppList;
    }

    public List<AppSortListInfo> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<AppSortListInfo> categoryList) {
        this.categoryList = categoryList;
    }
}
