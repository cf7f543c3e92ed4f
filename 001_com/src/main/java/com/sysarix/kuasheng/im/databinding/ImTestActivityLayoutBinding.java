/*
 * Binds the single Button with id btn in the im_test_activity_layout layout, under a
 * ConstraintLayout root. inflate defers to bind, which throws naming btn if the layout lacks it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ImTestActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn;

    /**
     * Private, reached only from bind once btn has been found.
     */
    private ImTestActivityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn) {
        this.rootView = rootView;
        this.btn = btn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImTestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Attaching by hand after inflating with
     * false means the inflater returns the layout's own root for bind.
     */
    @NonNull
    public static ImTestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_test_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImTestActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure here always reports btn.
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new ImTestActivityLayoutBinding((ConstraintLayout) rootView, btn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
