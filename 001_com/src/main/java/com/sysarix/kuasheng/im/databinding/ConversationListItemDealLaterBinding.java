/*
 * Wraps the conversation_list_item_deal_later layout, exposing only its FrameLayout root. There
 * are no child fields, so bind does no lookups and cannot fail because of a missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class ConversationListItemDealLaterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ConversationListItemDealLaterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListItemDealLaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationListItemDealLaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_list_item_deal_later, parent, false);
        // parent must not be null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemDealLaterBinding bind(@NonNull View rootView) {
        // An explicit check is needed because nothing else here reads rootView. Casting null
        // succeeds, so without this check a null would be stored and returned from getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new ConversationListItemDealLaterBinding((FrameLayout) rootView);
    }
}
