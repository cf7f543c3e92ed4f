/*
 * Gives typed access to the views of the view_score_p2p layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and hands them all to the
 * private constructor. bind can also be called on a tree inflated elsewhere. A binding holds only
 * the final references taken at bind time and keeps no other state.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewScoreP2pBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivStart1 to ivStart5 are five separate fields, in the same order as the lookups in bind;
     * none can be null, because bind throws before construction if any id is absent.
     */
    @NonNull
    public final ImageView ivStart1;

    @NonNull
    public final ImageView ivStart2;

    @NonNull
    public final ImageView ivStart3;

    @NonNull
    public final ImageView ivStart4;

    @NonNull
    public final ImageView ivStart5;

    @NonNull
    public final TextView tvLevelText;

    private ViewScoreP2pBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStart1,
        @NonNull ImageView ivStart2, @NonNull ImageView ivStart3, @NonNull ImageView ivStart4,
        @NonNull ImageView ivStart5, @NonNull TextView tvLevelText) {
        this.rootView = rootView;
        this.ivStart1 = ivStart1;
        this.ivStart2 = ivStart2;
        this.ivStart3 = ivStart3;
        this.ivStart4 = ivStart4;
        this.ivStart5 = ivStart5;
        this.tvLevelText = tvLevelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScoreP2pBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and the caller must add
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScoreP2pBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when a parent is given, because inflating with attach true would
        // return the parent instead of the layout root that bind needs; the parent still supplies
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.view_score_p2p, parent, false);
        if (attachToParent) {
            // Attaching here needs a non-null parent; passing true with a null parent fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScoreP2pBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup breaks out of this block at the first miss, leaving id set to that view's
        // id; for example, if iv_start1 and iv_start2 are found but iv_start3 is not, the error
        // names iv_start3 and the later ids are never looked up.
        missingId: {
            id = R.id.iv_start1;
            ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart1 == null) {
                break missingId;
            }

            id = R.id.iv_start2;
            ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart2 == null) {
                break missingId;
            }

            id = R.id.iv_start3;
            ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart3 == null) {
                break missingId;
            }

            id = R.id.iv_start4;
            ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart4 == null) {
                break missingId;
            }

            id = R.id.iv_start5;
            ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart5 == null) {
                break missingId;
            }

            id = R.id.tv_level_text;
            TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when every child was found.
            return new ViewScoreP2pBinding((LinearLayout) rootView, ivStart1, ivStart2, ivStart3,
                ivStart4, ivStart5, tvLevelText);
        }
        // Reached only by a break; getResourceName turns the int id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
