/*
 * Binds R.layout.wm_item_message_menu, a LinearLayout root that contains a TextView, tvMenuItem.
 * inflate builds the tree and hands it to bind. bind takes the root itself as chattingMenuListItem
 * and finds tvMenuItem by id. getRoot and chattingMenuListItem therefore return the same object.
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

public final class WmItemMessageMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the root inside bind and never searched for, so it always refers to the same view
     * as rootView.
     */
    @NonNull
    public final LinearLayout chattingMenuListItem;

    @NonNull
    public final TextView tvMenuItem;

    private WmItemMessageMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chattingMenuListItem, @NonNull TextView tvMenuItem) {
        this.rootView = rootView;
        this.chattingMenuListItem = chattingMenuListItem;
        this.tvMenuItem = tvMenuItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmItemMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmItemMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_item_message_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmItemMessageMenuBinding bind(@NonNull View rootView) {
        // The cast comes before the only lookup, so a root that is not a LinearLayout throws
        // ClassCastException before tvMenuItem is checked.
        LinearLayout chattingMenuListItem = (LinearLayout) rootView;

        // Only tvMenuItem is looked up; if it is absent, bind throws with the view's resource name
        // and no binding is created.
        int id = R.id.tvMenuItem;
        TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
        if (tvMenuItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed twice, once as rootView and once as chattingMenuListItem.
        return new WmItemMessageMenuBinding((LinearLayout) rootView, chattingMenuListItem, tvMenuItem);
    }
}
