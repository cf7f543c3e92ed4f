/*
 * Lets the user browse a department tree one level at a time and toggle departments into a set of
 * selected ids. The list shows the ids that IDepartProvider returns for the current department.
 * Adapter callbacks move into another level, saving the scroll position of the level being left on
 * listPositions, which onBackPressed pops. Row taps add or remove a department, keeping no
 * department selected together with one of its ancestors. Each change is broadcast to registered
 * OnDepartSelectedChangListeners. The department cache is held from refreshing between
 * onActivityCreated and onDestroy.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.AdapterDelegate;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.IDepartProvider;
import im.yixin.b.qiye.module.selector.OnDepartSelectedChangListener;
import im.yixin.b.qiye.module.selector.OnDepartmentChangeListener;
import im.yixin.b.qiye.module.selector.adapter.DepartSelectorAdapter;
import im.yixin.b.qiye.module.selector.viewholder.SelectorDepartment2ViewHolder;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DepartmentSelectorFragment extends TFragment implements AdapterDelegate, OnDepartmentChangeListener {

    /**
     * Returns the live set rather than a copy, so a caller that modifies it changes the selection
     * itself.
     */
    public HashSet<String> getSelectedDepartIds() {
        return mSelectedDepartIds;
    }

    /**
     * The selected ids are optional. The root id is stored even when null, and parseArguments then
     * reads null as the current department.
     */
    public static DepartmentSelectorFragment newInstance(String currentDepartmentId, HashSet<String> selectedDepartIds) {
        Bundle bundle = new Bundle();
        if (selectedDepartIds != null) {
            bundle.putSerializable(KEY_SELECTED_DEPART_IDS, selectedDepartIds);
        }
        bundle.putSerializable(KEY_ROOT_DEPART_ID, currentDepartmentId);
        DepartmentSelectorFragment fragment = new DepartmentSelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected static final String KEY_SELECTED_DEPART_IDS = "selected_depart_ids";
    protected static final String KEY_ROOT_DEPART_ID = "root_depart_id";
    protected ListView lvDepartments;
    protected ImageView ivBg;

    protected String mCurrentDepartId;

    /**
     * Row taps keep this set free of a department and any of its ancestors. Ids passed in through
     * the arguments are added unchecked.
     */
    protected HashSet<String> mSelectedDepartIds = new HashSet<>();
    /**
     * Stack of (first visible adapter position, top pixel offset) pairs, indexed by the depth of
     * each level that was left by going into a child.
     */
    protected List<Pair<Integer, Integer>> listPositions = new ArrayList<>();

    protected DepartSelectorAdapter mDepartSelectorAdapter;
    private HttpTrans mFetchContactHttpTrans;

    protected IDepartProvider mIDepartProvider;

    //监听部门选中状态有变化
    protected List<OnDepartSelectedChangListener> mOnDepartSelectedChangListenerList;
    protected RelativeLayout llNoDepartment;
    protected TextView tvNoDepHint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_deparment_selector, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        parseArguments();
        setViewListeners();
        DepartmentDataCache.getInstance().forbidRefreshCache();
        initViews();
    }

    private void initViews() {
        //初始化List
        mDepartSelectorAdapter = new DepartSelectorAdapter(getActivity(), new ArrayList<String>(), this);
        mDepartSelectorAdapter.addOnDepartmentChangeListener(this);
        mDepartSelectorAdapter.setSelectedDepartIds(mSelectedDepartIds);
        lvDepartments.setAdapter(mDepartSelectorAdapter);
        // Without a provider, the adapter keeps the empty list it was created with.
        if (mIDepartProvider != null) {
            mDepartSelectorAdapter.getItems().clear();
            List<String> listDepartIds = mIDepartProvider.provide(mCurrentDepartId);
            if (listDepartIds != null) {
                mDepartSelectorAdapter.getItems().addAll(listDepartIds);
            }
            mDepartSelectorAdapter.notifyDataSetChanged();
        }
        // The watermark is drawn once, after the first layout pass has sized ivBg. The listener
        // removes itself so later layouts do not redraw it, and the returned transaction is kept
        // so onReceiveRemote can match its response.
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(ivBg, true, false, false);
            }
        });
    }

    private void setViewListeners() {
        lvDepartments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include header views, so headers are subtracted to index the
                // adapter items.
                int index = position - lvDepartments.getHeaderViewsCount();
                String departId = mDepartSelectorAdapter.getItems().get(index);
                // A tap on a selected id removes it. Otherwise the tap is refused with a toast
                // when any selected id is an ancestor. For example, with A selected, tapping A's
                // child B returns early without changing or notifying anything.
                if (mSelectedDepartIds.contains(departId)) {
                    mSelectedDepartIds.remove(departId);
                } else {
                    List<String> superDepartmentIds = DepartmentDataCache.getInstance().getSuperDepartmentIds(departId);
                    if (superDepartmentIds != null && superDepartmentIds.size() > 0 && mSelectedDepartIds.size() > 0) {
                        for (String selectedDepartId : mSelectedDepartIds) {
                            if (superDepartmentIds.contains(selectedDepartId)) {
                                ToastUtil.showToast(getActivity(), "该部门的父级部门已选中，无需重复选择");
                                return;
                            }
                        }
                    }
                    onDepartmentAdded(departId);
                }
                // Reached only when the selection actually changed, whether by removal or by an
                // accepted addition.
                onSelectedDepartsChanged();
            }
        });
    }

    //选中部门发生变化
    public void onSelectedDepartsChanged() {
        mDepartSelectorAdapter.notifyDataSetChanged();
        if (mOnDepartSelectedChangListenerList != null) {
            for (OnDepartSelectedChangListener iOnDepartSelectedChangListener : mOnDepartSelectedChangListenerList) {
                iOnDepartSelectedChangListener.onDepartSelectedChange();
            }
        }
    }

    /**
     * Adding a department supersedes its descendants. Every selected id whose ancestor list
     * contains the added id is dropped through the iterator, since removing from the set directly
     * during iteration would fail. For example, with B and C under A selected, adding A leaves
     * only A.
     */
    protected void onDepartmentAdded(String addedDepartId) {
        Iterator<String> iterator = mSelectedDepartIds.iterator();
        while (iterator.hasNext()) {
            String departId = iterator.next();
            List<String> superDepartmentIds = DepartmentDataCache.getInstance().getSuperDepartmentIds(departId);
            if (superDepartmentIds != null) {
                if (superDepartmentIds.contains(addedDepartId)) {
                    iterator.remove();
                }
            }
        }
        mSelectedDepartIds.add(addedDepartId);
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // 2009: response of the user info request
        if (2009 == r.what) {
            GetUserInfoTrans trans = (GetUserInfoTrans) r.getObject();
            // Only the response to the request started in initViews redraws the watermark;
            // responses to other requests are ignored.
            if (trans.same(mFetchContactHttpTrans)) {
                WatermarkHelper.show(ivBg, false, false, false);
            }
        }
    }

    private void parseArguments() {
        mCurrentDepartId = getArguments().getString(KEY_ROOT_DEPART_ID);
        // The ids are copied into the fragment's own set, so toggling rows never modifies the set
        // held in the arguments.
        HashSet<String> selectedDepartmentIds = (HashSet<String>) getArguments().getSerializable(KEY_SELECTED_DEPART_IDS);
        if (selectedDepartmentIds != null) {
            mSelectedDepartIds.addAll(selectedDepartmentIds);
        }


    }

    private void findViews() {
        ivBg = (ImageView) getView().findViewById(R.id.lv_bg);
        lvDepartments = (ListView) getView().findViewById(R.id.lv_departments);
        llNoDepartment = (RelativeLayout) getView().findViewById(R.id.ll_no_department);
        tvNoDepHint = (TextView) getView().findViewById(R.id.tv_no_dep_hint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnDepartSelectedChangListenerList != null) {
            mOnDepartSelectedChangListenerList.clear();
        }
        DepartmentDataCache.getInstance().refreshCache();
    }

    /**
     * The adapter uses one row type, SelectorDepartment2ViewHolder, and every row is enabled.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return SelectorDepartment2ViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    public void setIDepartProvider(IDepartProvider IDepartProvider) {
        mIDepartProvider = IDepartProvider;
    }

    //部门发生变化
    @Override
    public void onDepartmentChange(String departId, boolean isChild) {
        if (TextUtils.equals(departId, mCurrentDepartId)) {
            return;
        }
        if (isChild) {
            saveListScrollPosition();
        }
        updateList(departId);
    }

    /**
     * Unlike initViews, this does not check for a missing provider, so one must be set before any
     * level change.
     */
    protected void updateList(String currentDepartId) {
        mCurrentDepartId = currentDepartId;
        mDepartSelectorAdapter.getItems().clear();
        List<String> listDepartIds = mIDepartProvider.provide(mCurrentDepartId);
        if (listDepartIds != null) {
            mDepartSelectorAdapter.getItems().addAll(listDepartIds);
        }
        mDepartSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * The list is created on first registration; listeners are called in the order they were
     * added.
     */
    public void addOnDepartSelectedChangListener(OnDepartSelectedChangListener listener) {
        if (mOnDepartSelectedChangListenerList == null) {
            mOnDepartSelectedChangListenerList = new ArrayList<>();
        }
        mOnDepartSelectedChangListenerList.add(listener);
    }

    /**
     * The depth index is the ancestor count minus one, or 0 when there are none. For example, with
     * 3 ancestors the index is 2: an existing pair at index 2 is overwritten, and with only 2
     * saved pairs set throws, so the pair is appended and lands at index 2.
     */
    private void saveListScrollPosition() {
        List<Department> superDepartments = DepartmentDataCache.getInstance().getSuperDepartments(mCurrentDepartId);
        int index = superDepartments.size() > 0 ? superDepartments.size() - 1 : 0;
        Pair<Integer, Integer> currentPosition = getCurrentListPosition();
        try {
            listPositions.set(index, currentPosition);
        } catch (IndexOutOfBoundsException e) {
            listPositions.add(currentPosition);
        }
    }

    /**
     * The pair records the first child's top offset along with its position, which lets
     * setSelectionFromTop restore a partly scrolled row exactly.
     */
    private Pair<Integer, Integer> getCurrentListPosition() {
        View v = lvDepartments.getChildAt(0);
        return Pair.create(lvDepartments.getFirstVisiblePosition(), v.getTop());
    }

    /**
     * Pops the most recent pair, so listPositions must not be empty when this is called.
     */
    protected void scrollToPosition() {
        Pair<Integer, Integer> pair = listPositions.remove(listPositions.size() - 1);
        lvDepartments.setSelectionFromTop(pair.first, pair.second);
    }

    /**
     * A parent id of "0" marks the top level, where back closes the activity. Otherwise the
     * fragment moves to the parent without saving and restores the position saved when that parent
     * was left.
     */
    public void onBackPressed() {
        Department currentDepartment = DepartmentDataCache.getInstance().getDepartment(mCurrentDepartId);
        if ("0".equals(currentDepartment.getParentId())) {
            getActivity().finish();
            return;
        } else {
            onDepartmentChange(currentDepartment.getParentId(), false);
            scrollToPosition();
        }
    }
}
