package com.sysarix.kuasheng.workbench.pull.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * The edit row of the pull-down app panel: its label opens the workbench editor.
 */
public class AppEditInfo extends BaseModel {
    private String edit;

    public AppEditInfo() {
    }

    public AppEditInfo(String edit) {
        this.edit = edit;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
