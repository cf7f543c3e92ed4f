package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

/**
 * A view binding class for the layout R.layout.wm_item_meeting_setting.
 */
public final class WmItemMeetingSettingBinding implements ViewBinding {
    /**
     * The same LinearLayout is also exposed as itemMeetingSettingItem.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout itemMeetingSettingItem;

    @NonNull
    public final CheckBox sw;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvChatMode;

    @NonNull
    public final TextView tvDesc;

    /**
     * rootView and itemMeetingSettingItem receive the same object.
     */
    private WmItemMeetingSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout container, @NonNull LinearLayout itemMeetingSettingItem,
            @NonNull CheckBox sw, @NonNull TextView title, @NonNull TextView tvChatMode,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.container = container;
        this.itemMeetingSettingItem = itemMeetingSettingItem;
        this.sw = sw;
        this.title = title;
        this.tvChatMode = tvChatMode;
        this.tvDesc = tvDesc;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_meeting_setting,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmItemMeetingSettingBinding}.
     */
    @NonNull
    public static WmItemMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_item_meeting_setting,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmItemMeetingSettingBinding}.
     */
    @NonNull
    public static WmItemMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent, because attach is false; attaching, if
        // requested, happens below.
        View root = inflater.inflate(R.layout.wm_item_meeting_setting, parent, false);
        // Requires a non-null parent when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmItemMeetingSettingBinding}.
     */
    @NonNull
    public static WmItemMeetingSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so that the error message names the first view
        // not found.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The layout root carries this id, so it is taken from the cast root rather than
            // looked up. id is not updated here, and a wrong root type throws ClassCastException
            // instead of the missing-view error.
            LinearLayout itemMeetingSettingItem = (LinearLayout) rootView;

            id = R.id.sw;
            CheckBox sw = ViewBindings.findChildViewById(rootView, id);
            if (sw == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvChatMode;
            TextView tvChatMode = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMode == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object as itemMeetingSettingItem.
            return new WmItemMeetingSettingBinding((LinearLayout) rootView, container, itemMeetingSettingItem,
                    sw, title, tvChatMode, tvDesc);
        }
        // Only ids from failed child lookups reach this point, in the order they are checked
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
