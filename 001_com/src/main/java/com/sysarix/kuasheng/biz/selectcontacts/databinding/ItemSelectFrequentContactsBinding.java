/*
 * Holds typed references into the item_select_frequent_contacts row layout, so callers can reach
 * its views without their own lookups. Either inflate overload ends in bind. bind searches eight
 * child IDs in order and throws a NullPointerException naming the first one it cannot find;
 * otherwise it passes all eight, plus the root cast to RelativeLayout, to the private constructor.
 * Every field is final, so the binding stays tied to the view tree it was built from.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelectFrequentContactsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so any view class under this ID is accepted.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgHeadFrameAct;

    @NonNull
    public final ImageView metalFrame;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final ImageView nameMedalIcon;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so construction always goes through bind's null checks.
     */
    private ItemSelectFrequentContactsBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull FrameLayout flHead, @NonNull ImageView imgHead,
            @NonNull ImageView imgHeadFrameAct, @NonNull ImageView metalFrame,
            @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.flHead = flHead;
        this.imgHead = imgHead;
        this.imgHeadFrameAct = imgHeadFrameAct;
        this.metalFrame = metalFrame;
        this.nameLayout = nameLayout;
        this.nameMedalIcon = nameMedalIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectFrequentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so attaching getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectFrequentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the returned view is the row root. When attachment is asked for,
        // it happens through addView in the next step and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_frequent_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectFrequentContactsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the failure path can turn it into a resource name.
        int id;
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.fl_head;
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_head_frame_act;
            ImageView imgHeadFrameAct = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadFrameAct == null) {
                break missingId;
            }

            id = R.id.metalFrame;
            ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
            if (metalFrame == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_medal_icon;
            ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameMedalIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The RelativeLayout cast throws
            // ClassCastException for any other root type.
            return new ItemSelectFrequentContactsBinding((RelativeLayout) rootView, bottomLine,
                    flHead, imgHead, imgHeadFrameAct, metalFrame, nameLayout, nameMedalIcon,
                    tvName);
        }
        // For example, a layout lacking metalFrame passes the first four checks and breaks with id
        // equal to R.id.metalFrame. The exception message then ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
