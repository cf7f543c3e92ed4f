/*
 * Wraps the security snackbar layout in a ViewBinding so callers get typed references to its eight
 * views without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves every
 * child ID in a fixed order and then hands the views to the private constructor. If any required
 * view is absent, bind stops at that view and throws with the resource name of the missing ID.
 */
package com.sysarix.kuasheng.biz.screenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.screenshot.R;

/**
 * Immutable holder: every field is set once by the constructor, and only bind calls the
 * constructor, so each view reference comes from the same inflated tree.
 */
public final class SnackbarSecurityBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot exposes it and is the only way to reach it.
     */
    private final RelativeLayout rootView;

    public final TextView contentSnakebarSecurity;

    public final CardView cvSnakebarSecurity;

    public final FrameLayout flCloseSnakebarSecurity;

    public final ImageView ivCloseSnakebarSecurity;

    public final ImageView ivPicScreenShotSnakebarSecurity;

    /**
     * This is the same object as rootView, because bind reuses the root rather than looking up a
     * child.
     */
    public final RelativeLayout rlMainSnakebarSecurity;

    public final TextView tvEditSnakebarSecurity;

    public final TextView tvShareSnakebarSecurity;

    /**
     * Private so that instances come only from bind, after every view has been checked for null.
     */
    private SnackbarSecurityBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentSnakebarSecurity,
                                    @NonNull CardView cvSnakebarSecurity, @NonNull FrameLayout flCloseSnakebarSecurity,
                                    @NonNull ImageView ivCloseSnakebarSecurity,
                                    @NonNull ImageView ivPicScreenShotSnakebarSecurity,
                                    @NonNull RelativeLayout rlMainSnakebarSecurity,
                                    @NonNull TextView tvEditSnakebarSecurity, @NonNull TextView tvShareSnakebarSecurity) {
        this.rootView = rootView;
        this.contentSnakebarSecurity = contentSnakebarSecurity;
        this.cvSnakebarSecurity = cvSnakebarSecurity;
        this.flCloseSnakebarSecurity = flCloseSnakebarSecurity;
        this.ivCloseSnakebarSecurity = ivCloseSnakebarSecurity;
        this.ivPicScreenShotSnakebarSecurity = ivPicScreenShotSnakebarSecurity;
        this.rlMainSnakebarSecurity = rlMainSnakebarSecurity;
        this.tvEditSnakebarSecurity = tvEditSnakebarSecurity;
        this.tvShareSnakebarSecurity = tvShareSnakebarSecurity;
    }

    /**
     * Returns the root that was passed to bind, so it is the same view the inflate overloads
     * produced.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout params from a container
     * until a caller adds it somewhere.
     */
    @NonNull
    public static SnackbarSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls addView on it
     * directly.
     */
    @NonNull
    public static SnackbarSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so parent only supplies
        // layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.snackbar_security, parent, false);

        // Attaching here rather than in inflate means bind always receives the layout's own root
        // and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout, because it is cast to one for both the root and
     * the main-layout field.
     */
    @NonNull
    public static SnackbarSecurityBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the code after the labeled block knows which
        // lookup failed.
        int id;
        // Any null lookup breaks out of this block and skips the constructor; the only normal exit
        // is the return at its end.
        missingId:
        {
            id = R.id.content_snakebar_security;
            TextView contentSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (contentSnakebarSecurity == null) {
                break missingId;
            }

            id = R.id.cv_snakebar_security;
            CardView cvSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (cvSnakebarSecurity == null) {
                break missingId;
            }

            id = R.id.fl_close_snakebar_security;
            FrameLayout flCloseSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (flCloseSnakebarSecurity == null) {
                break missingId;
            }

            id = R.id.iv_close_snakebar_security;
            ImageView ivCloseSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSnakebarSecurity == null) {
                break missingId;
            }

            id = R.id.iv_pic_screen_shot_snakebar_security;
            ImageView ivPicScreenShotSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (ivPicScreenShotSnakebarSecurity == null) {
                break missingId;
            }

            // Not looked up: the main layout is the root itself, so a non-RelativeLayout root
            // fails here with a ClassCastException instead of the missing-view error.
            RelativeLayout rlMainSnakebarSecurity = (RelativeLayout) rootView;

            id = R.id.tv_edit_snakebar_security;
            TextView tvEditSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvEditSnakebarSecurity == null) {
                break missingId;
            }

            id = R.id.tv_share_snakebar_security;
            TextView tvShareSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvShareSnakebarSecurity == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views.
            return new SnackbarSecurityBinding((RelativeLayout) rootView, contentSnakebarSecurity, cvSnakebarSecurity,
                    flCloseSnakebarSecurity, ivCloseSnakebarSecurity, ivPicScreenShotSnakebarSecurity,
                    rlMainSnakebarSecurity, tvEditSnakebarSecurity, tvShareSnakebarSecurity);
        }
        // Turns the numeric ID of the first missing view into its resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
