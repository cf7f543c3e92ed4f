/*
 * Request body carrying a new order for app categories as category id and sort position pairs. In
 * the sample, category 51 gets sort 0 and category 68 gets sort 1.
 */
package com.sysarix.kuasheng.workbench.pull.req;

import com.sysarix.kuasheng.workbench.model.WorkAppCategorySortModel;
import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

public class AppCategorySortReqInfo extends BaseModel {
    /**
     * sortList : [{"categoryId":51,"sort":0},{"categoryId":68,"sort":1}]
     */
    private List<WorkAppCategorySortModel> sortList;

    public List<WorkAppCategorySortModel> getSortList() {
        return sortList;
    }

    public void setSortList(List<WorkAppCategorySortModel> sortList) {
        this.sortList = sortList;
    }
}
