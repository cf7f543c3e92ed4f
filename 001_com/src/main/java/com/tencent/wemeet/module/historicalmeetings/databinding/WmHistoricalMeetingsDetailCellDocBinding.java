/*
 * Binds the document cell: a nested header binding, a document icon, title and description, and a
 * separate empty-state description text. inflate creates the tree and bind resolves all five ids.
 * Both the document views and emptyDocDesc therefore exist in every instance, and callers decide
 * which to show.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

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

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellDocBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

    @NonNull
    public final TextView docDesc;

    @NonNull
    public final ImageView docIcon;

    @NonNull
    public final TextView docTitle;

    /**
     * Unlike the other views, this text is bound even though it may not be shown at the same time
     * as the document views. Its visibility is left to callers.
     */
    @NonNull
    public final TextView emptyDocDesc;

    /**
     * Three of these arguments are TextViews passed by position: docDesc, docTitle and
     * emptyDocDesc. The call in bind must keep this order, or texts land in the wrong views
     * without any compile error.
     */
    private WmHistoricalMeetingsDetailCellDocBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader, @NonNull TextView docDesc,
            @NonNull ImageView docIcon, @NonNull TextView docTitle, @NonNull TextView emptyDocDesc) {
        this.rootView = rootView;
        this.cellHeader = cellHeader;
        this.docDesc = docDesc;
        this.docIcon = docIcon;
        this.docTitle = docTitle;
        this.emptyDocDesc = emptyDocDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDocBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDocBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. parent only provides layout parameters, and it must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellDocBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The header is bound first, so a failure inside the included header layout surfaces
            // before any document view is checked.
            WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

            id = R.id.docDesc;
            TextView docDesc = ViewBindings.findChildViewById(rootView, id);
            if (docDesc == null) {
                break missingId;
            }

            id = R.id.docIcon;
            ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
            if (docIcon == null) {
                break missingId;
            }

            id = R.id.docTitle;
            TextView docTitle = ViewBindings.findChildViewById(rootView, id);
            if (docTitle == null) {
                break missingId;
            }

            id = R.id.emptyDocDesc;
            // This is the last lookup, so a missing emptyDocDesc is reported only when every
            // earlier id was found.
            TextView emptyDocDesc = ViewBindings.findChildViewById(rootView, id);
            if (emptyDocDesc == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, and it is reached only
            // after all five lookups succeed.
            return new WmHistoricalMeetingsDetailCellDocBinding((ConstraintLayout) rootView, binding_cellHeader,
                    docDesc, docIcon, docTitle, emptyDocDesc);
        }
        // id holds the lookup that broke out of the block, so the message names the first missing
        // view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
