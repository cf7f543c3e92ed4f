/*
 * Response holding the workbench app data: an md5 string, an advList text, categories with
 * details, recently used apps, pinned apps, frequently used apps, and all categories as search
 * models. Each field is read and written through plain getters and setters with no checks. Any
 * list never set stays null, so callers need to test for null before iterating.
 */
package com.sysarix.kuasheng.workbench.pull.res;

import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel;
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel;
import com.sysarix.kuasheng.workbench.model.AppModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole app list can be passed between components; AppModel and
 * AppCategoryDetailModel must stay serializable too, or writing the object fails.
 */
public class AppResInfo implements Serializable {

    private String md5;
    /**
     * Typed as a String rather than a list, so callers get the stored text as is.
     */
    private String advList;
    private List<AppCategoryDetailModel> categoryList;
    private List<AppModel> recentlyList;
    private List<AppModel> topAppList;//置顶应用集合
    private List<AppModel> mostUsedAppList;//常用应用集合
    /**
     * These elements are written along with the rest of the object, so SearchAppCategoryModel must
     * also be serializable whenever this list is non-empty.
     */
    private List<SearchAppCategoryModel> allCategoryList;

    public List<AppModel> getTopAppList() {
        return topAppList;
    }

    public void setTopAppList(List<AppModel> topAppList) {
        this.topAppList = topAppList;
    }

    public List<AppModel> getMostUsedAppList() {
        return mostUsedAppList;
    }

    public void setMostUsedAppList(List<AppModel> mostUsedAppList) {
        this.mostUsedAppList = mostUsedAppList;
    }

    public List<AppCategoryDetailModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<AppCategoryDetailModel> categoryList) {
        this.categoryList = categoryList;
    }

    public String getAdvList() {
        return advList;
    }

    public void setAdvList(String advList) {
        this.advList = advList;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<SearchAppCategoryModel> getAllCategoryList() {
        return allCategoryList;
    }

    public void setAllCategoryList(List<SearchAppCategoryModel> allCategoryList) {
        this.allCategoryList = allCategoryList;
    }

    public List<AppModel> getRecentlyList() {
        return recentlyList;
    }

    public void setRecentlyList(List<AppModel> recentlyList) {
        this.recentlyList = recentlyList;
    }
}
