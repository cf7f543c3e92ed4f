/*
 * Binds the description cell. It has three rows, for elapsed, join and password, and each row is
 * an included layout wrapped in the same row binding type, so callers fill all three through a
 * common set of fields. inflate builds the tree and bind resolves the row ids in the order
 * elapsedItem, joinItem, passwordItem, binding each one as soon as it is found.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WmHistoricalMeetingDescItemBinding elapsedItem;

    @NonNull
    public final WmHistoricalMeetingDescItemBinding joinItem;

    @NonNull
    public final WmHistoricalMeetingDescItemBinding passwordItem;

    /**
     * All three rows share one type and are passed by position. The call in bind must keep the
     * elapsed, join, password order, or rows are filled into the wrong fields without any compile
     * error.
     */
    private WmHistoricalMeetingsDetailCellDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoricalMeetingDescItemBinding elapsedItem,
            @NonNull WmHistoricalMeetingDescItemBinding joinItem,
            @NonNull WmHistoricalMeetingDescItemBinding passwordItem) {
        this.rootView = rootView;
        this.elapsedItem = elapsedItem;
        this.joinItem = joinItem;
        this.passwordItem = passwordItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDescriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent gives only layout parameters, and addView below
        // requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDescriptionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.elapsedItem;
            View elapsedItem = ViewBindings.findChildViewById(rootView, id);
            if (elapsedItem == null) {
                break missingId;
            }
            // Binding the row at once means a failure inside the included row layout is raised
            // here, before joinItem is looked up.
            WmHistoricalMeetingDescItemBinding binding_elapsedItem = WmHistoricalMeetingDescItemBinding.bind(elapsedItem);

            id = R.id.joinItem;
            View joinItem = ViewBindings.findChildViewById(rootView, id);
            if (joinItem == null) {
                break missingId;
            }
            WmHistoricalMeetingDescItemBinding binding_joinItem = WmHistoricalMeetingDescItemBinding.bind(joinItem);

            id = R.id.passwordItem;
            View passwordItem = ViewBindings.findChildViewById(rootView, id);
            if (passwordItem == null) {
                break missingId;
            }
            WmHistoricalMeetingDescItemBinding binding_passwordItem = WmHistoricalMeetingDescItemBinding.bind(passwordItem);

            // The cast requires a ConstraintLayout root, and it runs only after all three rows are
            // found and bound.
            return new WmHistoricalMeetingsDetailCellDescriptionBinding((ConstraintLayout) rootView,
                    binding_elapsedItem, binding_joinItem, binding_passwordItem);
        }
        // id still holds the failing lookup. For example, if joinItem and passwordItem are both
        // absent, the message names joinItem.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
