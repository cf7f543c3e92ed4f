/*
 * Binds the item_select_contacts_title layout to a typed holder; title_contact is its only
 * required child view. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up title_contact and throws a NullPointerException naming the ID if it is absent.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleContact;

    private ItemSelContactsTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleContact) {
        this.rootView = rootView;
        this.titleContact = titleContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelContactsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelContactsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so bind receives the root rather than the
        // parent. With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.item_sel_contacts_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelContactsTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the failure path below can name it.
            id = R.id.title_contact;
            TextView titleContact = ViewBindings.findChildViewById(rootView, id);
            if (titleContact == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemSelContactsTitleBinding((ConstraintLayout) rootView, titleContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
