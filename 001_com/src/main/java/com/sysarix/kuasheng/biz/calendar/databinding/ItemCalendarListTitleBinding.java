/*
 * Binds the item_calendar_list_title layout, a LinearLayout root holding one image view and two
 * text views, to typed final fields. Both inflate overloads end in bind, which looks up each child
 * by id. If a child is missing, bind throws with that child's resource name, so a constructed
 * instance never holds a null view.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarListTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCalendarRaw;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvToday;

    private ItemCalendarListTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalendarRaw,
            @NonNull TextView tvDate, @NonNull TextView tvToday) {
        this.rootView = rootView;
        this.ivCalendarRaw = ivCalendarRaw;
        this.tvDate = tvDate;
        this.tvToday = tvToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below lets a non-null parent supply layout params
        // without the view being attached twice. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_calendar_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarListTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_calendar_raw;
            ImageView ivCalendarRaw = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarRaw == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three children are found, and it throws
            // ClassCastException for any other root type.
            return new ItemCalendarListTitleBinding((LinearLayout) rootView, ivCalendarRaw, tvDate, tvToday);
        }
        // Example: if iv_calendar_raw is found but tv_date is absent, id still equals R.id.tv_date
        // at the break, tv_today is never looked up, and the message names tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
