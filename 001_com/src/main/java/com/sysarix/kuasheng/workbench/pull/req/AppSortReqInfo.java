/*
 * Request body carrying a new app ordering in three lists: frequently used apps, recently used
 * apps, and categories together with the apps inside them. Any list that is never set stays null
 * when the request is built.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.workbench.model.WorkAppSortListModel;
import com.sysarix.kuasheng.workbench.model.WorkAppSortModel;
import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

public class AppSortReqInfo extends BaseModel {
    private List<WorkAppSortModel> appList;//常用应用排序
    /**
     * Shares the WorkAppSortModel element type with appList, so both lists use one entry shape.
     */
    private List<WorkAppSortModel> recentlyAppList;//最近使用排序
    /**
     * Uses WorkAppSortListModel rather than WorkAppSortModel, since it sorts apps both in the common list
     * and under categories.
     */
    private List<WorkAppSortListModel> categoryList;//常用应用以及分类下应用排序

    public List<WorkAppSortModel> getAppList() {
        return appList;
    }

    public void setAppList(List<WorkAppSortModel> appList) {
        this.appList = appList;
    }

    public List<WorkAppSortModel> getRecentlyAppList() {
        return recentlyAppList;
    }

    public void setRecentlyAppList(List<WorkAppSortModel> recentlyAppList) {
        this.recentlyAppList = recentlyAppList;
    }

    public List<WorkAppSortListModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<WorkAppSortListModel> categoryList) {
        this.categoryList = categoryList;
    }
}
