/*
 * Typed view binding for the activity_test layout: inflate builds the view tree, and bind finds
 * the three TextViews by id under the root and keeps direct references to them. getRoot returns
 * the root LinearLayout. bind fails with a NullPointerException naming the first id it cannot
 * find. It also casts the root to LinearLayout, so the layout's root must be one.
 */
package com.sysarix.kuasheng.common.http.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.http.R;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginByLiveData;

    @NonNull
    public final TextView tvLoginByUI;

    private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin,
            @NonNull TextView tvLoginByLiveData, @NonNull TextView tvLoginByUI) {
        this.rootView = rootView;
        this.tvLogin = tvLogin;
        this.tvLoginByLiveData = tvLoginByLiveData;
        this.tvLoginByUI = tvLoginByUI;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so root is always the
        // layout's own root view, never the parent; when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the missing
        // view's id, so the code after the block can report that exact id.
        missingId: {
            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginByLiveData;
            TextView tvLoginByLiveData = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginByLiveData == null) {
                break missingId;
            }

            id = R.id.tvLoginByUI;
            TextView tvLoginByUI = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginByUI == null) {
                break missingId;
            }

            return new ActivityTestBinding((LinearLayout) rootView, tvLogin, tvLoginByLiveData,
                    tvLoginByUI);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
