/*
 * Binds the cloud recording cell. It holds a nested header binding, a cover image with a play
 * icon, a loading spinner and a centred tip container, two minute entries of the custom record
 * item type, and replay title, description and settings views. inflate builds the view tree from
 * the layout resource. bind checks eleven child ids in a fixed order and stops at the first one
 * not found, throwing a NullPointerException that names it. Every field is therefore non-null
 * after construction. Which of these views is visible at a given time is left to callers and is
 * not decided here.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.ChatRecordItemView;

public final class WmHistoricalMeetingsDetailCellCloudRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

    @NonNull
    public final TextView loadingTips;

    @NonNull
    public final ChatRecordItemView minute1;

    @NonNull
    public final ChatRecordItemView minute2;

    @NonNull
    public final ImageView recordCover;

    @NonNull
    public final LinearLayout recordCoverCenterTips;

    /**
     * ContentLoadingProgressBar delays its show and hide so that brief loads do not flash the
     * spinner. Callers should use those methods rather than setting visibility directly.
     */
    @NonNull
    public final ContentLoadingProgressBar recordCoverLoading;

    @NonNull
    public final ImageView recordCoverPlay;

    @NonNull
    public final TextView replayDesc;

    @NonNull
    public final LinearLayout replaySetting;

    @NonNull
    public final TextView replayTitle;

    /**
     * There are twelve positional arguments, several of the same type: three TextViews, two
     * ImageViews, two LinearLayouts and two ChatRecordItemViews. The call in bind must keep this
     * exact order, or views of the same type are swapped without any compile error.
     */
    private WmHistoricalMeetingsDetailCellCloudRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader, @NonNull TextView loadingTips,
            @NonNull ChatRecordItemView minute1, @NonNull ChatRecordItemView minute2,
            @NonNull ImageView recordCover, @NonNull LinearLayout recordCoverCenterTips,
            @NonNull ContentLoadingProgressBar recordCoverLoading, @NonNull ImageView recordCoverPlay,
            @NonNull TextView replayDesc, @NonNull LinearLayout replaySetting, @NonNull TextView replayTitle) {
        this.rootView = rootView;
        this.cellHeader = cellHeader;
        this.loadingTips = loadingTips;
        this.minute1 = minute1;
        this.minute2 = minute2;
        this.recordCover = recordCover;
        this.recordCoverCenterTips = recordCoverCenterTips;
        this.recordCoverLoading = recordCoverLoading;
        this.recordCoverPlay = recordCoverPlay;
        this.replayDesc = replayDesc;
        this.replaySetting = replaySetting;
        this.replayTitle = replayTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCloudRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCloudRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters, because inflation never attaches. addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_cloud_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellCloudRecordBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The nested header is bound before any other lookup, so a failure inside the header
            // layout propagates before the remaining ten ids are checked.
            WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

            id = R.id.loadingTips;
            // The lookup is typed by the variable it is assigned to. A view with this id of
            // another type throws ClassCastException here instead of producing the missing-view
            // message.
            TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }

            id = R.id.minute1;
            ChatRecordItemView minute1 = ViewBindings.findChildViewById(rootView, id);
            if (minute1 == null) {
                break missingId;
            }

            id = R.id.minute2;
            ChatRecordItemView minute2 = ViewBindings.findChildViewById(rootView, id);
            if (minute2 == null) {
                break missingId;
            }

            id = R.id.recordCover;
            ImageView recordCover = ViewBindings.findChildViewById(rootView, id);
            if (recordCover == null) {
                break missingId;
            }

            id = R.id.recordCoverCenterTips;
            LinearLayout recordCoverCenterTips = ViewBindings.findChildViewById(rootView, id);
            if (recordCoverCenterTips == null) {
                break missingId;
            }

            id = R.id.recordCoverLoading;
            ContentLoadingProgressBar recordCoverLoading = ViewBindings.findChildViewById(rootView, id);
            if (recordCoverLoading == null) {
                break missingId;
            }

            id = R.id.recordCoverPlay;
            ImageView recordCoverPlay = ViewBindings.findChildViewById(rootView, id);
            if (recordCoverPlay == null) {
                break missingId;
            }

            id = R.id.replayDesc;
            TextView replayDesc = ViewBindings.findChildViewById(rootView, id);
            if (replayDesc == null) {
                break missingId;
            }

            id = R.id.replaySetting;
            LinearLayout replaySetting = ViewBindings.findChildViewById(rootView, id);
            if (replaySetting == null) {
                break missingId;
            }

            id = R.id.replayTitle;
            TextView replayTitle = ViewBindings.findChildViewById(rootView, id);
            if (replayTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and it is reached only after all eleven
            // lookups succeed.
            return new WmHistoricalMeetingsDetailCellCloudRecordBinding((ConstraintLayout) rootView,
                    binding_cellHeader, loadingTips, minute1, minute2, recordCover, recordCoverCenterTips,
                    recordCoverLoading, recordCoverPlay, replayDesc, replaySetting, replayTitle);
        }
        // getResourceName turns the integer id into its readable resource name for the message. id
        // holds the lookup that broke out, so when several views are absent, the earliest in the
        // order above is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
