/*
 * Binds the chat record cell layout: a header included as a nested layout with its own binding,
 * and two record item views of a custom type. inflate creates the tree from the layout resource,
 * and bind resolves each child by id. bind fails with a NullPointerException naming the first id
 * it cannot find, so every returned instance has all three children.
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
import com.tencent.wemeet.module.historicalmeetings.view.ChatRecordItemView;

public final class WmHistoricalMeetingsDetailCellChatRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WmHistoricalMeetingInfoCellHeaderBinding cellHeader;

    /**
     * Exactly two record item slots are bound. Showing more would need the layout, the fields, the
     * constructor and bind to change together.
     */
    @NonNull
    public final ChatRecordItemView recordItem1;

    @NonNull
    public final ChatRecordItemView recordItem2;

    private WmHistoricalMeetingsDetailCellChatRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull WmHistoricalMeetingInfoCellHeaderBinding cellHeader,
            @NonNull ChatRecordItemView recordItem1, @NonNull ChatRecordItemView recordItem2) {
        this.rootView = rootView;
        this.cellHeader = cellHeader;
        this.recordItem1 = recordItem1;
        this.recordItem2 = recordItem2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellChatRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellChatRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only sets layout parameters and addView below does
        // the attaching. A null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_chat_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHistoricalMeetingsDetailCellChatRecordBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            // The header binding is created before the record items are looked up, so a problem
            // within the header surfaces first.
            WmHistoricalMeetingInfoCellHeaderBinding binding_cellHeader = WmHistoricalMeetingInfoCellHeaderBinding.bind(cellHeader);

            id = R.id.recordItem1;
            // The generic lookup is typed by this variable. If the view with this id is not a
            // ChatRecordItemView, the assignment throws ClassCastException rather than the
            // missing-view error.
            ChatRecordItemView recordItem1 = ViewBindings.findChildViewById(rootView, id);
            if (recordItem1 == null) {
                break missingId;
            }

            id = R.id.recordItem2;
            ChatRecordItemView recordItem2 = ViewBindings.findChildViewById(rootView, id);
            if (recordItem2 == null) {
                break missingId;
            }

            return new WmHistoricalMeetingsDetailCellChatRecordBinding((ConstraintLayout) rootView, binding_cellHeader,
                    recordItem1, recordItem2);
        }
        // This point is reached only through a break, and id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
