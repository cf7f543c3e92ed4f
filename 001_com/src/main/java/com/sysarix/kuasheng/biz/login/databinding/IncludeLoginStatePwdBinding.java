/*
 * Inflates the include_login_state_pwd layout, or wraps a view already inflated from it, and
 * exposes its root FrameLayout plus fifteen required child views as public final fields. Both
 * inflate overloads funnel into bind, which casts the root, looks each child up by id in a fixed
 * order, and throws on the first one absent, so a returned instance never holds a null field.
 * containerStatePwd and getRoot return the same root object. The flow matches the account-state
 * binding in this package.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.progress.ProgressCircleView;

/**
 * Built only through bind, since the constructor is private; getRoot satisfies the ViewBinding
 * contract.
 */
public final class IncludeLoginStatePwdBinding implements ViewBinding {
    /**
     * Inflated root, held twice: here for getRoot and again in containerStatePwd.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a child lookup: bind assigns the cast root, so this field and rootView always refer to
     * one view.
     */
    @NonNull
    public final FrameLayout containerStatePwd;

    @NonNull
    public final CheckBox statePwdCbPasswordVisible;

    @NonNull
    public final EditText statePwdEtPassword;

    @NonNull
    public final ImageView statePwdIvClear;

    @NonNull
    public final ImageView statePwdIvLoginHeader;

    /**
     * Its lookup in bind is typed to this project view class, so the layout must declare
     * state_pwd_pv_login_header on that class.
     */
    @NonNull
    public final ProgressCircleView statePwdPvLoginHeader;

    @NonNull
    public final RelativeLayout statePwdRlSwitchView;

    @NonNull
    public final TextView statePwdTvEmployeeNumber;

    @NonNull
    public final TextView statePwdTvForgetPassword;

    @NonNull
    public final TextView statePwdTvOperation;

    @NonNull
    public final TextView statePwdTvSwitchAccount;

    @NonNull
    public final TextView statePwdTvSwitchFace;

    @NonNull
    public final FrameLayout statePwdViewHeader;

    @NonNull
    public final LinearLayout statePwdViewInput;

    @NonNull
    public final LinearLayout statePwdViewLoginWait;

    @NonNull
    public final RelativeLayout statePwdViewUser;

