/*
 * Shows the departments and roles already chosen in a selector as a checkable list. The user can
 * uncheck or recheck them, open a department picker to add more, and send the checked sets back to
 * the caller. start passes a DepartmentOption in the Intent, and initViews hands its sets to
 * onDataChange, which rebuilds the adapter's items and its selected-id set. That set is the
 * checked state every click handler and the OK button read. The activity is also the adapter's
 * ViewHolderFactory and picks a holder class from each item's type code.
 */
package im.yixin.b.qiye.module.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.IntCompareUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.DepartmentOption;
import im.yixin.b.qiye.module.selector.RolesConstant;
import im.yixin.b.qiye.module.selector.adapter.AddableSelectedDepartAdapter;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter.SelectedDepartItem;
import im.yixin.b.qiye.module.selector.viewholder.AddDepartViewHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectedDepart2ViewHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectedDepartLabelViewHolder;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 已选中部门列表
 *
 */
public class AddableSelectedDepartsActivity extends TActionBarActivity implements ViewHolderFactory {

    /**
     * Intent extra key under which start stores the DepartmentOption and initViews reads it back.
     */
    private static final String KEY_OPTION = "option";

    /**
     * Request code passed to SelectDepartmentActivity when adding departments; onActivityResult
     * only reloads the list when a result comes back with this code.
     */
    public static final int REQCODE_ADD = 128;

    // datas
    private HashSet<String> mSelectedDeparts = new HashSet<String>();
    /**
     * Number of department rows onDataChange built, paired with mSelectedDeparts, the department
     * ids now checked; when the two sizes match, every department is checked and the select-all
     * row is marked too.
     */
    private int mSelectedAllDepartNum = 0;

    // view
    private ListView lvDepartments;
    private AddableSelectedDepartAdapter mAdapter;
    private TextView mBtnOk;
    private DepartmentOption mDepartmentOption;
    private View imgWaterMarker;
    /**
     * Transaction returned by WatermarkHelper.show at first layout; onReceiveRemote compares
     * incoming GetUserInfoTrans results against it.
     */
    private HttpTrans mFetchContactHttpTrans;

    /**
     * The caller receives the "departs" and "roles" HashSet extras in its onActivityResult under
     * the given reqCode, and only if the user taps the OK button.
     */
    public static void start(Activity activity, DepartmentOption option, int reqCode) {
        Intent intent = new Intent(activity, AddableSelectedDepartsActivity.class);
        intent.putExtra(KEY_OPTION, option);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_selected_departs);

