/*
 * Holds typed references to the six child views of the settings guide dialog layout, whose root is
 * a LinearLayout. Either inflate overload builds the hierarchy from the layout resource, may add
 * it to a parent, and then passes the root to bind. bind looks up each child by ID in a fixed
 * order and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing ID. All fields are final and set once in the
 * private constructor, so the holder has no mutable state.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.roomsmeeting.R;

@SuppressWarnings("unused")
public final class WmRoomsMeetingSettingGuideDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout when storing it here, so a root
     * of any other class fails with ClassCastException.
     */
    private final @NonNull LinearLayout rootView;

    public final @NonNull Button bvIKnow;

    public final @NonNull TextView dialogCustomContent;

    public final @NonNull TextView dialogCustomTitle;

    public final @NonNull ImageView ivGuideMain;

    public final @NonNull ImageView ivGuideMainPlay;

    public final @NonNull TextView tvVideoIntroduce;

    private WmRoomsMeetingSettingGuideDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button bvIKnow, @NonNull TextView dialogCustomContent,
            @NonNull TextView dialogCustomTitle, @NonNull ImageView ivGuideMain,
            @NonNull ImageView ivGuideMainPlay, @NonNull TextView tvVideoIntroduce) {
        this.rootView = rootView;
        this.bvIKnow = bvIKnow;
        this.dialogCustomContent = dialogCustomContent;
        this.dialogCustomTitle = dialogCustomTitle;
        this.ivGuideMain = ivGuideMain;
        this.ivGuideMainPlay = ivGuideMainPlay;
        this.tvVideoIntroduce = tvVideoIntroduce;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull WmRoomsMeetingSettingGuideDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the layout's root gets no layout params
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static @NonNull WmRoomsMeetingSettingGuideDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the parent only supplies layout params. The
        // explicit addView below does the attaching, which keeps the returned root equal to the
        // inflated view rather than the parent.
        View root = inflater.inflate(R.layout.wm_rooms_meeting_setting_guide_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull WmRoomsMeetingSettingGuideDialogBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the error path after the labelled block can
        // name whichever view was not found.
        int id;
        // Any failed lookup breaks out of this block to the error path. Reaching the return inside
        // it means all six views were found.
        missingId: {
            id = R.id.bvIKnow;
            Button bvIKnow = ViewBindings.findChildViewById(rootView, id);
            if (bvIKnow == null) {
                break missingId;
            }

            id = R.id.dialog_custom_content;
            TextView dialogCustomContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomContent == null) {
                break missingId;
            }

            id = R.id.dialog_custom_title;
            TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogCustomTitle == null) {
                break missingId;
            }

            id = R.id.ivGuideMain;
            ImageView ivGuideMain = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideMain == null) {
                break missingId;
            }

            id = R.id.ivGuideMainPlay;
            ImageView ivGuideMainPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideMainPlay == null) {
                break missingId;
            }

            id = R.id.tvVideoIntroduce;
            TextView tvVideoIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIntroduce == null) {
                break missingId;
            }

            return new WmRoomsMeetingSettingGuideDialogBinding((LinearLayout) rootView, bvIKnow,
                    dialogCustomContent, dialogCustomTitle, ivGuideMain, ivGuideMainPlay, tvVideoIntroduce);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
