/*
 * Inflates a layout into a parent that must be supplied, and keeps two of its child views, an
 * InMeetingTipsView and a LayoutTemplateStub, in final fields. inflate adds the layout's views
 * straight into the parent and then binds that same parent, so the parent becomes the root. bind
 * finds each child by id in a fixed order. It returns a complete binding, or throws naming the
 * first id it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipsView;

import java.util.Objects;

public final class WmInmeetingFloatContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final InMeetingTipsView rvInMeetingTips;

    @NonNull
    public final LayoutTemplateStub stubInMeetingAnnoucement;

    private WmInmeetingFloatContainerBinding(@NonNull View rootView,
                                             @NonNull InMeetingTipsView rvInMeetingTips,
                                             @NonNull LayoutTemplateStub stubInMeetingAnnoucement) {
        this.rootView = rootView;
        this.rvInMeetingTips = rvInMeetingTips;
        this.stubInMeetingAnnoucement = stubInMeetingAnnoucement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInmeetingFloatContainerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated. The
        // parent is required because the views are added into it and it is then bound as the root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_inmeeting_float_container, parent);
        return bind(parent);
    }

    @NonNull
    public static WmInmeetingFloatContainerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still set to the missing view's id, so
        // the lines after the block run only on failure.
        missingId: {
            id = R.id.rvInMeetingTips;
            InMeetingTipsView rvInMeetingTips = ViewBindings.findChildViewById(rootView, id);
            if (rvInMeetingTips == null) {
                break missingId;
            }

            id = R.id.stubInMeetingAnnoucement;
            LayoutTemplateStub stubInMeetingAnnoucement = ViewBindings.findChildViewById(rootView, id);
            if (stubInMeetingAnnoucement == null) {
                break missingId;
            }

            return new WmInmeetingFloatContainerBinding(rootView, rvInMeetingTips,
                stubInMeetingAnnoucement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
