/*
 * Binds the app list cell layout to typed references. inflate builds the view tree from the layout
 * resource, and bind looks up each required child by id. The four app slots and the header are
 * included layouts, so each is wrapped in its own binding object. Construction goes only through
 * bind, so every instance holds all five children, and callers fill the cell through the public
 * fields and place it with getRoot.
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

public final class WmHistoricalMeetingsDetailCellAppListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each app slot is a binding for an included item layout, not a raw view, so its inner views
     * are reached through this object.
     */
    @NonNull
    public final WmHistoricalMeetingInfoCellAppItemBinding appFirst;

    @NonNull
    public final WmHistoricalMeetingInfoCellAppItemBinding appFourth;

    @NonNull
    public final WmHistoricalMeetingInfoCellAppItemBinding appSecond;

    @NonNull
    public final WmHistoricalMeetingInfoCellAppItemBinding appThird;

    @NonNull
    public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

    /**
     * Arguments are positional and four share one type, in the order appFirst, appFourth,
     * appSecond, appThird. Adding or reordering a slot must keep the call in bind matching this
     * list, or slots are swapped without any compile error.
     */
    private WmHistoricalMeetingsDetailCellAppListBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoricalMeetingInfoCellAppItemBinding appFirst,
            @NonNull WmHistoricalMeetingInfoCellAppItemBinding appFourth,
            @NonNull WmHistoricalMeetingInfoCellAppItemBinding appSecond,
            @NonNull WmHistoricalMeetingInfoCellAppItemBinding appThird,
            @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader) {
        this.rootView = rootView;
        this.appFirst = appFirst;
        this.appFourth = appFourth;
        this.appSecond = appSecond;
        this.appThird = appThird;
        this.cellHeader = cellHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellAppListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellAppListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so parent only supplies layout parameters
        // and the next line does the attaching. parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellAppListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.appFirst;
            View appFirst = ViewBindings.findChildViewById(rootView, id);
            if (appFirst == null) {
                break missingId;
            }
            // Binding the included layout at once means a failure inside it is raised here, before
            // the remaining ids are checked.
            WmHistoricalMeetingInfoCellAppItemBinding binding_appFirst = WmHistoricalMeetingInfoCellAppItemBinding.bind(appFirst);

            id = R.id.appFourth;
            View appFourth = ViewBindings.findChildViewById(rootView, id);
            if (appFourth == null) {
                break missingId;
            }
            WmHistoricalMeetingInfoCellAppItemBinding binding_appFourth = WmHistoricalMeetingInfoCellAppItemBinding.bind(appFourth);

            id = R.id.appSecond;
            View appSecond = ViewBindings.findChildViewById(rootView, id);
            if (appSecond == null) {
                break missingId;
            }
            WmHistoricalMeetingInfoCellAppItemBinding binding_appSecond = WmHistoricalMeetingInfoCellAppItemBinding.bind(appSecond);

            id = R.id.appThird;
            View appThird = ViewBindings.findChildViewById(rootView, id);
            if (appThird == null) {
                break missingId;
            }
            WmHistoricalMeetingInfoCellAppItemBinding binding_appThird = WmHistoricalMeetingInfoCellAppItemBinding.bind(appThird);

            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

            // The cast requires the layout's root to be a ConstraintLayout, and it runs only after
            // all five lookups succeed.
            return new WmHistoricalMeetingsDetailCellAppListBinding((ConstraintLayout) rootView, binding_appFirst,
                    binding_appFourth, binding_appSecond, binding_appThird, binding_cellHeader);
        }
        // id still holds the last id assigned, which is the lookup that failed, so the message
        // names the first missing view in lookup order. For example, if appSecond and cellHeader
        // are both absent, only appSecond is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