    /**
     * Stores the references handed over by bind without checking them; bind has already rejected
     * any null.
     */
    private IncludeLoginStatePwdBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerStatePwd, @NonNull CheckBox statePwdCbPasswordVisible,
            @NonNull EditText statePwdEtPassword, @NonNull ImageView statePwdIvClear,
            @NonNull ImageView statePwdIvLoginHeader,
            @NonNull ProgressCircleView statePwdPvLoginHeader,
            @NonNull RelativeLayout statePwdRlSwitchView,
            @NonNull TextView statePwdTvEmployeeNumber,
            @NonNull TextView statePwdTvForgetPassword, @NonNull TextView statePwdTvOperation,
            @NonNull TextView statePwdTvSwitchAccount, @NonNull TextView statePwdTvSwitchFace,
            @NonNull FrameLayout statePwdViewHeader, @NonNull LinearLayout statePwdViewInput,
            @NonNull LinearLayout statePwdViewLoginWait,
            @NonNull RelativeLayout statePwdViewUser) {
        this.rootView = rootView;
        this.containerStatePwd = containerStatePwd;
        this.statePwdCbPasswordVisible = statePwdCbPasswordVisible;
        this.statePwdEtPassword = statePwdEtPassword;
        this.statePwdIvClear = statePwdIvClear;
        this.statePwdIvLoginHeader = statePwdIvLoginHeader;
        this.statePwdPvLoginHeader = statePwdPvLoginHeader;
        this.statePwdRlSwitchView = statePwdRlSwitchView;
        this.statePwdTvEmployeeNumber = statePwdTvEmployeeNumber;
        this.statePwdTvForgetPassword = statePwdTvForgetPassword;
        this.statePwdTvOperation = statePwdTvOperation;
        this.statePwdTvSwitchAccount = statePwdTvSwitchAccount;
        this.statePwdTvSwitchFace = statePwdTvSwitchFace;
        this.statePwdViewHeader = statePwdViewHeader;
        this.statePwdViewInput = statePwdViewInput;
        this.statePwdViewLoginWait = statePwdViewLoginWait;
        this.statePwdViewUser = statePwdViewUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLoginStatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so root layout params from the XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLoginStatePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached while still passing parent so the root receives matching layout
        // params; the attach step is separate.
        View root = inflater.inflate(R.layout.include_login_state_pwd, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after the root was added, so if one fails the root stays attached to
        // parent while the call throws.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout inflated from this layout, or from an include tag that pulls
     * it in.
     */
    @NonNull
    public static IncludeLoginStatePwdBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block; the last looked-up id is reported.
        int id;
        // Only a break can exit this block, because it ends in a return; falling through to the
        // lines after it means some lookup returned null.
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails at once
            // with a ClassCastException, unlike the account binding, which checks one child first.
            FrameLayout containerStatePwd = (FrameLayout) rootView;

            // Ids are checked in this order, so with several views missing only the first in the
            // sequence is reported.
            id = R.id.state_pwd_cb_password_visible;
            CheckBox statePwdCbPasswordVisible = ViewBindings.findChildViewById(rootView, id);
            if (statePwdCbPasswordVisible == null) {
                break missingId;
            }

            id = R.id.state_pwd_et_password;
            EditText statePwdEtPassword = ViewBindings.findChildViewById(rootView, id);
            if (statePwdEtPassword == null) {
                break missingId;
            }

            id = R.id.state_pwd_iv_clear;
            ImageView statePwdIvClear = ViewBindings.findChildViewById(rootView, id);
            if (statePwdIvClear == null) {
                break missingId;
            }

            id = R.id.state_pwd_iv_login_header;
            ImageView statePwdIvLoginHeader = ViewBindings.findChildViewById(rootView, id);
            if (statePwdIvLoginHeader == null) {
                break missingId;
            }

            id = R.id.state_pwd_pv_login_header;
            // A view carrying this id but of a different class causes a ClassCastException here,
            // because the generic lookup casts to the requested type.
            ProgressCircleView statePwdPvLoginHeader = ViewBindings.findChildViewById(rootView, id);
            if (statePwdPvLoginHeader == null) {
                break missingId;
            }

            id = R.id.state_pwd_rl_switch_view;
            RelativeLayout statePwdRlSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (statePwdRlSwitchView == null) {
                break missingId;
            }

            id = R.id.state_pwd_tv_employee_number;
            TextView statePwdTvEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
            if (statePwdTvEmployeeNumber == null) {
                break missingId;
            }

            id = R.id.state_pwd_tv_forget_password;
            TextView statePwdTvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (statePwdTvForgetPassword == null) {
                break missingId;
            }

            id = R.id.state_pwd_tv_operation;
            TextView statePwdTvOperation = ViewBindings.findChildViewById(rootView, id);
            if (statePwdTvOperation == null) {
                break missingId;
            }

            id = R.id.state_pwd_tv_switch_account;
            TextView statePwdTvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (statePwdTvSwitchAccount == null) {
                break missingId;
            }

            id = R.id.state_pwd_tv_switch_face;
            TextView statePwdTvSwitchFace = ViewBindings.findChildViewById(rootView, id);
            if (statePwdTvSwitchFace == null) {
                break missingId;
            }

            id = R.id.state_pwd_view_header;
            FrameLayout statePwdViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (statePwdViewHeader == null) {
                break missingId;
            }

            id = R.id.state_pwd_view_input;
            LinearLayout statePwdViewInput = ViewBindings.findChildViewById(rootView, id);
            if (statePwdViewInput == null) {
                break missingId;
            }

            id = R.id.state_pwd_view_login_wait;
            LinearLayout statePwdViewLoginWait = ViewBindings.findChildViewById(rootView, id);
            if (statePwdViewLoginWait == null) {
                break missingId;
            }

            id = R.id.state_pwd_view_user;
            RelativeLayout statePwdViewUser = ViewBindings.findChildViewById(rootView, id);
            if (statePwdViewUser == null) {
                break missingId;
            }

            // The second root cast repeats one that has already succeeded, so it cannot fail at
            // this point.
            return new IncludeLoginStatePwdBinding((FrameLayout) rootView, containerStatePwd,
                    statePwdCbPasswordVisible, statePwdEtPassword, statePwdIvClear,
                    statePwdIvLoginHeader, statePwdPvLoginHeader, statePwdRlSwitchView,
                    statePwdTvEmployeeNumber, statePwdTvForgetPassword, statePwdTvOperation,
                    statePwdTvSwitchAccount, statePwdTvSwitchFace, statePwdViewHeader,
                    statePwdViewInput, statePwdViewLoginWait, statePwdViewUser);
        }
        // Uses the id from the failed step; for example, a layout without state_pwd_et_password
        // yields a message ending in id/state_pwd_et_password.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the resource name, not as a
        // null field later on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
