/*
 * Binds the item_group_message_un_read_limit layout, a RelativeLayout root with a single required
 * TextView. Both inflate overloads pass the inflated root to bind. bind resolves tvTipsName by id,
 * throws a NullPointerException naming the id if it is absent, and otherwise builds the holder.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemGroupMessageUnReadLimitBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull RelativeLayout rootView;

    public final @NonNull TextView tvTipsName;

    private ItemGroupMessageUnReadLimitBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTipsName) {
        this.rootView = rootView;
        this.tvTipsName = tvTipsName;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemGroupMessageUnReadLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemGroupMessageUnReadLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only contributes layout params. With attachToParent
        // true, parent must be non-null for the addView call that follows.
        View rootView = inflater.inflate(R.layout.item_group_message_un_read_limit, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemGroupMessageUnReadLimitBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // With a single lookup, a break here always reports R.id.tv_tips_name through the throw
        // below the block.
        missingId: {
            id = R.id.tv_tips_name;
            TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsName == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout,
            // even when the child was found.
            return new ItemGroupMessageUnReadLimitBinding((RelativeLayout) rootView,
                    tvTipsName);
        }
        // The numeric id is converted to its resource name so the exception text identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
