/*
 * Wraps one EvaluableListBean together with an isLast flag that starts false and changes only
 * through setLast; the bean is set at construction and can be replaced later.
 */
package com.sysarix.kuasheng.im.ui.score.res;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

public class EvaluableListItem extends BaseModel {
    private boolean isLast = false;
    private EvaluableListBean evaluableListBean;

    public EvaluableListItem(EvaluableListBean evaluableListBean) {
        this.evaluableListBean = evaluableListBean;
    }

    public EvaluableListBean getEvaluableListBean() {
        return evaluableListBean;
    }

    public void setEvaluableListBean(EvaluableListBean evaluableListBean) {
        this.evaluableListBean = evaluableListBean;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
