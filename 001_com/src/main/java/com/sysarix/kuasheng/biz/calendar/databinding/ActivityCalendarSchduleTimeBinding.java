/*
 * Binds the views of the activity_calendar_schdule_time layout, whose root is a
 * LinearLayoutCompat, to typed fields. inflate creates the tree, and bind fills four looked-up
 * views plus the root, failing with a NullPointerException that names the first id it cannot find.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.ui.widget.calendar.WeekViewForSchedule;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityCalendarSchduleTimeBinding implements ViewBinding {
    /**
     * Root returned by getRoot; llActionContainer holds this same object.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KyeActionBar actionBar;

    /**
     * Not a separate child: bind assigns the root view here, so changes made through this field
     * affect the whole layout's root.
     */
    @NonNull
    public final LinearLayoutCompat llActionContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final WeekViewForSchedule weekView;

    private ActivityCalendarSchduleTimeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull KyeActionBar actionBar, @NonNull LinearLayoutCompat llActionContainer,
            @NonNull TextView tvDate, @NonNull TextView tvDesc,
            @NonNull WeekViewForSchedule weekView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.llActionContainer = llActionContainer;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.weekView = weekView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarSchduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarSchduleTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only provides LayoutParams, then adds the
        // root when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_calendar_schdule_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarSchduleTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block with id holding the id that was not found.
        // For example, a missing tv_desc leaves id as R.id.tv_desc, and that name goes into the
        // exception below.
        missingId: {
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            // Taken from the root by cast instead of an id lookup. If the root is not a
            // LinearLayoutCompat, this throws ClassCastException after action_bar has already been
            // found.
            LinearLayoutCompat llActionContainer = (LinearLayoutCompat) rootView;

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.weekView;
            WeekViewForSchedule weekView = ViewBindings.findChildViewById(rootView, id);
            if (weekView == null) {
                break missingId;
            }

            return new ActivityCalendarSchduleTimeBinding((LinearLayoutCompat) rootView, actionBar,
                    llActionContainer, tvDate, tvDesc, weekView);
        }
        // Turns the failing numeric id into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
