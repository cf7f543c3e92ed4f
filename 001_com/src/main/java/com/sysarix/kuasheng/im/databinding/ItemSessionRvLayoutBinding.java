/*
 * Wraps the inflated item_session_rv_layout, whose root is itself a RecyclerView, so callers get
 * typed access to that list. Both inflate overloads end in bind, which casts the root, so rootView
 * and rootRv end up as the same object.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class ItemSessionRvLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rootRv;

    private ItemSessionRvLayoutBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rootRv) {
        this.rootView = rootView;
        this.rootRv = rootRv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSessionRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSessionRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand below, so the binding always
        // wraps the item view itself. A true attachToParent needs a non-null parent, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_session_rv_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSessionRvLayoutBinding bind(@NonNull View rootView) {
        // A null argument becomes a NullPointerException whose message is rootView. A root of
        // another type fails with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        RecyclerView rootRv = (RecyclerView) rootView;

        return new ItemSessionRvLayoutBinding((RecyclerView) rootView, rootRv);
    }
}
