/*
 * Gives typed access to the view_urge_notification layout: a FrameLayout root with eight required
 * children, which are five TextViews, a LinearLayout, a LinearLayoutCompat and a MaskImageView
 * from the common UI package. inflate builds the tree and delegates to bind. bind looks each child
 * up by id in a fixed order and either fills the private constructor or throws an error naming the
 * first missing id. The object keeps only the references found at bind time.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ViewUrgeNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutUrgeRead;

    /**
     * Set to rootView itself in bind, so it is the same FrameLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout shadowlayoutUrgeRead;

    @NonNull
    public final TextView tvLookLater;

    @NonNull
    public final TextView tvLookNow;

    /**
     * If the element with this id is a different View class, the assignment in bind throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final MaskImageView urgeHeadIcon;

    @NonNull
    public final TextView urgeNotifyEnterTips;

    @NonNull
    public final TextView urgeNotifyTime;

    @NonNull
    public final TextView urgeNotifyTitle;

    @NonNull
    public final LinearLayoutCompat urgeNotifyTitleContainer;

    /**
     * Parameters follow field order; several adjacent ones are TextViews, so swapping two would
     * still compile while binding the wrong views.
     */
    private ViewUrgeNotificationBinding(@NonNull FrameLayout rootView,
        @NonNull LinearLayout layoutUrgeRead, @NonNull FrameLayout shadowlayoutUrgeRead,
        @NonNull TextView tvLookLater, @NonNull TextView tvLookNow,
        @NonNull MaskImageView urgeHeadIcon, @NonNull TextView urgeNotifyEnterTips,
        @NonNull TextView urgeNotifyTime, @NonNull TextView urgeNotifyTitle,
        @NonNull LinearLayoutCompat urgeNotifyTitleContainer) {
        this.rootView = rootView;
        this.layoutUrgeRead = layoutUrgeRead;
        this.shadowlayoutUrgeRead = shadowlayoutUrgeRead;
        this.tvLookLater = tvLookLater;
        this.tvLookNow = tvLookNow;
        this.urgeHeadIcon = urgeHeadIcon;
        this.urgeNotifyEnterTips = urgeNotifyEnterTips;
        this.urgeNotifyTime = urgeNotifyTime;
        this.urgeNotifyTitle = urgeNotifyTitle;
        this.urgeNotifyTitleContainer = urgeNotifyTitleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUrgeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUrgeNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root for bind; passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_urge_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUrgeNotificationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, and the first one that finds nothing leaves id pointing
            // at that view; for example, a missing tv_look_now with layout_urge_read and
            // tv_look_later present yields an error naming tv_look_now.
            id = R.id.layout_urge_read;
            LinearLayout layoutUrgeRead = ViewBindings.findChildViewById(rootView, id);
            if (layoutUrgeRead == null) {
                break missingId;
            }

            // Not looked up: the root fills this field, so id still holds layout_urge_read here,
            // and a root that is not a FrameLayout fails the cast with ClassCastException.
            FrameLayout shadowlayoutUrgeRead = (FrameLayout) rootView;

            id = R.id.tv_look_later;
            TextView tvLookLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLookLater == null) {
                break missingId;
            }

            id = R.id.tv_look_now;
            TextView tvLookNow = ViewBindings.findChildViewById(rootView, id);
            if (tvLookNow == null) {
                break missingId;
            }

            id = R.id.urge_head_icon;
            MaskImageView urgeHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (urgeHeadIcon == null) {
                break missingId;
            }

            id = R.id.urge_notify_enter_tips;
            TextView urgeNotifyEnterTips = ViewBindings.findChildViewById(rootView, id);
            if (urgeNotifyEnterTips == null) {
                break missingId;
            }

            id = R.id.urge_notify_time;
            TextView urgeNotifyTime = ViewBindings.findChildViewById(rootView, id);
            if (urgeNotifyTime == null) {
                break missingId;
            }

            id = R.id.urge_notify_title;
            TextView urgeNotifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (urgeNotifyTitle == null) {
                break missingId;
            }

            id = R.id.urge_notify_title_container;
            // The XML element must be a LinearLayoutCompat or a subclass for this assignment to
            // succeed.
            LinearLayoutCompat urgeNotifyTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (urgeNotifyTitleContainer == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned a view, so every reference passed on
            // is non-null.
            return new ViewUrgeNotificationBinding((FrameLayout) rootView, layoutUrgeRead,
                shadowlayoutUrgeRead, tvLookLater, tvLookNow, urgeHeadIcon, urgeNotifyEnterTips,
                urgeNotifyTime, urgeNotifyTitle, urgeNotifyTitleContainer);
        }
        // Runs only after a break and reports the id recorded by the last lookup attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
