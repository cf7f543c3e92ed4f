/*
 * Binds the item_calendar_search_none layout, a LinearLayout root holding an image view and a text
 * view, to typed fields named after their ids. bind checks image before text, so whichever is
 * missing first is the one reported. Only a fully resolved layout reaches the private constructor.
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

public final class ItemCalendarSearchNoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ItemCalendarSearchNoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarSearchNoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which is the form to use when the caller
        // adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_calendar_search_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSearchNoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // If image was found but text is absent, id is reassigned here first, so the exception
            // names text rather than image.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting after both lookups means a missing child is reported even when the root type
            // is also wrong. A root that is not a LinearLayout throws ClassCastException here.
            return new ItemCalendarSearchNoneBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