        // Views must be found before listeners are set and before initViews, because both use the
        // fields findViews assigns.
        findViews();
        setViewListeners();
        initViews();
    }

    /**
     * The adapter is created first with an empty item list and an empty selected set, because
     * onDataChange fills those same objects in place instead of replacing them.
     */
    private void initViews() {
        mAdapter = new AddableSelectedDepartAdapter(this, new ArrayList<SelectedDepartAdapter.SelectedDepartItem>(),
                this);
        mAdapter.setSelectedIds(new HashSet<String>());
        lvDepartments.setAdapter(mAdapter);

        // The option is kept in a field because the add-row title and the visible department ids
        // for the picker are read from it later.
        DepartmentOption option = (DepartmentOption) getIntent().getSerializableExtra(KEY_OPTION);
        mDepartmentOption = option;
        setTitle(option.getTitle());
        onDataChange(option.getSelectedDepartIds(), option.getSelectedRoles());

    }

    private void setViewListeners() {

        // 完成
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids that are checked and belong to role rows (type 2) or department
                // rows (type 3). Label, add and select-all rows are skipped by type even when
                // their ids are in the selected set.
                HashSet<String> roleResult = new HashSet<String>(4);
                HashSet<String> departResult = new HashSet<String>();
                for (SelectedDepartItem item : mAdapter.getItems()) {
                    // 角色
                    if (item.getType() == 2) {
                        if (mAdapter.getSelectedIds().contains(item.getId())) {
                            roleResult.add(item.getId());
                        }
                    }
                    // 部门
                    else if (item.getType() == 3) {
                        if (mAdapter.getSelectedIds().contains(item.getId())) {
                            departResult.add(item.getId());
                        }
                    }
                }

                // Both sets are always put on the result, possibly empty, so the caller can
                // replace its selection wholesale.
                Intent data = new Intent();
                data.putExtra("departs", departResult);
                data.putExtra("roles", roleResult);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The watermark is requested only after the first global layout, when the view has its
        // size; the listener removes itself first so the request is made once.
        imgWaterMarker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                imgWaterMarker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(imgWaterMarker, true, false, false);
            }
        });

        // 部门item点击【取消选择、添加子部门】
        lvDepartments.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type codes used throughout: 0 role label, 1 department label, 2 role, 3
                // department, 4 add-department row, 5 select-all row. isSelected is true only for
                // department rows.
                SelectedDepartItem item = (SelectedDepartItem) parent.getItemAtPosition(position);
                boolean isSelected = item.getType() == 3;
                if (item.getType() == 2 || isSelected) {
                    // 角色的checkbox或者部门的checkbox
                    if (mAdapter.getSelectedIds().contains(item.getId())) {
                        // 反选，从key集合中删掉，这样就不会带回给上个界面
                        mAdapter.getSelectedIds().remove(item.getId());
                        if (isSelected) {
                            mSelectedDeparts.remove(item.getId());
                        }
                    } else {
                        mAdapter.getSelectedIds().add(item.getId());
                        if (isSelected) {
                            mSelectedDeparts.add(item.getId());
                        }
                    }

                    // 部门全选
                    if (isSelected) {
                        // Example: with 3 departments loaded, unchecking one leaves 2 of 3, so the
                        // select-all key is dropped; checking it again returns to 3 of 3 and
                        // restores it. Role rows never change the select-all state.
                        if (mSelectedDeparts.size() == mSelectedAllDepartNum) {
                            mAdapter.getSelectedIds().add("");
                        } else {
                            mAdapter.getSelectedIds().remove("");
                        }
                    }

                    // Redraws rows so the checkboxes match the edited selected set; the item list
                    // itself is unchanged.
                    mAdapter.notifyDataSetChanged();
                }
                // 添加部门
                else if (item.getType() == 4) {
                    // Builds the current checked roles and departments so the picker opens with
                    // the same selection the user sees here.
                    HashSet<String> roleResult = new HashSet<String>(4);
                    HashSet<String> departResult = new HashSet<String>();
                    HashSet<String> selectedIds = mAdapter.getSelectedIds();
                    for (SelectedDepartItem selectedItem : mAdapter.getItems()) {
                        if (selectedIds.contains(selectedItem.getId())) {
                            if (selectedItem.getType() == 2) {
                                roleResult.add(selectedItem.getId());
                            } else if (selectedItem.getType() == 3) {
                                departResult.add(selectedItem.getId());
                            }
                        }
                    }

                    // Only the visible department ids are copied from the original option, so the
                    // picker keeps the caller's visibility limits while starting from the edited
                    // selection.
                    DepartmentOption selectorOption = new DepartmentOption();
                    selectorOption.setTitle("");
                    selectorOption.setSelectedDepartIds(departResult);
                    selectorOption.setSelectedRoles(roleResult);
                    selectorOption.setVisibleDepartIds(mDepartmentOption.getVisibleDepartIds());

                    // 跳转到部门选择
                    SelectDepartmentActivity.start(getContext(), selectorOption, AddableSelectedDepartsActivity.REQCODE_ADD);
                }

                else if (item.getType() == 5) {
                    List<SelectedDepartItem> items = mAdapter.getItems();
                    // 一键全选
                    if (mAdapter.getSelectedIds().contains(item.getId())) {
                        // Unchecking select-all removes every department id from both the adapter
                        // set and mSelectedDeparts. Role checks are left untouched.
                        mAdapter.getSelectedIds().remove(item.getId());
                        for (SelectedDepartItem selectedItem : items) {
                            if (selectedItem.getType() == 3) {
                                mAdapter.getSelectedIds().remove(selectedItem.getId());
                                mSelectedDeparts.remove(selectedItem.getId());
                            }
                        }
                    } else {
                        // Checking select-all adds every department row's id, so the
                        // mSelectedDeparts size again equals mSelectedAllDepartNum.
                        mAdapter.getSelectedIds().add(item.getId());
                        for (SelectedDepartItem selectedItem : items) {
                            if (selectedItem.getType() == 3) {
                                mAdapter.getSelectedIds().add(selectedItem.getId());
                                mSelectedDeparts.add(selectedItem.getId());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    private void findViews() {
        // The OK button lives in the action bar rather than in the layout.
        mBtnOk = ActionBarHelper.addTextButton(this, "");
        lvDepartments = (ListView) findViewById(R.id.lv_departments);

        imgWaterMarker = findViewById(R.id.img_watermark);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current list and checks as they were. An OK result
        // replaces them entirely with the picker's sets through onDataChange.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQCODE_ADD:// 添加新部门返回
                {
                    // The picker is expected to return HashSet extras under the same "departs" and
                    // "roles" keys this screen uses for its own result.
                    HashSet<String> departResult = (HashSet<String>) data.getSerializableExtra("departs");
                    HashSet<String> roleResult = (HashSet<String>) data.getSerializableExtra("roles");
                    onDataChange(departResult, roleResult);
                }
                break;
            }
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {
        // For a 2009 remote event, the watermark is shown again only if the carried transaction is
        // the one started in onGlobalLayout. Other events are ignored.
        switch (r.what) {
        case 2009:
            GetUserInfoTrans guit = (GetUserInfoTrans) r.getObject();
            if (guit.same(mFetchContactHttpTrans)) {
                WatermarkHelper.show(imgWaterMarker, false, false, false);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 填充已选部门、角色
     *
     */
    private void onDataChange(final HashSet<String> departs, HashSet<String> roles) {

        // 接收本action的选中项
        List<SelectedDepartItem> items = mAdapter.getItems();
        // Clears the list, the department tracker and the selected set together, so no check from
        // the previous load survives. Every item is rebuilt below and starts out checked.
        items.clear();
        mSelectedDeparts.clear();
        mAdapter.getSelectedIds().clear();

        // 第一项为添加部门菜单
        items.add(new SelectedDepartItem() {
            @Override
            public String getName() {
                return String.format("", mDepartmentOption.getTitle());
            }

            @Override
            public String getId() {
                return getName();
            }

            @Override
            public int getType() {
                return 4;
            }
        });

        // The role section, its label row (type 0) and the role rows, is added only when at least
        // one role was passed in.
        if (roles != null && roles.size() > 0) { // 角色
            items.add(new SelectedDepartItem() {
                @Override
                public String getId() {
                    return getName();
                }

                @Override
                public String getName() {
                    return "已选择的角色";
                }

                @Override
                public int getType() {
                    return 0;
                }
            });

            // Roles are shown in the order RolesConstant.getIndex gives, not in the HashSet's
            // iteration order.
            List<String> sortedRoles = new ArrayList<String>(roles);
            Collections.sort(sortedRoles, new Comparator<String>() {
                @Override
                public int compare(String r1, String r2) {
                    return IntCompareUtil.compare(RolesConstant.getIndex(r1), RolesConstant.getIndex(r2));
                }
            });
            for (final String role : sortedRoles) {
                SelectedDepartItem item = new SelectedDepartItem() {
                    @Override
                    public String getName() {
                        return role;
                    }

                    @Override
                    public String getId() {
                        return role;
                    }

                    @Override
                    public int getType() {
                        return 2;
                    }
                };
                items.add(item);
                // Each loaded role starts checked, so tapping OK right away returns the same roles
                // that came in.
                mAdapter.getSelectedIds().add(item.getId()); // 默认首选
            }
        }

        if (departs != null) {

            // Ids that DepartmentDataCache no longer knows are removed from the passed set itself,
            // before the section is built. If all are removed, no department label or select-all
            // row appears.
            Iterator<String> it = departs.iterator();
            while (it.hasNext()) {
                String id = it.next();
                if (!DepartmentDataCache.getInstance().isDepartExist(id)) {
                    it.remove();
                }
            }

            // Rows are added in a fixed order: the department label (type 1), then the select-all
            // row (type 5), then one row per department.
            if (departs.size() > 0) { // 部门
                items.add(new SelectedDepartItem() {
                    @Override
                    public String getId() {
                        return getName();
                    }

                    @Override
                    public String getName() {
                        return "已选择的部门";
                    }

                    @Override
                    public int getType() {
                        return 1;
                    }
                });

                // 添加一键全选
                SelectedDepartItem item = new SelectedDepartItem() {
                    @Override
                    public String getId() {
                        return getName();
                    }

                    @Override
                    public String getName() {
                        return "";
                    }

                    @Override
                    public int getType() {
                        return 5;
                    }
                };
                items.add(item);
                // The select-all row starts checked because every department below it also starts
                // checked.
                mAdapter.getSelectedIds().add(item.getId());// 默认全选

                // 已选中部门列表
                for (String id : departs) {
                    // An id that passed isDepartExist but returns no Department is skipped. It
                    // gets no row, is not checked and is not counted in mSelectedAllDepartNum.
                    Department dept = DepartmentDataCache.getInstance().getDepartment(id);
                    if (dept != null) {
                        final String name = dept.getName();
                        final String deptId = id;

                        items.add(new SelectedDepartItem() {

                            @Override
                            public String getName() {
                                return name;
                            }

                            @Override
                            public String getId() {
                                return deptId;
                            }

                            @Override
                            public int getType() {
                                return 3;
                            }
                        });

                        mAdapter.getSelectedIds().add(id); // 默认首选
                        mSelectedDeparts.add(id);
                    }
                }
            }
        }
        // The total is taken after the loop, so it counts only departments that actually got a
        // row. The select-all comparison in the click handler depends on this.
        mSelectedAllDepartNum = mSelectedDeparts.size(); // 记录全部部门数量
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three holder classes viewHolderAtPosition can return.
        return 3;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // Both label types share one holder and the add row has its own. All other types, roles,
        // departments and select-all, fall to SelectedDepart2ViewHolder.
        SelectedDepartItem dept = mAdapter.getItems().get(position);
        switch (dept.getType()) {
        case 0:
        case 1:
            return SelectedDepartLabelViewHolder.class;
        case 4:
            return AddDepartViewHolder.class;
        default:
            return SelectedDepart2ViewHolder.class;
        }
    }

}
