/*
 * Binds the splash advertisement layout to typed references for its image and countdown text. The
 * inflate overloads build the view tree and pass it to bind, which looks up both children by ID
 * and wraps them together with the root view. A missing child makes bind throw rather than return
 * a partial binding.
 */
package com.sysarix.kuasheng.biz.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.splash.R;

public final class ActivityAdvBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView ivSplash;
    @NonNull
    public final AppCompatTextView tvCountDown;

    private ActivityAdvBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.ivSplash = appCompatImageView;
        this.tvCountDown = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAdvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches the view itself; it is added to the parent only when requested,
        // so the parent must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_adv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAdvBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception below names whichever view was
        // missing first.
        int id = R.id.ivSplash;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.tvCountDown;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                // The cast requires the bound view itself to be a FrameLayout.
                return new ActivityAdvBinding((FrameLayout) view, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
