/*
 * Binds the item_sticky_group layout: a RelativeLayout root that holds two TextViews looked up by
 * id. inflate creates the view detached, adds it to the parent on request and passes it to bind.
 * bind checks each required child and builds the immutable holder. The root is exposed twice, as
 * getRoot() and as ll.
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

public final class ItemStickyGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout ll;

    @NonNull
    public final TextView multipleChooseTv;

    @NonNull
    public final TextView tv;

    private ItemStickyGroupBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout ll, @NonNull TextView multipleChooseTv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.ll = ll;
        this.multipleChooseTv = multipleChooseTv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickyGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticky_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickyGroupBinding bind(@NonNull View rootView) {

        // The root is cast directly, so ll and rootView are the same RelativeLayout. A root of
        // another type throws ClassCastException before any child lookup.
        RelativeLayout ll = (RelativeLayout) rootView;

        int id;
        // In this labeled block each lookup stores its id first. A break therefore leaves id
        // holding the first view that was not found, and the code after the block turns it into a
        // resource name for the exception message.
        missingId: {
            id = R.id.multipleChooseTv;
            TextView multipleChooseTv = ViewBindings.findChildViewById(rootView, id);
            if (multipleChooseTv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ItemStickyGroupBinding((RelativeLayout) rootView, ll, multipleChooseTv, tv);
        }
        // Reached only when a break fired. For example, if multipleChooseTv exists but tv does
        // not, id is R.id.tv and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
