package com.sysarix.kuasheng.workbench.pull.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * A category title row of the pull-down app panel: the title and an optional action label
 * ("more"); rows without the label show no action.
 */
public class AppClassTitle extends BaseModel {
    private String title;
    private String more;

    public AppClassTitle(String title) {
        this.title = title;
    }

    public AppClassTitle(String title, String more) {
        this.title = title;
        this.more = more;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
