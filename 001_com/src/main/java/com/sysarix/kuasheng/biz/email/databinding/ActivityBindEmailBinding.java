/*
 * Binds the bind-email screen's layout to typed view fields, so callers reach its action bar, two
 * email panels, images, buttons and texts without looking them up. Inflate loads the layout and
 * hands its root to bind. Bind finds each of the twelve required children by id and builds the
 * holder only when all of them are present. The first absent id stops the search and becomes a
 * NullPointerException that names that resource. The root must be a LinearLayout because bind
 * casts it, and since every field is final and set once in the private constructor, each instance
 * has all its views filled.
 */
package com.sysarix.kuasheng.biz.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.email.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityBindEmailBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot, unlike the public child fields.
     */
    private final LinearLayout rootView;
    public final KyeActionBar actionBar;
    public final TextView btnEmailEmptyBindEmail;
    public final TextView btnEmailUnbindEmail;
    /**
     * Both panels are bound at the same time; this class does not decide which one is visible.
     */
    public final LinearLayout emailEmptyLayout;
    public final LinearLayout emailLayout;
    public final ImageView ivEmail;
    public final ImageView ivEmailEmpty;
    public final TextView tvEmailAddress;
    public final TextView tvEmailEmptyTips;
    public final TextView tvEmailEmptyTitle;
    public final TextView tvEmailTips;
    public final TextView tvEmailTitle;

    private ActivityBindEmailBinding(LinearLayout rootView, KyeActionBar actionBar,
            TextView btnEmailEmptyBindEmail, TextView btnEmailUnbindEmail,
            LinearLayout emailEmptyLayout, LinearLayout emailLayout, ImageView ivEmail,
            ImageView ivEmailEmpty, TextView tvEmailAddress, TextView tvEmailEmptyTips,
            TextView tvEmailEmptyTitle, TextView tvEmailTips, TextView tvEmailTitle) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnEmailEmptyBindEmail = btnEmailEmptyBindEmail;
        this.btnEmailUnbindEmail = btnEmailUnbindEmail;
        this.emailEmptyLayout = emailEmptyLayout;
        this.emailLayout = emailLayout;
        this.ivEmail = ivEmail;
        this.ivEmailEmpty = ivEmailEmpty;
        this.tvEmailAddress = tvEmailAddress;
        this.tvEmailEmptyTips = tvEmailEmptyTips;
        this.tvEmailEmptyTitle = tvEmailEmptyTitle;
        this.tvEmailTips = tvEmailTips;
        this.tvEmailTitle = tvEmailTitle;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same view that bind received, so putting it into a window shows the whole
        // layout.
        return rootView;
    }

    public static ActivityBindEmailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityBindEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, which
        // bind needs so it can cast and search it. Attaching is then done by hand with addView.
        View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
        // Even when not attached, the parent supplies the layout params used at inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the view that holds these ids beneath it, because findChildViewById
     * searches its children.
     */
    public static ActivityBindEmailBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id keeps the last id tried, so the message after the block names the view that was
        // missing.
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.btn_email_empty_bind_email;
            TextView btnEmailEmptyBindEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailEmptyBindEmail == null) {
                break missingId;
            }

            id = R.id.btn_email_unbind_email;
            TextView btnEmailUnbindEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailUnbindEmail == null) {
                break missingId;
            }

            id = R.id.email_empty_layout;
            LinearLayout emailEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailEmptyLayout == null) {
                break missingId;
            }

            id = R.id.email_layout;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.iv_email;
            ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.iv_email_empty;
            ImageView ivEmailEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailEmpty == null) {
                break missingId;
            }

            id = R.id.tv_email_address;
            TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailAddress == null) {
                break missingId;
            }

            id = R.id.tv_email_empty_tips;
            TextView tvEmailEmptyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailEmptyTips == null) {
                break missingId;
            }

            id = R.id.tv_email_empty_title;
            TextView tvEmailEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_email_tips;
            TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTips == null) {
                break missingId;
            }

            id = R.id.tv_email_title;
            TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityBindEmailBinding((LinearLayout) rootView, actionBar,
                    btnEmailEmptyBindEmail, btnEmailUnbindEmail, emailEmptyLayout, emailLayout,
                    ivEmail, ivEmailEmpty, tvEmailAddress, tvEmailEmptyTips, tvEmailEmptyTitle,
                    tvEmailTips, tvEmailTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
