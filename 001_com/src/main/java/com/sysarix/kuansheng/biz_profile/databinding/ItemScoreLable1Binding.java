/*
 * Wraps the item_score_lable1 layout, a LinearLayout root with one bound TextView,
 * tvScoreLabelItem1. Instances come from inflate or bind, and bind returns one only after finding
 * that child.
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

public final class ItemScoreLable1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvScoreLabelItem1;

    private ItemScoreLable1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvScoreLabelItem1) {
        this.rootView = rootView;
        this.tvScoreLabelItem1 = tvScoreLabelItem1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreLable1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreLable1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. The root is attached by hand below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_score_lable1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreLable1Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_score_label_item1;
            TextView tvScoreLabelItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreLabelItem1 == null) {
                break missingId;
            }

            // The cast runs only after the child is found, so a root of another type fails with
            // ClassCastException.
            return new ItemScoreLable1Binding((LinearLayout) rootView, tvScoreLabelItem1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
