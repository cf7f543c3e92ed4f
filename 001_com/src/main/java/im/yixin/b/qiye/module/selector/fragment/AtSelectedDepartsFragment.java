/*
 * Gives the selected-departments list one view-holder class for every item, and labels its
 * sections as already @-mentioned departments and roles.
 */
package im.yixin.b.qiye.module.selector.fragment;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.b.qiye.module.selector.viewholder.AlreadyAtDepartViewHolder;

public class AtSelectedDepartsFragment extends SelectedDepartsFragment {
    @Override
    protected Class<? extends BaseViewHolder> getViewHolder(SelectedDepartAdapter.SelectedDepartItem alreadyAtDepartItem) {
        return AlreadyAtDepartViewHolder.class;
    }

    @Override
    protected String getDepartLabel() {
        return "已@部门";
    }

    @Override
    protected String getRoleLabel() {
        return "已@角色";
    }

}
