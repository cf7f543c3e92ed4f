/*
 * Shows one department's child department ids as a flat, checkable list, with a "whole company"
 * header row that selects or clears every listed id at once. The arguments carry the department id
 * and the earlier selection, which parseArguments copies into a new set that is handed to the
 * adapter. The row clicks and the header both change that set. The listed ids come from an
 * IDepartProvider, which must be set before onActivityCreated; otherwise update leaves the list
 * empty until it is called again. Every selection change ends in onSelectedDepartsChanged, which
 * refreshes the rows and calls each registered listener. After the first layout a watermark image
 * is requested, and it is redrawn when the matching user-info reply arrives.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.IDepartProvider;
import im.yixin.b.qiye.module.selector.OnDepartSelectedChangListener;
import im.yixin.b.qiye.module.selector.adapter.DepartSelectorAdapter;
import im.yixin.b.qiye.module.selector.viewholder.SelectorDepartment3ViewHolder;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择部门
 */
public class DepartmentSelectorWithNoTreeFragment extends TFragment implements ViewHolderFactory {

    //上次选择的部门列表
    private static final String KEY_SELECTED_DEPART_IDS = "selected_depart_ids";
    //父部门id
    private static final String KEY_ROOT_DEPART_ID = "root_depart_id";
    // 根部门ID
    private String mCurrentDepartId;
    // 已选部门
    private HashSet<String> mSelectedDepartIds;

    private DepartSelectorAdapter mDepartSelectorAdapter;

    private RelativeLayout llNoDepartment;
    private TextView tvNoDepHint;
    private ImageView ivBg;

    private HttpTrans mFetchContactHttpTrans;

    // 全公司view
    private CheckedTextView mIvSelect;

    private TextView mHeaderView;

    private ListView lvDepartments;

    /**
     * Reports the header checkbox state, and gives false until addSelectAllHeaderView has created
     * that checkbox during initViews.
     */
    public boolean isAllDepartSelected() {
        if (mIvSelect != null) {
            return mIvSelect.isChecked();
        }
        return false;
    }

    //提供部门数据
    private IDepartProvider mIDepartProvider;

    private List<OnDepartSelectedChangListener> mOnDepartSelectedChangListenerList;

    /**
     * A null selectedDepartIds leaves the key out, so parseArguments starts with an empty set. The
     * root id is stored with putSerializable but read back with getString, which works because the
     * stored value is a String.
     */
    public static DepartmentSelectorWithNoTreeFragment newInstance(String rootDepartId, HashSet<String> selectedDepartIds) {
        Bundle arg = new Bundle();
        if (null != selectedDepartIds) {
            arg.putSerializable(KEY_SELECTED_DEPART_IDS, selectedDepartIds);
        }
        arg.putSerializable(KEY_ROOT_DEPART_ID, rootDepartId);

        DepartmentSelectorWithNoTreeFragment frag = new DepartmentSelectorWithNoTreeFragment();
        frag.setArguments(arg);

        return frag;
    }

