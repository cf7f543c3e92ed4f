/*
 * Searches departments by name as the user types, shows the matches with
 * SearchDepartmentViewHolder, and toggles a tapped department in the provider's selected set
 * directly. The selection is shared with the caller through IDataProvider, so the caller sees
 * changes without a callback. Unless mFixedVisible is set, a tap is refused when an ancestor is
 * already selected, and selecting a department drops its selected descendants. The provider must
 * be set through newInstance or setIDataProvider before onActivityCreated, because initViews reads
 * it.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.dao.table.DepartmentTableHelper;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.adapter.DepartSelectorAdapter;
import im.yixin.b.qiye.module.selector.viewholder.SearchDepartmentViewHolder;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索部门
 */
public class SearchDepartsFragment extends TFragment implements ViewHolderFactory {

    private TextView tvCancel;
    private ClearableEditText mSearchView;
    private ListView mLvDepartments;
    private TextView mTvNoDepHint;

    private DepartSelectorAdapter mAdapter;

    private IDataProvider mIDataProvider;

    private HttpTrans mFetchContactHttpTrans;

    /**
     * 为 true 时选择部门不检查与已选部门的上下级关系
     */
    private boolean mFixedVisible;

    /**
     * The provider is kept only in a field, not in the arguments.
     */
    public static SearchDepartsFragment newInstance(IDataProvider dataProvider) {
        SearchDepartsFragment fragment = new SearchDepartsFragment();
        fragment.setIDataProvider(dataProvider);
        return fragment;
    }

    public void setIDataProvider(IDataProvider iDataProvider) {
        this.mIDataProvider = iDataProvider;
    }

    public void setFixedVisible(boolean fixedVisible) {
        this.mFixedVisible = fixedVisible;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_search_department, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setViewListeners();
        initViews();
        // The keyboard is opened shortly after the views are set up; onDestroyView and touches on
        // the list hide it again.
        mSearchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        }, 50);
    }


    @Override
    public void onReceiveRemote(Remote remote) {

    }

    private void initViews() {
        mSearchView.setHint("搜索部门");
        mAdapter = new DepartSelectorAdapter(getActivity(), new ArrayList<String>(), this);
        // The adapter is given the provider's selected set, which the item click listener changes
        // in place.
        mAdapter.setSelectedDepartIds(mIDataProvider.getSelectedDeparts());
        mLvDepartments.setAdapter(mAdapter);
    }

    private void setViewListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the name query and replaces the list. If the root department is
                // not cached, it returns early and the previous results stay shown.
                List<String> items = mAdapter.getItems();
                List<String> deptList = DepartmentTableHelper.queryByName(s.toString());
                // The root department is never offered, and when not every department is
                // selectable the results are cut to the provider's selectable ids.
                if (deptList != null && deptList.size() > 0) {
                    Department rootDepartment = DepartmentDataCache.getInstance().getRootDepartment();
                    if (rootDepartment == null) {
                        return;
                    }
                    String deptId = rootDepartment.getDeptId();
                    if (deptId != null) {
                        deptList.remove(deptId);
                    }
                    if (!mIDataProvider.isAllDepartsSelectable()) {
                        deptList.retainAll(mIDataProvider.getSelectableDeparts());
                    }
                }
                items.clear();
                if (deptList != null) {
                    items.addAll(deptList);
                }
                mAdapter.notifyDataSetChanged();
                // The empty hint shows only for non-empty text with no match. For example, typing
                // a name with no match shows it, and clearing the box hides it even though the
                // list is empty.
                if (items.isEmpty()) {
                    mTvNoDepHint.setVisibility(View.VISIBLE);
                } else {
                    mTvNoDepHint.setVisibility(View.INVISIBLE);
                }
                if (TextUtils.isEmpty(s.toString())) {
                    mTvNoDepHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        mLvDepartments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading through the parent maps the position to the adapter item for this list.
                String departId = (String) parent.getItemAtPosition(position);
                HashSet<String> selectedDeparts = mIDataProvider.getSelectedDeparts();
                if (selectedDeparts.contains(departId)) {
                    // 取消选中
                    selectedDeparts.remove(departId);
                } else {
                    // For example, if A is selected and the tapped C has ancestors [A, B], the tap
                    // is refused with a toast and nothing changes.
                    if (!mFixedVisible) {
                        List<String> superDepartmentIds = DepartmentDataCache.getInstance().getSuperDepartmentIds(departId);
                        if (null != superDepartmentIds && superDepartmentIds.size() > 0 && selectedDeparts.size() > 0) {
                            for (String sDepartId : selectedDeparts) {
                                if (superDepartmentIds.contains(sDepartId)) {
                                    // 部门的祖宗部门已经被选择，不应该在选择这个部门
                                    ToastUtil.show(getActivity(), "该部门的父级部门已选中，无需重复选择");
                                    return;
                                }
                            }
                        }

                        // 移除已选中的、属于该部门的下级部门
                        Iterator<String> iterator = selectedDeparts.iterator();
                        while (iterator.hasNext()) {
                            List<String> superIds = DepartmentDataCache.getInstance().getSuperDepartmentIds(iterator.next());
                            if (superIds != null && superIds.contains(departId)) {
                                iterator.remove();
                            }
                        }
                    }
                    // 选中
                    selectedDeparts.add(departId);
                }
                // 更新部门列表
                mAdapter.notifyDataSetChanged();
            }
        });

        // Returns false so the list still scrolls and handles clicks after the keyboard is hidden.
        mLvDepartments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard(false);
                return false;
            }
        });
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return SearchDepartmentViewHolder.class;
    }

    private void findViews() {
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        mSearchView = (ClearableEditText) getView().findViewById(R.id.search_view);
        mLvDepartments = (ListView) getView().findViewById(R.id.lv_departments);
        mTvNoDepHint = (TextView) getView().findViewById(R.id.tv_no_dep_hint);
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before the view hierarchy is torn down.
        showKeyboard(false);
        super.onDestroyView();
    }

    /**
     * getSelectedDeparts returns the live set that this fragment adds to and removes from.
     * getSelectableDeparts is consulted only when isAllDepartsSelectable returns false.
     */
    public interface IDataProvider {
        boolean isAllDepartsSelectable();

        HashSet<String> getSelectedDeparts();

        Class<? extends BaseViewHolder> getViewHolder();

        HashSet<String> getSelectableDeparts();
    }
}
