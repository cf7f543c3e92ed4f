/*
 * Wraps a layout whose root is a LinearLayout holding two buttons, an AvatarView and a name text.
 * Both inflate overloads inflate the layout detached and end in bind; the three-argument one adds
 * the new root to parent only when asked. bind finds the four children by id in a fixed order and
 * casts the root to LinearLayout. It returns a binding with every field non-null, or throws naming
 * the first id it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmInmeetingHandsupListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnReject;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final TextView userName;

    private WmInmeetingHandsupListItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull Button btnAccept, @NonNull Button btnReject,
                                              @NonNull AvatarView ivAvatar, @NonNull TextView userName) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.ivAvatar = ivAvatar;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmInmeetingHandsupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmInmeetingHandsupListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps root as the layout's own view rather
        // than parent, so bind sees the item. parent must be non-null whenever attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.wm_inmeeting_handsup_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmInmeetingHandsupListItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups follow field order, so with btnReject and userName both missing the exception
        // names btnReject.
        missingId: {
            id = R.id.btnAccept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnReject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout; any other view type throws ClassCastException
            // here even after all four lookups passed.
            return new WmInmeetingHandsupListItemBinding((LinearLayout) rootView, btnAccept, btnReject,
                ivAvatar, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
