package im.yixin.b.qiye.module.selector.activity;

import android.content.Intent;
import android.os.Bundle;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.selector.DepartmentOption;
import im.yixin.b.qiye.module.selector.IDepartProvider;
import im.yixin.b.qiye.module.selector.OnDepartSelectedChangListener;
import im.yixin.b.qiye.module.selector.fragment.DepartSelectActionPanelFragment;
import im.yixin.b.qiye.module.selector.fragment.DepartmentSelectorWithNoTreeFragment;
import im.yixin.b.qiye.module.selector.fragment.SelectedDepartsFragment;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Picks departments from a flat list: the departments the option names (a page may fill them in
 * after opening and call the list's update), with a panel that sums up the choice. Submitting
 * returns the picked "departs"; the panel's summary opens the picked list, whose back returns them
 * too.
 */
public class SelectDepartsNoTreeActivity extends TActionBarActivity implements DepartSelectActionPanelFragment.IDataProvider,
        DepartSelectActionPanelFragment.OnInteractListener, OnDepartSelectedChangListener {

    private static final String KEY_OPTION = "option";

    protected DepartmentOption mOption;

    protected DepartmentSelectorWithNoTreeFragment mDepartmentSelectorFragment;

    private DepartSelectActionPanelFragment mActionPanelFragment;

    private SelectedDepartsFragment mSelectedDepartsFragment;

    protected DepartmentOption getDepartmentOption() {
        return (DepartmentOption) getIntent().getSerializableExtra(KEY_OPTION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_select_department);
        mOption = getDepartmentOption();
        setTitle(mOption.getTitle());

        Department root = DepartmentDataCache.getInstance().getRootDepartment();
        mDepartmentSelectorFragment = DepartmentSelectorWithNoTreeFragment.newInstance(root == null ? "0" : root.getDeptId(),
                mOption.getSelectedDepartIds());
        mDepartmentSelectorFragment.setContainerId(R.id.fragment_container);
        mDepartmentSelectorFragment.setIDepartProvider(new IDepartProvider() {
            @Override
            public List<String> provide(String departId) {
                HashSet<String> visibleIds = mOption.getVisibleDepartIds();
                return visibleIds == null ? null : new ArrayList<>(visibleIds);
            }
        });
        mDepartmentSelectorFragment.addOnDepartSelectedChangListener(this);
        mActionPanelFragment = DepartSelectActionPanelFragment.newInstance("已选择：", "部门");
        mActionPanelFragment.setContainerId(R.id.action_panel_container);
        mActionPanelFragment.setIDataProvider(this);
        mActionPanelFragment.setOnInteractListener(this);
        addFragment(mDepartmentSelectorFragment);
        addFragment(mActionPanelFragment);
    }

    @Override
    public HashSet<String> getSelectedDeparts() {
        return mDepartmentSelectorFragment.getSelectedDepartIds();
    }

    @Override
    public HashSet<String> getSelectedRoles() {
        return new HashSet<>();
    }

    @Override
    public HashSet<String> getVisibleDeparts() {
        return mOption.getVisibleDepartIds();
    }

    @Override
    public boolean isAllowSubmit() {
        HashSet<String> departs = getSelectedDeparts();
        return departs != null && !departs.isEmpty();
    }

    @Override
    public void onDepartSelectedChange() {
        mActionPanelFragment.onDepartSelectedChange();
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
