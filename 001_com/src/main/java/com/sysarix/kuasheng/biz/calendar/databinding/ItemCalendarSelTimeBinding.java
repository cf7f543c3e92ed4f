/*
 * Binds the item_calendar_sel_time layout, a LinearLayout root with an image view, a plain view, a
 * second image view and a text view, to typed fields. bind looks them up in the order check,
 * divider_one, divider_two, tv_text and stops at the first missing one. Callers reach bind either
 * through an inflate overload or directly with an already inflated root.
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

public final class ItemCalendarSelTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView check;

    /**
     * Typed as plain View, so any widget class with id divider_one passes the lookup. The other
     * three fields require a matching subclass.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final ImageView dividerTwo;

    @NonNull
    public final TextView tvText;

    private ItemCalendarSelTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
            @NonNull View dividerOne, @NonNull ImageView dividerTwo, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.check = check;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, which leaves the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSelTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_sel_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSelTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            // Example: if check and divider_one are present but divider_two is absent, id holds
            // R.id.divider_two at the break and tv_text is never searched.
            id = R.id.divider_two;
            ImageView dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Only this path constructs the binding, so all four children are non-null whenever an
            // instance exists. The cast throws for a root that is not a LinearLayout.
            return new ItemCalendarSelTimeBinding((LinearLayout) rootView, check, dividerOne,
                    dividerTwo, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
