/*
 * Binds the views of the fragment_transform_owner layout to typed fields, so callers reach them
 * without calling findViewById themselves. Callers either use one of the two inflate methods,
 * which both end in bind, or pass a root they already inflated straight to bind. bind checks each
 * required id in a fixed order. It then either builds the holder with every field set or throws an
 * exception naming the first id it could not find, so a returned instance never holds a null view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 转让群主
 */
public final class FragmentTransformOwnerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once in the constructor from the view bind found under
     * the matching id; nothing refreshes them later, so they stay tied to the view tree they were
     * bound from.
     */
    @NonNull
    public final FrameLayout coverView;

    @NonNull
    public final ClearableEditText etSingleSearch;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llSingleSearch;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMembers;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final RoundFrameLayout unableSearchLayout;

    /**
     * Private, so bind is the only way to create an instance, and that is what guarantees all
     * twelve references are non-null.
     */
    private FragmentTransformOwnerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout coverView,
            @NonNull ClearableEditText etSingleSearch, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llSingleSearch, @NonNull LinearLayout llTop,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMembers,
            @NonNull AppCompatTextView tvCancel, @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvSearch,
            @NonNull RoundFrameLayout unableSearchLayout) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.etSingleSearch = etSingleSearch;
        this.llEmpty = llEmpty;
        this.llSingleSearch = llSingleSearch;
        this.llTop = llTop;
        this.refreshLayout = refreshLayout;
        this.rvMembers = rvMembers;
        this.tvCancel = tvCancel;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
        this.unableSearchLayout = unableSearchLayout;
    }

    /**
     * Returns the same view bind received, typed as RelativeLayout as the ViewBinding contract
     * allows.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * derived from a parent container.
     */
    @NonNull
    public static FragmentTransformOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is used by the inflater only to build layout params for the root; attaching
     * is done here by hand. If attachToParent is true, parent must be non-null, otherwise the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentTransformOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.fragment_transform_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that has these ids, not only one made by inflate. For example, if
     * tvCancel is absent, coverView through rvMembers are found, id holds R.id.tvCancel at the
     * break, and the exception message names that resource.
     */
    @NonNull
    public static FragmentTransformOwnerBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, so after a break it is exactly the id that
        // was missing.
        int id;
        // The labeled block lets any failed lookup jump with a single break to the shared error
        // path below, while full success returns from inside the block.
        missingId: {
            id = R.id.coverView;
            // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
            // itself, and returns null when none has the id.
            FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.etSingleSearch;
            ClearableEditText etSingleSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSingleSearch == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.llSingleSearch;
            LinearLayout llSingleSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSingleSearch == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvMembers;
            RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
            if (rvMembers == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.unableSearchLayout;
            RoundFrameLayout unableSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (unableSearchLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new FragmentTransformOwnerBinding((RelativeLayout) rootView, coverView, etSingleSearch, llEmpty,
                    llSingleSearch, llTop, refreshLayout, rvMembers, tvCancel, tvEmpty, tvSearch, unableSearchLayout);
        }
        // Turns the numeric id into its full package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a half-bound instance; the
        // message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
