/*
 * Adds a "select all" header row above the department list of the base selector. Clicking the
 * header selects or clears every department currently listed. Before selecting, it refuses with a
 * toast if any listed department has an ancestor that is already in the selected set. After each
 * change to the selection or to the shown department, the header checkbox is recomputed by
 * counting how many selected ids appear in the current list, and the header is hidden when the
 * list is empty.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.qiye.R;

import java.util.HashSet;
import java.util.List;

public class AllowAllDepartmentSelectorFragment extends DepartmentSelectorFragment {

    /**
     * The selected ids go into the arguments only when non-null, but the root id is always stored.
     */
    public static DepartmentSelectorFragment newInstance(String rootDepartId, HashSet<String> selectedDepartIds) {
        Bundle bundle = new Bundle();
        if (selectedDepartIds != null) {
            bundle.putSerializable("selected_depart_ids", selectedDepartIds);
        }
        bundle.putSerializable("root_depart_id", rootDepartId);
        AllowAllDepartmentSelectorFragment fragment = new AllowAllDepartmentSelectorFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private CheckedTextView mIvSelect;
    private View mHeadView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        addSelectAllHeader((ListView) view.findViewById(R.id.lv_departments));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkAllDepartsSelected();
    }

    protected void addSelectAllHeader(ListView lv_departments) {
        mHeadView = View.inflate(lv_departments.getContext(), R.layout.item_select_all, null);
        mIvSelect = (CheckedTextView) mHeadView.findViewById(R.id.iv_select);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = mDepartSelectorAdapter.getItems();
                // The ancestor check runs only when going from unchecked to checked. For example,
                // if department A is selected and the list shows A's children B and C, B's super
                // ids contain A, so the click stops with a toast and the box stays unchecked.
                if (!mIvSelect.isChecked()) {
                    for (String s : items) {
                        List<String> superDepartmentIds = DepartmentDataCache.getInstance().getSuperDepartmentIds(s);
                        if (superDepartmentIds != null && superDepartmentIds.size() > 0 && mSelectedDepartIds.size() > 0) {
                            for (String superDeptId : mSelectedDepartIds) {
                                if (superDepartmentIds.contains(superDeptId)) {
                                    ToastUtil.show(getActivity(), "该部门的父级部门已选中，无需重复选择");
                                    return;
                                }
                            }
                        }
                    }
                }
                mIvSelect.toggle();
                boolean check = mIvSelect.isChecked();
                if (check) {
                    for (String s : items) {
                        onDepartmentAdded(s);
                    }
                } else {
                    // Only the ids of the listed departments are removed, so selections made
                    // elsewhere in the tree survive.
                    mSelectedDepartIds.removeAll(items);
                }
                // This calls the base version directly, skipping this class's override, so the
                // checkbox keeps the state set by toggle() and is not recounted.
                AllowAllDepartmentSelectorFragment.super.onSelectedDepartsChanged();
            }
        });
        lv_departments.addHeaderView(mHeadView);
    }

    @Override
    public void onSelectedDepartsChanged() {
        super.onSelectedDepartsChanged();
        checkAllDepartsSelected();
    }

    /**
     * The box is checked when the adapter count equals the number of selected ids found in the
     * list. For example, with 3 listed departments and 2 of them selected, num is 2 and the box is
     * unchecked. With zero entries and no match, 0 equals 0 and the box is checked.
     */
    protected void checkAllDepartsSelected() {
        List<String> items = mDepartSelectorAdapter.getItems();
        int num = 0;
        for (String superDeptId : mSelectedDepartIds) {
            if (items.contains(superDeptId)) {
                ++num;
            }
        }
        mIvSelect.setChecked(mDepartSelectorAdapter.getCount() == num);
    }

    @Override
    public void onDepartmentChange(String deptId, boolean recursively) {
        super.onDepartmentChange(deptId, recursively);
        checkAllDepartsSelected();
        if (mDepartSelectorAdapter != null) {
            if (mDepartSelectorAdapter.getItems().size() > 0) {
                mHeadView.setVisibility(View.VISIBLE);
            } else {
                mHeadView.setVisibility(View.GONE);
            }
        }
    }
}
