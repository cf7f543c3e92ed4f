package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingUserSearchResultListView;

/**
 * A view binding class for the layout R.layout.wm_member_search_result_list.
 */
public final class WmMemberSearchResultListBinding implements ViewBinding {
    /**
     * The root is the only view; this binding holds no child fields.
     */
    @NonNull
    private final InMeetingUserSearchResultListView rootView;

    /**
     * Constructed only in bind(), after the cast succeeds.
     */
    private WmMemberSearchResultListBinding(@NonNull InMeetingUserSearchResultListView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public InMeetingUserSearchResultListView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_member_search_result_list,
     * without doing anything with its parent. This new view binding is then returned
     * by invoking {@link #getRoot()}.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @return A new instance of {@link WmMemberSearchResultListBinding}.
     */
    @NonNull
    public static WmMemberSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view binding for the layout resource R.layout.wm_member_search_result_list,
     * binds to it and returns it.
     *
     * @param inflater The LayoutInflater object used to inflate the views required to populate the
     *                  layout.
     * @param parent  The View to attach the inflated layout into.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link WmMemberSearchResultListBinding}.
     */
    @NonNull
    public static WmMemberSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the root, not parent, because attach is false.
        View root = inflater.inflate(R.layout.wm_member_search_result_list, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view and returns an instance of {@link WmMemberSearchResultListBinding}.
     */
    @NonNull
    public static WmMemberSearchResultListBinding bind(@NonNull View rootView) {
        // Fails with a named NullPointerException before the cast, for Java callers.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not an InMeetingUserSearchResultListView.
        return new WmMemberSearchResultListBinding((InMeetingUserSearchResultListView) rootView);
    }
}
