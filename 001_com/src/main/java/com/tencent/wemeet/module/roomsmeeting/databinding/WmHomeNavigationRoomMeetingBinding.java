/*
 * Binds the home navigation rooms entry layout, whose root is a RoomMeetingView holding an image
 * view and a text view. inflate builds the tree and passes it to bind, which finds both children
 * by ID and returns a binding only when both exist.
 */
package com.tencent.wemeet.module.roomsmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.roomsmeeting.R;
import com.tencent.wemeet.module.roomsmeeting.view.RoomMeetingView;

public final class WmHomeNavigationRoomMeetingBinding implements ViewBinding {
    @NonNull
    private final RoomMeetingView rootView;

    @NonNull
    public final ImageView buttonRooms;

    @NonNull
    public final TextView textRooms;

    private WmHomeNavigationRoomMeetingBinding(@NonNull RoomMeetingView rootView,
            @NonNull ImageView buttonRooms, @NonNull TextView textRooms) {
        this.rootView = rootView;
        this.buttonRooms = buttonRooms;
        this.textRooms = textRooms;
    }

    @Override
    @NonNull
    public RoomMeetingView getRoot() {
        return rootView;
    }

    @NonNull
    public static WmHomeNavigationRoomMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmHomeNavigationRoomMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it below only when
        // attachToParent is true, and a null parent with that flag throws.
        View root = inflater.inflate(R.layout.wm_home_navigation_room_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmHomeNavigationRoomMeetingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so breaking out leaves it on the missing view. buttonRooms
        // is checked first, so if both are absent the message names buttonRooms.
        missingId: {
            id = R.id.buttonRooms;
            ImageView buttonRooms = ViewBindings.findChildViewById(rootView, id);
            if (buttonRooms == null) {
                break missingId;
            }

            id = R.id.textRooms;
            TextView textRooms = ViewBindings.findChildViewById(rootView, id);
            if (textRooms == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RoomMeetingView.
            return new WmHomeNavigationRoomMeetingBinding((RoomMeetingView) rootView, buttonRooms, textRooms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
