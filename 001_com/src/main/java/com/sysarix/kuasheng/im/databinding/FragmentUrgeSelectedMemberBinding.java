/*
 * Binds the fifteen views of the fragment_urge_selected_member layout, under a RelativeLayout
 * root, to final typed fields. The inflate overloads inflate that layout and hand the resulting
 * root to bind, which can also be called on its own for a view inflated elsewhere. bind runs the
 * lookups one by one in a fixed order and stops at the first id it cannot find, throwing an
 * exception that names it. Otherwise it passes every view to the private constructor, so an
 * instance exists only with all fields non-null, and no method changes those fields afterwards.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 催单，选择成员
 */
public final class FragmentUrgeSelectedMemberBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view bind found under the id of the same name; all of them point
     * into the tree under the root, so every inflate produces a separate set of views.
     */
    @NonNull
    public final FrameLayout coverView;

    @NonNull
    public final ClearableEditText etSearch;

    @NonNull
    public final RoundFrameLayout flDefaultSearch;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llSingleSearch;

    @NonNull
    public final LinearLayout llTopSearch;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Has the same type as the root but is a separate view found by id beneath it; bind never
     * searches the root itself, so the two cannot be confused.
     */
    @NonNull
    public final RelativeLayout rlBottomSelect;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvEmpty;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvUrge;

    @NonNull
    public final AppCompatTextView tvUrgeLimit;

    /**
     * Only bind calls this, after every lookup has succeeded. Argument order must match bind's
     * call exactly, because several parameters share a type (five AppCompatTextView in a row) and
     * a swap would still compile.
     */
    private FragmentUrgeSelectedMemberBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout coverView,
            @NonNull ClearableEditText etSearch, @NonNull RoundFrameLayout flDefaultSearch,
            @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSingleSearch,
            @NonNull LinearLayout llTopSearch, @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottomSelect,
            @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEmpty,
            @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvUrge,
            @NonNull AppCompatTextView tvUrgeLimit) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.etSearch = etSearch;
        this.flDefaultSearch = flDefaultSearch;
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.llSingleSearch = llSingleSearch;
        this.llTopSearch = llTopSearch;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rlBottomSelect = rlBottomSelect;
        this.tvCancel = tvCancel;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
        this.tvUrge = tvUrge;
        this.tvUrgeLimit = tvUrgeLimit;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is inflated without a parent, so it gets no
     * parent-derived layout params and is not attached anywhere.
     */
    @NonNull
    public static FragmentUrgeSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only shapes the root's layout params during inflation; attaching happens
     * afterwards through addView. Calling this with attachToParent true and a null parent ends in
     * a NullPointerException.
     */
    @NonNull
    public static FragmentUrgeSelectedMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument makes inflate return the layout's root itself; with true it would
        // return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.fragment_urge_selected_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks coverView first and tvUrgeLimit last, in the listed order. If both ivEmpty and tvUrge
     * were missing, the exception would name ivEmpty, because ivEmpty is checked earlier and the
     * lookup stops there.
     */
    @NonNull
    public static FragmentUrgeSelectedMemberBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed.
        int id;
        // Breaking out of this labeled block skips the return inside it and falls through to the
        // error code after it.
        missingId: {
            id = R.id.coverView;
            // findChildViewById returns null both when no descendant has the id and when rootView
            // is not a ViewGroup at all.
            FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.etSearch;
            ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flDefaultSearch;
            RoundFrameLayout flDefaultSearch = ViewBindings.findChildViewById(rootView, id);
            if (flDefaultSearch == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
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

            id = R.id.llTopSearch;
            LinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
            if (llTopSearch == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlBottomSelect;
            RelativeLayout rlBottomSelect = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomSelect == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvUrge;
            AppCompatTextView tvUrge = ViewBindings.findChildViewById(rootView, id);
            if (tvUrge == null) {
                break missingId;
            }

            id = R.id.tvUrgeLimit;
            AppCompatTextView tvUrgeLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvUrgeLimit == null) {
                break missingId;
            }

            // All fifteen lookups succeeded by this point; the cast to RelativeLayout throws a
            // ClassCastException if the layout's root is of another type.
            return new FragmentUrgeSelectedMemberBinding((RelativeLayout) rootView, coverView, etSearch, flDefaultSearch,
                    ivEmpty, llEmpty, llSingleSearch, llTopSearch, recycler, refreshLayout, rlBottomSelect, tvCancel,
                    tvEmpty, tvSearch, tvUrge, tvUrgeLimit);
        }
        // Converts the failing id to its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view; because an exception is thrown, a partly
        // filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
