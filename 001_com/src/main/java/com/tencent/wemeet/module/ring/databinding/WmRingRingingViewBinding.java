/*
 * Binds the ringing view layout: a ConstraintLayout holding an avatar, a nickname, two headlines,
 * accept and decline buttons with their labels, and a ripple view. inflate builds the view tree
 * and hands it to bind, which finds each child by ID and fails as soon as one is missing. A
 * returned binding therefore has all nine views set. Callers keep the binding and read the public
 * fields directly.
 */
package com.tencent.wemeet.module.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RippleView;

public final class WmRingRingingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ImageView btnAccept;

    @NonNull
    public final ImageView btnDecline;

    @NonNull
    public final TextView eyebrowHeadline;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView labelAccept;

    @NonNull
    public final TextView labelDecline;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final RippleView rippleView;

    private WmRingRingingViewBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
            @NonNull ImageView btnAccept, @NonNull ImageView btnDecline, @NonNull TextView eyebrowHeadline,
            @NonNull TextView headline, @NonNull TextView labelAccept, @NonNull TextView labelDecline,
            @NonNull TextView nickname, @NonNull RippleView rippleView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.eyebrowHeadline = eyebrowHeadline;
        this.headline = headline;
        this.labelAccept = labelAccept;
        this.labelDecline = labelDecline;
        this.nickname = nickname;
        this.rippleView = rippleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmRingRingingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmRingRingingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it while false defers
        // attaching. The view is added below only on request, and a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.wm_ring_ringing_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmRingRingingViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the resource ID in id before the lookup, so a break out of this
        // labelled block leaves id naming the first missing view. Lookups run in a fixed order: if
        // both avatar and nickname were absent, the error would name avatar.
        missingId: {
            id = R.id.avatar;
            // findChildViewById returns null when no view with that ID is found under rootView,
            // which is what triggers the break.
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            ImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.eyebrowHeadline;
            TextView eyebrowHeadline = ViewBindings.findChildViewById(rootView, id);
            if (eyebrowHeadline == null) {
                break missingId;
            }

            id = R.id.headline;
            TextView headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.labelAccept;
            TextView labelAccept = ViewBindings.findChildViewById(rootView, id);
            if (labelAccept == null) {
                break missingId;
            }

            id = R.id.labelDecline;
            TextView labelDecline = ViewBindings.findChildViewById(rootView, id);
            if (labelDecline == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.rippleView;
            RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new WmRingRingingViewBinding((ConstraintLayout) rootView, avatar, btnAccept, btnDecline,
                    eyebrowHeadline, headline, labelAccept, labelDecline, nickname, rippleView);
        }
        // getResourceName gives the full resource name with package, type and entry, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
