/*
 * Binds the common detail cell: a title and a content text view under a ConstraintLayout root,
 * with no nested bindings. inflate creates the views from the layout resource and bind resolves
 * the two ids. Callers then set text through the public fields.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView historyMeetingContent;

    @NonNull
    public final TextView historyMeetingTitle;

    /**
     * Both arguments are TextViews, so swapping content and title in the call from bind still
     * compiles but binds each field to the other view.
     */
    private WmHistoricalMeetingsDetailCellCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView historyMeetingContent, @NonNull TextView historyMeetingTitle) {
        this.rootView = rootView;
        this.historyMeetingContent = historyMeetingContent;
        this.historyMeetingTitle = historyMeetingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCommonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCommonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. parent only provides layout parameters, and it must be
        // non-null when attachToParent is true, because addView uses it.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCommonBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.historyMeetingContent;
            // Content is looked up before title, so if both are missing the error names
            // historyMeetingContent.
            TextView historyMeetingContent = ViewBindings.findChildViewById(rootView, id);
            if (historyMeetingContent == null) {
                break missingId;
            }

            id = R.id.historyMeetingTitle;
            TextView historyMeetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyMeetingTitle == null) {
                break missingId;
            }

            return new WmHistoricalMeetingsDetailCellCommonBinding((ConstraintLayout) rootView,
                    historyMeetingContent, historyMeetingTitle);
        }
        // id holds the lookup that returned null, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
