/*
 * Binds the view_calendar_sub_sel_tips layout, a FrameLayout root with one text view, to a typed
 * field. It looks up the same R.id.tv_bottom_tip as ItemCalendarSearchBottomTipBinding, but the
 * two layouts have different root classes. A view inflated from the LinearLayout-rooted layout
 * therefore fails this class's FrameLayout cast with ClassCastException, and vice versa.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ViewCalendarSubSelTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvBottomTip;

    private ViewCalendarSubSelTipsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvBottomTip) {
        this.rootView = rootView;
        this.tvBottomTip = tvBottomTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalendarSubSelTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalendarSubSelTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is invoked on it
        // directly.
        View root = inflater.inflate(R.layout.view_calendar_sub_sel_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalendarSubSelTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }

            // Reached only after tv_bottom_tip was found, so the FrameLayout cast is the last
            // check.
            return new ViewCalendarSubSelTipsBinding((FrameLayout) rootView, tvBottomTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
