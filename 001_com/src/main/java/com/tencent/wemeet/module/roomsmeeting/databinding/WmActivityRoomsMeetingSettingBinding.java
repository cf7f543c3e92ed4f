/*
 * Binds the rooms meeting setting activity layout, whose root is itself a RoomsMeetingSettingView,
 * so rootView and roomsMeetingSettingView hold the same object and no child lookup is needed.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomsmeeting.R;
import com.tencent.wemeet.module.roomsmeeting.view.RoomsMeetingSettingView;

public final class WmActivityRoomsMeetingSettingBinding implements ViewBinding {
    @NonNull
    private final RoomsMeetingSettingView rootView;

    @NonNull
    public final RoomsMeetingSettingView roomsMeetingSettingView;

    private WmActivityRoomsMeetingSettingBinding(@NonNull RoomsMeetingSettingView rootView,
            @NonNull RoomsMeetingSettingView roomsMeetingSettingView) {
        this.rootView = rootView;
        this.roomsMeetingSettingView = roomsMeetingSettingView;
    }

    @Override
    @NonNull
    public RoomsMeetingSettingView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmActivityRoomsMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmActivityRoomsMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but attaches only when attachToParent is true; a
        // null parent with that flag set throws NullPointerException.
        View root = inflater.inflate(R.layout.wm_activity_rooms_meeting_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmActivityRoomsMeetingSettingBinding bind(@NonNull View rootView) {
        // Fails with a named NullPointerException before the cast below can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a RoomsMeetingSettingView, for
        // example when bind is handed some other view.
        RoomsMeetingSettingView roomsMeetingSettingView = (RoomsMeetingSettingView) rootView;

        return new WmActivityRoomsMeetingSettingBinding((RoomsMeetingSettingView) rootView,
                roomsMeetingSettingView);
    }
}
