/*
 * Inflates or wraps the guest guide layout and exposes its login buttons, labels, logo, settings
 * button, guideline, environment stub and divider views as final fields. Callers get an instance
 * only through inflate or bind. inflate builds the view tree from R.layout.wm_activity_guest_guide
 * and hands the root to bind. bind looks up every required child, throwing if any is absent,
 * before calling the private constructor. The root must be a GuideModelView, which is exposed both
 * by getRoot() and as guideModelView.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.GuideModelView;

/**
 * Instances never change after construction: every field is final and is set once by the private
 * constructor.
 */
@SuppressWarnings("unused")
public final class WmActivityGuestGuideBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot(). It is the same object as guideModelView
     * because bind casts rootView for both.
     */
    @NonNull private final GuideModelView rootView;

    @NonNull public final ImageView btnGoogleLogin;

    @NonNull public final Button btnJoinMeeting;

    @NonNull public final Button btnRegisterOrLogin;

    @NonNull public final ImageView btnSSOLogin;

    @NonNull public final ImageView btnSetting;

    @NonNull public final ImageView btnWeChatLogin;

    @NonNull public final ImageView btnWeWorkLogin;

    /**
     * A ViewStub is removed from its parent once it is inflated, so after the caller inflates it
     * this field no longer refers to a view in the displayed hierarchy.
     */
    @NonNull public final ViewStub envStateStub;

    @NonNull public final GuideModelView guideModelView;

    @NonNull public final Guideline guidelineHor27;

    @NonNull public final ImageView ivLogo;

    @NonNull public final TextView tvGoogleLogin;

    @NonNull public final TextView tvSSOLogin;

    @NonNull public final TextView tvSeparatorTips;

    @NonNull public final TextView tvWeChatLogin;

    @NonNull public final TextView tvWeWorkLogin;

    @NonNull public final View view1;

    @NonNull public final View view2;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * looked-up views is null.
     */
    private WmActivityGuestGuideBinding(@NonNull GuideModelView rootView,
                                        @NonNull ImageView btnGoogleLogin, @NonNull Button btnJoinMeeting,
                                        @NonNull Button btnRegisterOrLogin, @NonNull ImageView btnSSOLogin,
                                        @NonNull ImageView btnSetting, @NonNull ImageView btnWeChatLogin,
                                        @NonNull ImageView btnWeWorkLogin, @NonNull ViewStub envStateStub,
                                        @NonNull GuideModelView guideModelView, @NonNull Guideline guidelineHor27,
                                        @NonNull ImageView ivLogo, @NonNull TextView tvGoogleLogin,
                                        @NonNull TextView tvSSOLogin, @NonNull TextView tvSeparatorTips,
                                        @NonNull TextView tvWeChatLogin, @NonNull TextView tvWeWorkLogin,
                                        @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnJoinMeeting = btnJoinMeeting;
        this.btnRegisterOrLogin = btnRegisterOrLogin;
        this.btnSSOLogin = btnSSOLogin;
        this.btnSetting = btnSetting;
        this.btnWeChatLogin = btnWeChatLogin;
        this.btnWeWorkLogin = btnWeWorkLogin;
        this.envStateStub = envStateStub;
        this.guideModelView = guideModelView;
        this.guidelineHor27 = guidelineHor27;
        this.ivLogo = ivLogo;
        this.tvGoogleLogin = tvGoogleLogin;
        this.tvSSOLogin = tvSSOLogin;
        this.tvSeparatorTips = tvSeparatorTips;
        this.tvWeChatLogin = tvWeChatLogin;
        this.tvWeWorkLogin = tvWeWorkLogin;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public GuideModelView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static WmActivityGuestGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to inflate with attachToRoot false, so the root's layout params are resolved
     * against parent without attaching it yet. Attachment, if requested, is a separate addView, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static WmActivityGuestGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root =
                inflater.inflate(R.layout.wm_activity_guest_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates the whole tree before building the binding, so callers never receive a partly
     * filled instance.
     */
    @NonNull
    public static WmActivityGuestGuideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out to the error path below with id still set
        // to the view that was missing. Reaching the return inside means every lookup succeeded.
        // Lookups run in field order, so only the first missing view is reported and later ones
        // are not searched.
        missingId:
        {
            id = R.id.btnGoogleLogin;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has the id. A view of the wrong class
            // instead causes a ClassCastException at this assignment.
            ImageView btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin == null) {
                break missingId;
            }

            id = R.id.btnJoinMeeting;
            Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinMeeting == null) {
                break missingId;
            }

            id = R.id.btnRegisterOrLogin;
            Button btnRegisterOrLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterOrLogin == null) {
                break missingId;
            }

            id = R.id.btnSSOLogin;
            ImageView btnSSOLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnSSOLogin == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btnWeChatLogin;
            ImageView btnWeChatLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnWeChatLogin == null) {
                break missingId;
            }

            id = R.id.btnWeWorkLogin;
            ImageView btnWeWorkLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnWeWorkLogin == null) {
                break missingId;
            }

            id = R.id.envStateStub;
            ViewStub envStateStub = ViewBindings.findChildViewById(rootView, id);
            if (envStateStub == null) {
                break missingId;
            }

            // The root is bound by cast, not by lookup, so guideModelView and rootView are one
            // object. A root of another class throws ClassCastException here, after the first
            // eight lookups have succeeded.
            GuideModelView guideModelView = (GuideModelView) rootView;

            id = R.id.guideline_hor_27;
            Guideline guidelineHor27 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHor27 == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvGoogleLogin;
            TextView tvGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleLogin == null) {
                break missingId;
            }

            id = R.id.tvSSOLogin;
            TextView tvSSOLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSSOLogin == null) {
                break missingId;
            }

            id = R.id.tvSeparatorTips;
            TextView tvSeparatorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSeparatorTips == null) {
                break missingId;
            }

            id = R.id.tvWeChatLogin;
            TextView tvWeChatLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWeChatLogin == null) {
                break missingId;
            }

            id = R.id.tvWeWorkLogin;
            TextView tvWeWorkLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWeWorkLogin == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new WmActivityGuestGuideBinding((GuideModelView) rootView, btnGoogleLogin, btnJoinMeeting,
                    btnRegisterOrLogin, btnSSOLogin, btnSetting, btnWeChatLogin, btnWeWorkLogin, envStateStub,
                    guideModelView, guidelineHor27, ivLogo, tvGoogleLogin, tvSSOLogin, tvSeparatorTips, tvWeChatLogin,
                    tvWeWorkLogin, view1, view2);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry. For
        // example, if btnSetting is absent the message ends with the name whose entry is
        // btnSetting.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path; the caller gets either a complete binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
