package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

/**
 * A view binding class for the layout R.layout.wm_layout_host_key_input_dialog.
 */
public final class WmLayoutHostKeyInputDialogBinding implements ViewBinding {
    /**
     * All seven child fields are required; bind() throws if any of them is absent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClearHostKey;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final ImageView btnShowHostKey;

    @NonNull
    public final EditText etHostKey;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind(), after every view has been found.
     */
    private WmLayoutHostKeyInputDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClearHostKey, @NonNull TextView btnNegative,
            @NonNull TextView btnPositive, @NonNull ImageView btnShowHostKey,
            @NonNull EditText etHostKey, @NonNull TextView tvErrorHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClearHostKey = btnClearHostKey;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnShowHostKey = btnShowHostKey;
        this.etHostKey = etHostKey;
        this.tvErrorHint = tvErrorHint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_layout_host_key_input_dialog,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmLayoutHostKeyInputDialogBinding}.
     */
    @NonNull
    public static WmLayoutHostKeyInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_layout_host_key_input_dialog,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmLayoutHostKeyInputDialogBinding}.
     */
    @NonNull
    public static WmLayoutHostKeyInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the dialog's root ConstraintLayout and not the parent.
        View root = inflater.inflate(R.layout.wm_layout_host_key_input_dialog, parent, false);
        // Attaching requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmLayoutHostKeyInputDialogBinding}.
     */
    @NonNull
    public static WmLayoutHostKeyInputDialogBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; after a break, it identifies which view was
        // missing.
        int id;
        // Lookups run in a fixed order, so if several views are absent only the first one checked
        // is reported.
        missingId: {
            id = R.id.btnClearHostKey;
            ImageView btnClearHostKey = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHostKey == null) {
                break missingId;
            }

            id = R.id.btnNegative;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btnShowHostKey;
            ImageView btnShowHostKey = ViewBindings.findChildViewById(rootView, id);
            if (btnShowHostKey == null) {
                break missingId;
            }

            // This lookup is typed as EditText; a view with this id of another type makes the
            // assignment fail.
            id = R.id.etHostKey;
            EditText etHostKey = ViewBindings.findChildViewById(rootView, id);
            if (etHostKey == null) {
                break missingId;
            }

            id = R.id.tvErrorHint;
            TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new WmLayoutHostKeyInputDialogBinding((ConstraintLayout) rootView, btnClearHostKey,
                    btnNegative, btnPositive, btnShowHostKey, etHostKey, tvErrorHint, tvTitle);
        }
        // getResourceName gives the readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
