/*
 * Wraps the item_score_lable layout, a LinearLayout root with one bound TextView,
 * tvScoreLabelItem. Callers inflate the layout or bind an existing root, and bind returns a
 * binding only when that child exists.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class ItemScoreLableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvScoreLabelItem;

    private ItemScoreLableBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvScoreLabelItem) {
        this.rootView = rootView;
        this.tvScoreLabelItem = tvScoreLabelItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreLableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_score_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreLableBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_score_label_item;
            TextView tvScoreLabelItem = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreLabelItem == null) {
                break missingId;
            }

            // The cast runs only once the child is found, so a root of another type fails with
            // ClassCastException, not with the missing-view message.
            return new ItemScoreLableBinding((LinearLayout) rootView, tvScoreLabelItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
