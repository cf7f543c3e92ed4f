/*
 * Binds the item_calendar_subscription layout, whose root is a RelativeLayout, to four typed
 * children: a CardView, an AppCompatImageView, an AppCompatTextView and a plain View. The inflate
 * overloads inflate the layout, optionally attach the root, and then defer to bind. bind resolves
 * card_view_check, iv_sub_more, tv_calendar_sub and view_check in that order and throws on the
 * first one that is absent.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarSubscriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewCheck;

    /**
     * The view actually inflated at iv_sub_more must be an AppCompatImageView or a subclass,
     * otherwise bind throws ClassCastException when assigning it.
     */
    @NonNull
    public final AppCompatImageView ivSubMore;

    @NonNull
    public final AppCompatTextView tvCalendarSub;

    @NonNull
    public final View viewCheck;

    private ItemCalendarSubscriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardViewCheck, @NonNull AppCompatImageView ivSubMore,
            @NonNull AppCompatTextView tvCalendarSub, @NonNull View viewCheck) {
        this.rootView = rootView;
        this.cardViewCheck = cardViewCheck;
        this.ivSubMore = ivSubMore;
        this.tvCalendarSub = tvCalendarSub;
        this.viewCheck = viewCheck;
    }

    /**
     * Returns the RelativeLayout root, and the narrower return type lets callers use
     * RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. The inflater itself never attaches, so
        // the returned root is the item view even when it is added to the parent.
        View root = inflater.inflate(R.layout.item_calendar_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSubscriptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.card_view_check;
            CardView cardViewCheck = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCheck == null) {
                break missingId;
            }

            id = R.id.iv_sub_more;
            AppCompatImageView ivSubMore = ViewBindings.findChildViewById(rootView, id);
            if (ivSubMore == null) {
                break missingId;
            }

            id = R.id.tv_calendar_sub;
            AppCompatTextView tvCalendarSub = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarSub == null) {
                break missingId;
            }

            // view_check is the last lookup and is typed as plain View, so any widget class with
            // that id satisfies it.
            id = R.id.view_check;
            View viewCheck = ViewBindings.findChildViewById(rootView, id);
            if (viewCheck == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all four lookups and throws ClassCastException if
            // the root is of another class.
            return new ItemCalendarSubscriptionBinding((RelativeLayout) rootView, cardViewCheck,
                    ivSubMore, tvCalendarSub, viewCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
