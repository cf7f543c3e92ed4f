/*
 * Inflates the include_login_state_account layout, or wraps a view already inflated from it, and
 * holds typed references to its root FrameLayout and the eighteen child views it requires. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order and throws as
 * soon as one is absent, so a returned instance always has every field set. The private
 * constructor only stores references; callers read the public final fields and getRoot once bind
 * has returned. containerStateAccount is the root view itself, not a separate child.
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
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * generic callers reach the inflated root through getRoot.
 */
public final class IncludeLoginStateAccountBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and also stored a second time as
     * containerStateAccount.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout changeEnvironment;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child, so a
     * change made through one field shows through the other.
     */
    @NonNull
    public final FrameLayout containerStateAccount;

    @NonNull
    public final CheckBox stateAccountCbProtocol;

    @NonNull
    public final EditText stateAccountEtAccount;

    @NonNull
    public final ImageView stateAccountIvClear;

    @NonNull
    public final ImageView stateAccountIvLoginHeader;

    @NonNull
    public final LinearLayout stateAccountLayoutProtocol;

    /**
     * Typed to a view class from the project's common progress package, so the layout must declare
     * this id on that class.
     */
    @NonNull
    public final ProgressCircleView stateAccountPvLoginHeader;

    @NonNull
    public final TextView stateAccountTvEmployeeNumber;

    @NonNull
    public final TextView stateAccountTvNotice;

    @NonNull
    public final TextView stateAccountTvOperation;

    @NonNull
    public final TextView stateAccountTvProtocol;

    @NonNull
    public final TextView stateAccountTvTitle;

    @NonNull
    public final FrameLayout stateAccountViewHeader;

    @NonNull
    public final LinearLayout stateAccountViewInput;

    @NonNull
    public final LinearLayout stateAccountViewTitle;

    @NonNull
    public final RelativeLayout stateAccountViewUser;

    @NonNull
    public final TextView tvEnvironment;

    @NonNull
    public final TextView tvPrivatePolicy;

    /**
     * Only stores references and performs no lookups or checks, since bind has already confirmed
     * that every argument is non-null.
     */
    private IncludeLoginStateAccountBinding(@NonNull FrameLayout rootView,
                                                @NonNull RelativeLayout changeEnvironment,
                                                @NonNull FrameLayout containerStateAccount,
                                                @NonNull CheckBox stateAccountCbProtocol,
                                                @NonNull EditText stateAccountEtAccount,
                                                @NonNull ImageView stateAccountIvClear,
                                                @NonNull ImageView stateAccountIvLoginHeader,
                                                @NonNull LinearLayout stateAccountLayoutProtocol,
                                                @NonNull ProgressCircleView stateAccountPvLoginHeader,
                                                @NonNull TextView stateAccountTvEmployeeNumber,
                                                @NonNull TextView stateAccountTvNotice,
                                                @NonNull TextView stateAccountTvOperation,
                                                @NonNull TextView stateAccountTvProtocol,
                                                @NonNull TextView stateAccountTvTitle,
                                                @NonNull FrameLayout stateAccountViewHeader,
                                                @NonNull LinearLayout stateAccountViewInput,
                                                @NonNull LinearLayout stateAccountViewTitle,
                                                @NonNull RelativeLayout stateAccountViewUser,
                                                @NonNull TextView tvEnvironment,
                                                @NonNull TextView tvPrivatePolicy) {
        this.rootView = rootView;
        this.changeEnvironment = changeEnvironment;
        this.containerStateAccount = containerStateAccount;
        this.stateAccountCbProtocol = stateAccountCbProtocol;
        this.stateAccountEtAccount = stateAccountEtAccount;
        this.stateAccountIvClear = stateAccountIvClear;
        this.stateAccountIvLoginHeader = stateAccountIvLoginHeader;
        this.stateAccountLayoutProtocol = stateAccountLayoutProtocol;
        this.stateAccountPvLoginHeader = stateAccountPvLoginHeader;
        this.stateAccountTvEmployeeNumber = stateAccountTvEmployeeNumber;
        this.stateAccountTvNotice = stateAccountTvNotice;
        this.stateAccountTvOperation = stateAccountTvOperation;
        this.stateAccountTvProtocol = stateAccountTvProtocol;
        this.stateAccountTvTitle = stateAccountTvTitle;
        this.stateAccountViewHeader = stateAccountViewHeader;
        this.stateAccountViewInput = stateAccountViewInput;
        this.stateAccountViewTitle = stateAccountViewTitle;
        this.stateAccountViewUser = stateAccountViewUser;
        this.tvEnvironment = tvEnvironment;
        this.tvPrivatePolicy = tvPrivatePolicy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLoginStateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout params written on the XML root are not resolved against
        // any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate forms run through this method; the one-argument overload forwards here with
     * null and false.
     */
    @NonNull
    public static IncludeLoginStateAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout params generated for that container, but always
        // inflates detached; attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.include_login_state_account, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, for example one pulled in through an include
     * tag; rootView must be a FrameLayout because it is cast twice below.
     */
    @NonNull
    public static IncludeLoginStateAccountBinding bind(@NonNull View rootView) {
        // Each missing view breaks out of the block; the last looked-up id is reported.
        int id;
        // The block's last statement returns, so control can leave it only through a break;
        // reaching the code after it always means a lookup failed.
        missingId: {
            // changeEnvironment is checked before the root cast, so on a root that is not a
            // FrameLayout a missing changeEnvironment still produces the missing-view error rather
            // than a ClassCastException.
            id = R.id.changeEnvironment;
            RelativeLayout changeEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (changeEnvironment == null) {
                break missingId;
            }

            // The root serves as containerStateAccount, so it needs no id lookup or null check.
            FrameLayout containerStateAccount = (FrameLayout) rootView;

            // Lookup order matters only for error reporting: when several ids are absent, the
            // first one in this sequence is the one named.
            id = R.id.state_account_cb_protocol;
            CheckBox stateAccountCbProtocol = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountCbProtocol == null) {
                break missingId;
            }

            id = R.id.state_account_et_account;
            EditText stateAccountEtAccount = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountEtAccount == null) {
                break missingId;
            }

            id = R.id.state_account_iv_clear;
            ImageView stateAccountIvClear = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountIvClear == null) {
                break missingId;
            }

            id = R.id.state_account_iv_login_header;
            ImageView stateAccountIvLoginHeader = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountIvLoginHeader == null) {
                break missingId;
            }

            id = R.id.state_account_layout_protocol;
            LinearLayout stateAccountLayoutProtocol = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountLayoutProtocol == null) {
                break missingId;
            }

            id = R.id.state_account_pv_login_header;
            // findChildViewById returns whatever type is asked for, so a view with this id but of
            // another class fails here with a ClassCastException instead of the missing-view
            // error.
            ProgressCircleView stateAccountPvLoginHeader = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountPvLoginHeader == null) {
                break missingId;
            }

            id = R.id.state_account_tv_employee_number;
            TextView stateAccountTvEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountTvEmployeeNumber == null) {
                break missingId;
            }

            id = R.id.state_account_tv_notice;
            TextView stateAccountTvNotice = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountTvNotice == null) {
                break missingId;
            }

            id = R.id.state_account_tv_operation;
            TextView stateAccountTvOperation = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountTvOperation == null) {
                break missingId;
            }

            id = R.id.state_account_tv_protocol;
            TextView stateAccountTvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountTvProtocol == null) {
                break missingId;
            }

            id = R.id.state_account_tv_title;
            TextView stateAccountTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountTvTitle == null) {
                break missingId;
            }

            id = R.id.state_account_view_header;
            FrameLayout stateAccountViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountViewHeader == null) {
                break missingId;
            }

            id = R.id.state_account_view_input;
            LinearLayout stateAccountViewInput = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountViewInput == null) {
                break missingId;
            }

            id = R.id.state_account_view_title;
            LinearLayout stateAccountViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountViewTitle == null) {
                break missingId;
            }

            id = R.id.state_account_view_user;
            RelativeLayout stateAccountViewUser = ViewBindings.findChildViewById(rootView, id);
            if (stateAccountViewUser == null) {
                break missingId;
            }

            // tvEnvironment and tvPrivatePolicy fall outside the state_account_ id prefix but are
            // still required; dropping either from the layout makes every bind throw.
            id = R.id.tvEnvironment;
            TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironment == null) {
                break missingId;
            }

            id = R.id.tvPrivatePolicy;
            TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivatePolicy == null) {
                break missingId;
            }

            // Casts rootView again for the private root field; this cast cannot fail because the
            // same cast already succeeded above.
            return new IncludeLoginStateAccountBinding((FrameLayout) rootView, changeEnvironment,
                    containerStateAccount, stateAccountCbProtocol, stateAccountEtAccount,
                    stateAccountIvClear, stateAccountIvLoginHeader, stateAccountLayoutProtocol,
                    stateAccountPvLoginHeader, stateAccountTvEmployeeNumber, stateAccountTvNotice,
                    stateAccountTvOperation, stateAccountTvProtocol, stateAccountTvTitle,
                    stateAccountViewHeader, stateAccountViewInput, stateAccountViewTitle,
                    stateAccountViewUser, tvEnvironment, tvPrivatePolicy);
        }
        // id still holds the failed lookup, and getResourceName renders it as package:type/entry;
        // for example, a missing state_account_et_account gives a message ending in
        // id/state_account_et_account.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch that type also catch a layout
        // lacking a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
