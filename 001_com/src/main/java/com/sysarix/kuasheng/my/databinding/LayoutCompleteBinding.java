/*
 * Binds the layout_complete view tree: a LinearLayout root holding a RelativeLayout with id
 * rl_root and a TextView with id text. Both inflate overloads inflate without attaching, add the
 * view to the parent only when asked, then pass the root to bind. bind looks up the two children
 * in order and throws a NullPointerException naming the id of whichever is absent first.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

/**
 * 数据绑定
 */
public final class LayoutCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView text;

    private LayoutCompleteBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlRoot,
                                  @NonNull TextView text) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is never attached; the
        // caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // rl_root is checked before text, so if both are missing the error names rl_root.
            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // even if the root is not a LinearLayout.
            return new LayoutCompleteBinding((LinearLayout) rootView, rlRoot, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
