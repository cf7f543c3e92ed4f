package im.yixin.b.qiye.module.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.DepartmentOption;
import im.yixin.b.qiye.module.selector.IDepartProvider;
import im.yixin.b.qiye.module.selector.OnDepartSelectedChangListener;
import im.yixin.b.qiye.module.selector.OnRoleChangeListener;
import im.yixin.b.qiye.module.selector.fragment.DepartSelectActionPanelFragment;
import im.yixin.b.qiye.module.selector.fragment.DepartmentSelectorFragment;
import im.yixin.b.qiye.module.selector.fragment.DepartmentSelectorWithNavigatorFragment;
import im.yixin.b.qiye.module.selector.fragment.RolesFragment;
import im.yixin.b.qiye.module.selector.fragment.SelectedDepartsFragment;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Picks the receivers by role and department: the roles above, the company's departments from its
 * root (with the way down shown; only those the option names where it names some), and a panel that sums up the choice. Submitting returns the picked
 * "departs" and "roles"; the panel's summary opens the picked list, whose back returns them too.
 */
public class SelectDepartmentActivity extends TActionBarActivity implements DepartSelectActionPanelFragment.IDataProvider,
        DepartSelectActionPanelFragment.OnInteractListener, OnDepartSelectedChangListener, OnRoleChangeListener {

    private static final String KEY_OPTION = "option";

    private DepartmentOption mDepartmentOption;

    private RolesFragment mRolesFragment;

    private DepartmentSelectorFragment mDepartmentFragment;

    private DepartSelectActionPanelFragment mActionPanelFragment;

    private SelectedDepartsFragment mSelectedDepartsFragment;

    public static void start(Activity activity, DepartmentOption option, int reqCode) {
        Intent intent = new Intent(activity, SelectDepartmentActivity.class);
        intent.putExtra(KEY_OPTION, option);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_select_department);
        mDepartmentOption = (DepartmentOption) getIntent().getSerializableExtra(KEY_OPTION);
        setTitle(mDepartmentOption.getTitle());

        Department root = DepartmentDataCache.getInstance().getRootDepartment();
        mRolesFragment = RolesFragment.newInstance(mDepartmentOption.getSelectedRoles());
        mRolesFragment.setContainerId(R.id.roles_container);
        mRolesFragment.setOnRoleChangeListener(this);
        mDepartmentFragment = DepartmentSelectorWithNavigatorFragment.newInstance(root == null ? "0" : root.getDeptId(),
                mDepartmentOption.getSelectedDepartIds());
        mDepartmentFragment.setContainerId(R.id.fragment_container);
        mDepartmentFragment.setIDepartProvider(new IDepartProvider() {
            @Override
            public List<String> provide(String departId) {
                List<String> children = DepartmentDataCache.getInstance().getChildDepartmentIds(departId);
                HashSet<String> visibleIds = mDepartmentOption.getVisibleDepartIds();
                if (children != null && visibleIds != null && !visibleIds.isEmpty()) {
                    children.retainAll(visibleIds);
                }
                return children;
            }
        });
        mDepartmentFragment.addOnDepartSelectedChangListener(this);
        mActionPanelFragment = DepartSelectActionPanelFragment.newInstance("已选择：", "部门或角色");
        mActionPanelFragment.setContainerId(R.id.action_panel_container);
        mActionPanelFragment.setIDataProvider(this);
        mActionPanelFragment.setOnInteractListener(this);

        List<TFragment> fragments = new ArrayList<>();
        fragments.add(mRolesFragment);
        fragments.add(mDepartmentFragment);
        fragments.add(mActionPanelFragment);
        addFragments(fragments);
    }

    @Override
    public HashSet<String> getSelectedDeparts() {
        return mDepartmentFragment.getSelectedDepartIds();
    }

    @Override
    public HashSet<String> getSelectedRoles() {
        return mRolesFragment.getSelectedRoles();
    }

    @Override
    public HashSet<String> getVisibleDeparts() {
        return mDepartmentOption.getVisibleDepartIds();
    }

    @Override
    public boolean isAllowSubmit() {
        HashSet<String> departs = getSelectedDeparts();
        HashSet<String> roles = getSelectedRoles();
        return (departs != null && !departs.isEmpty()) || (roles != null && !roles.isEmpty());
    }

    @Override
    public void onDepartSelectedChange() {
        mActionPanelFragment.onDepartSelectedChange();
    }

    @Override
    public void onRoleChange() {
        mActionPanelFragment.onRoleChange();
    }

    @Override
    public void onViewSelectedDeparts() {
        mSelectedDepartsFragment = SelectedDepartsFragment.newInstance(getSelectedDeparts(), getSelectedRoles());
        mSelectedDepartsFragment.setContainerId(R.id.fragment_container);
        switchContent(mSelectedDepartsFragment);
    }

    @Override
    public void onSubmit() {
        Intent data = new Intent();
        data.putExtra("departs", getSelectedDeparts());
        data.putExtra("roles", getSelectedRoles());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mSelectedDepartsFragment != null) {
            mSelectedDepartsFragment.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
