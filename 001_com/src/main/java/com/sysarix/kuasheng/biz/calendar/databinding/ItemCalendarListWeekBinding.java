/*
 * Binds the item_calendar_list_week layout, a LinearLayout root with a single text view, to a
 * typed field. The inflate overloads inflate the layout and pass its root to bind, which can also
 * be called on a view inflated elsewhere. bind either returns a binding with both references set
 * or throws.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarListWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCalendarWeekName;

    private ItemCalendarListWeekBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCalendarWeekName) {
        this.rootView = rootView;
        this.tvCalendarWeekName = tvCalendarWeekName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarListWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarListWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_list_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarListWeekBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_calendar_week_name;
            TextView tvCalendarWeekName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarWeekName == null) {
                // Breaking out leaves id as R.id.tv_calendar_week_name, the only id this method
                // checks, so the thrown message always names that view.
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemCalendarListWeekBinding((LinearLayout) rootView, tvCalendarWeekName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