    /**
     * The adapter uses this factory: every row is enabled and drawn by
     * SelectorDepartment3ViewHolder as the single view type.
     */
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
        return SelectorDepartment3ViewHolder.class;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The label is inserted before onCreateView returns, so it is already in the tree when
        // initViews sets its text.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.frag_deparment_selector, container, false);
        addCurrentDepartLabelView(rootView);
        return rootView;
    }

    public HashSet<String> getSelectedDepartIds() {
        return mSelectedDepartIds;
    }

    /**
     * Builds a 38dp grey, single-line label and inserts it at index 0 of the root so it sits above
     * everything in the inflated layout. Its text is the current department's name, set in
     * initViews.
     */
    private void addCurrentDepartLabelView(ViewGroup rootView) {
        mHeaderView = new TextView(getContext());
        mHeaderView.setTextColor(getResources().getColor(R.color
                .color_black_ff999999));
        mHeaderView.setTextSize(14);
        mHeaderView.setPadding(DensityUtil.dpToPx(18), 0, 0, 0);
        mHeaderView.setSingleLine(true);
        mHeaderView.setGravity(Gravity.CENTER_VERTICAL);
        mHeaderView.setBackgroundColor(getResources().getColor(R.color
                .color_f5f5f5));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(38));
        rootView.addView(mHeaderView, 0, layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the views must be found and the selection parsed before initViews,
        // because initViews hands mSelectedDepartIds to the adapter and adds the header to
        // lvDepartments.
        findViews();
        parseArguments();
        setViewListeners();
        initViews();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        int what = remote.what;
        switch (what) {
            // 获取用户信息
            case 2009:
                GetUserInfoTrans trans = (GetUserInfoTrans) remote.getObject();
                // Only the reply to the request started in initViews redraws the watermark;
                // replies to other user-info requests are ignored.
                if (trans.same(mFetchContactHttpTrans)) {
                    WatermarkHelper.show(ivBg, false, false, false);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener references so no callback fires from a destroyed fragment.
        if (mOnDepartSelectedChangListenerList != null) {
            mOnDepartSelectedChangListenerList.clear();
        }
    }

    private void parseArguments() {
        // Uses a fresh set on every call, so later selections change this set and not the set
        // stored in the arguments.
        mSelectedDepartIds = new HashSet<>();
        mCurrentDepartId = getArguments().getString(KEY_ROOT_DEPART_ID);
        HashSet ids = (HashSet) getArguments().getSerializable(KEY_SELECTED_DEPART_IDS);
        if (ids != null) {
            mSelectedDepartIds.addAll(ids);
        }
    }

    private void findViews() {
        ivBg = (ImageView) getView().findViewById(R.id.lv_bg);
        lvDepartments = (ListView) getView().findViewById(R.id.lv_departments);
        llNoDepartment = (RelativeLayout) getView().findViewById(R.id.ll_no_department);
        tvNoDepHint = (TextView) getView().findViewById(R.id.tv_no_dep_hint);
    }

    private void initViews() {
        addSelectAllHeaderView(lvDepartments);
        // The department must be in the cache, since its name is read without a null check.
        Department department = DepartmentDataCache.getInstance().getDepartment(mCurrentDepartId);
        mHeaderView.setText(department.getName());
        // The adapter starts with an empty list; update fills it from the provider.
        mDepartSelectorAdapter = new DepartSelectorAdapter(getActivity(), new ArrayList<String>(), this);
        mDepartSelectorAdapter.setSelectedDepartIds(mSelectedDepartIds);
        lvDepartments.setAdapter(mDepartSelectorAdapter);
        update();

        // Waits until ivBg has been laid out, then unregisters itself first so the watermark is
        // requested only once. The returned transaction is kept for matching in onReceiveRemote.
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(ivBg, true, false, false);
            }
        });
    }

    /**
     * Replaces the listed ids with the provider's children of mCurrentDepartId; a null result
     * leaves the list empty. Without a provider it does nothing. It neither changes the selection
     * nor the header checkbox.
     */
    public void update() {
        if (mIDepartProvider != null) {
            mDepartSelectorAdapter.getItems().clear();
            List<String> depIdList = mIDepartProvider.provide(mCurrentDepartId);
            if (depIdList != null) {
                mDepartSelectorAdapter.getItems().addAll(depIdList);
            }
            mDepartSelectorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clicking the header toggles its checkbox, then adds or removes only the ids now listed, so
     * ids selected elsewhere survive. For example, with the list [a, b] and the selection {c},
     * checking gives {a, b, c} and unchecking gives {c} again. It passes false so that the state
     * it just toggled is not reset.
     */
    protected void addSelectAllHeaderView(ListView lv) {
        View selectAllheaderView = View.inflate(lv.getContext(), R.layout.item_select_all, null);
        mIvSelect = (CheckedTextView) selectAllheaderView.findViewById(R.id.iv_select);

        selectAllheaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvSelect.toggle();
                boolean isAllChecked = mIvSelect.isChecked();
                List<String> currentDepList = mDepartSelectorAdapter.getItems();
                if (isAllChecked) {
                    // 全选
                    mSelectedDepartIds.addAll(currentDepList);
                } else {
                    // 取消全选
                    mSelectedDepartIds.removeAll(currentDepList);
                }
                onSelectedDepartsChanged(false);
            }
        });

        lv.addHeaderView(selectAllheaderView);
    }

    private void setViewListeners() {
        lvDepartments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long id) {
                // The select-all header occupies position 0, so list positions are shifted by the
                // header count; a click at position 1 maps to items index 0.
                idx -= lvDepartments.getHeaderViewsCount();
                String departId = mDepartSelectorAdapter.getItems().get(idx);
                // 判断部门是否已经被选中了。
                if (mSelectedDepartIds.contains(departId)) {
                    // 取消选中
                    mSelectedDepartIds.remove(departId);
                } else {
                    // 选中
                    mSelectedDepartIds.add(departId);
                }
                // Any single-item change first clears "whole company"; it is set again below only
                // when every row shown is selected.
                onSelectedDepartsChanged();
                // Checks that every row shown is selected, so ids kept from earlier lists do not
                // count toward this check.
                if (mSelectedDepartIds.containsAll(mDepartSelectorAdapter.getItems())) {
                    mIvSelect.setChecked(true);
                }
            }
        });
    }

    /**
     * Row clicks use this form, which also unchecks the header.
     */
    public void onSelectedDepartsChanged() {
        onSelectedDepartsChanged(true);
    }

    /**
     * When changeAllchoice is true the header checkbox is cleared. The header's own click passes
     * false to keep the state it just set. Listeners are called in the order they were added.
     */
    public void onSelectedDepartsChanged(boolean changeAllchoice) {
        if (changeAllchoice) {
            // 将全公司去选中
            mIvSelect.setChecked(false);
        }
        // 更新部门列表
        mDepartSelectorAdapter.notifyDataSetChanged();
        // 回调接口
        if (mOnDepartSelectedChangListenerList != null) {
            for (OnDepartSelectedChangListener listener : mOnDepartSelectedChangListenerList) {
                listener.onDepartSelectedChange();
            }
        }
    }

    /**
     * The provider is read only by update, so setting it after onActivityCreated needs an update
     * call to take effect.
     */
    public void setIDepartProvider(IDepartProvider iDepartProvider) {
        this.mIDepartProvider = iDepartProvider;
    }

    /**
     * Creates the list on first use. Duplicates are not filtered, so a listener added twice is
     * called twice per change.
     */
    public void addOnDepartSelectedChangListener(OnDepartSelectedChangListener onDepartSelectedChangListener) {
        if (null == mOnDepartSelectedChangListenerList) {
            mOnDepartSelectedChangListenerList = new ArrayList<OnDepartSelectedChangListener>();
        }

        mOnDepartSelectedChangListenerList.add(onDepartSelectedChangListener);
    }
}
