/*
 * Drives the bottom action panel of the department selector. It shows a summary of how many roles
 * and departments are selected, plus an OK button. The host supplies the selection through
 * IDataProvider and receives taps through OnInteractListener. onActivityCreated reads the action
 * name and hint from the arguments and renders once. After that, every department or role change
 * callback re-renders the summary and the button state. Tapping the summary asks the host to show
 * the selection; tapping OK asks it to submit.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.module.selector.OnDepartSelectedChangListener;
import im.yixin.b.qiye.module.selector.OnRoleChangeListener;
import im.yixin.qiye.R;

import java.util.HashSet;
import java.util.Set;

public class DepartSelectActionPanelFragment extends TFragment implements OnDepartSelectedChangListener, OnRoleChangeListener {

    /**
     * The action name and hint travel in the fragment arguments, so they are restored with the
     * fragment instead of being held only in fields.
     */
    public static DepartSelectActionPanelFragment newInstance(String actionName, String hint) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION_NAME, actionName);
        bundle.putString(KEY_HINT, hint);
        DepartSelectActionPanelFragment fragment = new DepartSelectActionPanelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The selected sets are only counted here, and a null or empty set adds no text; isAllowSubmit
     * alone decides whether OK is usable.
     */
    public interface IDataProvider {
        HashSet<String> getSelectedDeparts();

        HashSet<String> getSelectedRoles();

        HashSet<String> getVisibleDeparts();

        boolean isAllowSubmit();
    }

    public interface OnInteractListener {
        void onViewSelectedDeparts();

        void onSubmit();
    }

    private String mActionName;
    private String mHint;
    private IDataProvider mIDataProvider;
    private static final String KEY_ACTION_NAME = "action_name";
    private static final String KEY_HINT = "hint";
    private TextView btnOk;
    private TextView tvResult;
    private OnInteractListener mOnInteractListener;

    public void setIDataProvider(IDataProvider IDataProvider) {
        mIDataProvider = IDataProvider;
    }

    @Override
    public void onDepartSelectedChange() {
        String description = "";
        if (mIDataProvider != null) {
            Set<String> selectedDeparts = mIDataProvider.getSelectedDeparts();

            Set<String> selectedRoles = mIDataProvider.getSelectedRoles();
            String r = "";
            String d = "";
            if (selectedRoles != null && selectedRoles.size() > 0) {
                r = String.format("%d个角色", selectedRoles.size());
            }

            if (selectedDeparts != null && selectedDeparts.size() > 0) {
                d = String.format("%d个部门", selectedDeparts.size());
            }

            // When submitting is not allowed, OK is disabled and dimmed to 0.3 alpha rather than
            // hidden.
            btnOk.setEnabled(mIDataProvider.isAllowSubmit());
            btnOk.setAlpha(mIDataProvider.isAllowSubmit() ? 1.0f : 0.3f);

            // The enumeration comma is inserted only when both parts exist; otherwise the single
            // non-empty part, or nothing, is used as is.
            if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(d)) {
                description = String.format("%s、%s", r, d);
            } else {
                description = String.format("%s%s", r, d);
            }
        }
        // An empty description means nothing is selected, so the summary falls back to action name
        // plus hint and is disabled, which keeps its click listener from firing.
        if (TextUtils.isEmpty(description)) {
            tvResult.setText(mActionName + mHint);
            tvResult.setEnabled(false);
        } else {
            tvResult.setText(mActionName + description);
            tvResult.setEnabled(true);
        }
    }


    @Override
    public void onRoleChange() {
        // Role changes affect the same summary, so they reuse the department handler.
        onDepartSelectedChange();
    }

    @Override
    public void onReceiveRemote(Remote remote) {

    }

    public void setOnInteractListener(OnInteractListener listener) {
        mOnInteractListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_depart_action_panel, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setViewListeners();
        parseArguments();
    }

    private void parseArguments() {
        mActionName = getArguments().getString(KEY_ACTION_NAME);
        mHint = getArguments().getString(KEY_HINT);
        onDepartSelectedChange();
    }

    private void setViewListeners() {
        tvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInteractListener != null) {
                    mOnInteractListener.onViewSelectedDeparts();
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInteractListener != null) {
                    mOnInteractListener.onSubmit();
                }
            }
        });
    }

    private void findViews() {
        // getView is only non-null after onCreateView has returned the inflated layout, which is
        // why lookup waits for onActivityCreated.
        btnOk =(TextView) getView().findViewById(R.id.btn_ok);
        tvResult =(TextView)getView().findViewById(R.id.tv_result);
    }
}
