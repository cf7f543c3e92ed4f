/*
 * Binds the view_schedule_current_time layout, whose root is a ScheduleCurrentTime view, to its
 * single text view tv_current_time. Callers obtain the binding through an inflate overload or by
 * passing an existing root to bind. getRoot returns the root typed as ScheduleCurrentTime, so that
 * class's own methods are reachable without a cast.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview.ScheduleCurrentTime;

public final class ViewScheduleCurrentTimeBinding implements ViewBinding {
    /**
     * Holds the root as ScheduleCurrentTime. bind casts to that class, so binding a view whose
     * root is a different class throws ClassCastException.
     */
    @NonNull
    private final ScheduleCurrentTime rootView;

    @NonNull
    public final TextView tvCurrentTime;

    private ViewScheduleCurrentTimeBinding(@NonNull ScheduleCurrentTime rootView,
            @NonNull TextView tvCurrentTime) {
        this.rootView = rootView;
        this.tvCurrentTime = tvCurrentTime;
    }

    @Override
    @NonNull
    public ScheduleCurrentTime getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScheduleCurrentTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScheduleCurrentTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the return value the root itself. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_schedule_current_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScheduleCurrentTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            // The cast runs only after tv_current_time was found, so a missing child is reported
            // before a wrong root class.
            return new ViewScheduleCurrentTimeBinding((ScheduleCurrentTime) rootView, tvCurrentTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
