/*
 * Binds the item_calendar_search_bottom_tip layout, a LinearLayout root with one text view, to a
 * typed field. The inflate overloads inflate the layout and then bind it, or a caller can call
 * bind alone on an existing root. A missing text view ends in a NullPointerException rather than
 * in a binding with a null field.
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

public final class ItemCalendarSearchBottomTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottomTip;

    private ItemCalendarSearchBottomTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBottomTip) {
        this.rootView = rootView;
        this.tvBottomTip = tvBottomTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSearchBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSearchBottomTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_calendar_search_bottom_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSearchBottomTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemCalendarSearchBottomTipBinding((LinearLayout) rootView, tvBottomTip);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
