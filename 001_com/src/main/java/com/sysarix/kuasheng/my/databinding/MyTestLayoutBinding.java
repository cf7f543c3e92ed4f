/*
 * Binds my_test_layout, a LinearLayout root with one Button under id test_btn. Both inflate
 * overloads route through bind. bind looks up the button and throws a NullPointerException naming
 * that id if it is absent; otherwise it returns a binding whose getRoot gives back the root.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class MyTestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button testBtn;

    /**
     * Private, so a binding only exists once bind has found the button.
     */
    private MyTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button testBtn) {
        this.rootView = rootView;
        this.testBtn = testBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below; the parent passed here only shapes layout
        // params.
        View root = inflater.inflate(R.layout.my_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTestLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.test_btn;
            Button testBtn = ViewBindings.findChildViewById(rootView, id);
            if (testBtn == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a root that is not a LinearLayout fails
            // with ClassCastException rather than with the missing-id error.
            return new MyTestLayoutBinding((LinearLayout) rootView, testBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
