package com.sysarix.kuasheng.workbench.model;

import java.io.Serializable;
import java.util.List;

/**
 * One category of the workbench app list (WorkAppRes.categoryList) with its apps, plus the title
 * row's display flags set by the workbench list.
 */
public class AppCategoryDetailModel implements Serializable {
    private Integer categoryId;
    private String categoryName;
    private List<AppModel> appList;

    //分类标题是否显示折叠按钮
    private boolean showRetractBtn;

    //是否折叠
    private boolean isRetract;

    //是否隐藏分割线
    private boolean hideLine;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<AppModel> getAppList() {
        return appList;
    }

    public void setAppList(List<AppModel> appList) {
        this.appList = appList;
    }

    public boolean getShowRetractBtn() {
        return showRetractBtn;
    }

    public void setShowRetractBtn(boolean showRetractBtn) {
        this.showRetractBtn = showRetractBtn;
    }

    public boolean isRetract() {
        return isRetract;
    }

    public void setRetract(boolean retract) {
        isRetract = retract;
    }

    public boolean getHideLine() {
        return hideLine;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
    }
}
