/*
 * Binds the item_calendar_sel_color layout, a LinearLayout root holding a CardView and an
 * ImageView, to typed fields. Each inflate path inflates the layout without the inflater attaching
 * it, optionally adds the root to the parent, and hands the root to bind. bind resolves
 * card_view_color and then tv_calendar_sub before it builds the binding.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarSelColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardViewColor;

    /**
     * Declared as ImageView. bind assigns whatever view carries tv_calendar_sub to this type, so a
     * view of an unrelated class at that id throws ClassCastException during bind.
     */
    @NonNull
    public final ImageView tvCalendarSub;

    private ItemCalendarSelColorBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardViewColor, @NonNull ImageView tvCalendarSub) {
        this.rootView = rootView;
        this.cardViewColor = cardViewColor;
        this.tvCalendarSub = tvCalendarSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSelColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSelColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still supplies layout
        // params. Attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.item_calendar_sel_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSelColorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.card_view_color;
            CardView cardViewColor = ViewBindings.findChildViewById(rootView, id);
            if (cardViewColor == null) {
                break missingId;
            }

            id = R.id.tv_calendar_sub;
            ImageView tvCalendarSub = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarSub == null) {
                break missingId;
            }

            return new ItemCalendarSelColorBinding((LinearLayout) rootView, cardViewColor,
                    tvCalendarSub);
        }
        // Reached only by a break, with id naming whichever of the two lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
