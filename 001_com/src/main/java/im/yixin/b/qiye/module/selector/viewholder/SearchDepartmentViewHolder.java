/*
 * Reuses SelectorDepartment2ViewHolder rows, but showNext returns false for every item.
 */
package im.yixin.b.qiye.module.selector.viewholder;

/**
 * 搜索部门
 */
public class SearchDepartmentViewHolder extends SelectorDepartment2ViewHolder {

    @Override
    protected boolean showNext(String item) {
        return false;
    }

}
