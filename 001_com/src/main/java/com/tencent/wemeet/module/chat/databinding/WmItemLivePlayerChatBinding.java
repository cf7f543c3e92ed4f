/*
 * Binds R.layout.wm_item_live_player_chat, a LinearLayout root with a single required TextView,
 * chatContent. inflate builds the tree and passes it to bind, which finds that view or throws.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemLivePlayerChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chatContent;

    private WmItemLivePlayerChatBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chatContent) {
        this.rootView = rootView;
        this.chatContent = chatContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemLivePlayerChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemLivePlayerChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root, not the parent, must come back from the inflater, so attachToRoot is
        // false; attaching is done afterwards only when asked for.
        View root = inflater.inflate(R.layout.wm_item_live_player_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemLivePlayerChatBinding bind(@NonNull View rootView) {
        // There is a single lookup, so a missing chatContent throws at once with its resource
        // name, without using a labeled block.
        int id = R.id.chatContent;
        TextView chatContent = ViewBindings.findChildViewById(rootView, id);
        if (chatContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires the layout's root to be a LinearLayout, because the cast throws
        // ClassCastException otherwise.
        return new WmItemLivePlayerChatBinding((LinearLayout) rootView, chatContent);
    }
}
