/*
 * Binds R.layout.wm_item_all_message_layout, a LinearLayout root with one required TextView,
 * txShowAllMessage. inflate builds the tree and passes it to bind, which finds that view or
 * throws.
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

public final class WmItemAllMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txShowAllMessage;

    private WmItemAllMessageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txShowAllMessage) {
        this.rootView = rootView;
        this.txShowAllMessage = txShowAllMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemAllMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemAllMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root, which bind needs; the
        // parent only supplies layout params, and the view is added after inflation when
        // requested.
        View root = inflater.inflate(R.layout.wm_item_all_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemAllMessageLayoutBinding bind(@NonNull View rootView) {
        // With only one child to find, the check is done inline: a missing view throws straight
        // away, and no labeled block is needed.
        int id = R.id.txShowAllMessage;
        TextView txShowAllMessage = ViewBindings.findChildViewById(rootView, id);
        if (txShowAllMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new WmItemAllMessageLayoutBinding((LinearLayout) rootView, txShowAllMessage);
    }
}
