/*
 * Turns each direct child of the inflated layout, each of which must be a CheckBox, into the role
 * at the same index in RolesConstant, and keeps the checked role strings in a set. The initial
 * selection comes from the arguments. Each check change updates the set and notifies the single
 * OnRoleChangeListener, which can read the result through getSelectedRoles.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.selector.OnRoleChangeListener;
import im.yixin.b.qiye.module.selector.RolesConstant;
import im.yixin.qiye.R;

import java.util.HashSet;

/**
 * 角色fragment
 */
public class RolesFragment extends TFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String KEY_SELECTED_ROLES = "selected_roles";

    private HashSet<String> mSelectedRoles = new HashSet<>();
    private View mRootView;

    private OnRoleChangeListener mOnRoleChangeListener;
    /**
     * The set holds role strings despite the parameter name; a null set adds nothing in
     * onActivityCreated.
     */
    public static RolesFragment newInstance(HashSet<String> selectedDepartIds) {
        Bundle arg = new Bundle();
        arg.putSerializable(KEY_SELECTED_ROLES, selectedDepartIds);
        RolesFragment frag = new RolesFragment();
        frag.setArguments(arg);

        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.frag_roles, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        HashSet ids = (HashSet) getArguments().getSerializable(KEY_SELECTED_ROLES);
        if (ids!= null) {
            mSelectedRoles.addAll(ids);
        }

        ViewGroup rootView = (ViewGroup) mRootView;
        // Child i is bound to RolesConstant.get(i), and i is stored as the tag so onCheckedChanged
        // can map back. The listener is attached only after setChecked, so the initial state fires
        // no callback; the single onRoleChange call below reports it instead.
        for(int i = 0; i < rootView.getChildCount(); i++) {
            CheckBox rsCb = (CheckBox)rootView.getChildAt(i);
            rsCb.setText(RolesConstant.get(i).getRole());
            rsCb.setTag(i);
            rsCb.setChecked(mSelectedRoles.contains(RolesConstant.get(i).getRole()));
            rsCb.setOnCheckedChangeListener(this);
        }
        if (mOnRoleChangeListener != null) {
            mOnRoleChangeListener.onRoleChange();
        }
    }

    /**
     * Re-syncs the boxes after mSelectedRoles was changed from outside. Each box whose state flips
     * fires onCheckedChanged, which writes the same role back and notifies the listener.
     */
    public void onSelectedRoleChange() {
        ViewGroup rootView = (ViewGroup) mRootView;
        for(int i = 0; i < rootView.getChildCount(); i++) {
            CheckBox rsCb = (CheckBox)rootView.getChildAt(i);
            rsCb.setChecked(mSelectedRoles.contains(RolesConstant.get(i).getRole()));
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    public HashSet<String> getSelectedRoles() {
        return mSelectedRoles;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the index set in onActivityCreated, so it maps the box to the same
        // RolesConstant entry.
        int idx = (int) buttonView.getTag();
        String roleType = RolesConstant.get(idx).getRole();
        if (isChecked) {
            mSelectedRoles.add(roleType);
        } else {
            mSelectedRoles.remove(roleType);
        }
        if (null != mOnRoleChangeListener) {
            mOnRoleChangeListener.onRoleChange();
        }
    }

    public void setOnRoleChangeListener(OnRoleChangeListener onRoleChangeListener) {
        this.mOnRoleChangeListener = onRoleChangeListener;
    }
}
