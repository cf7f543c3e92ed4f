/*
 * Binds the email tips dialog's layout: an image, a message text and an acknowledge text inside a
 * FrameLayout root. Inflate creates the layout and passes its root to bind. Bind requires all
 * three children by id and throws a NullPointerException naming the first missing one. All fields
 * are final, so a built instance always has every view set.
 */
package com.sysarix.kuasheng.biz.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.email.R;

public final class DialogEmailTipsBinding implements ViewBinding {

    /**
     * Private and returned through getRoot, which is the view a dialog would use as its content.
     */
    private final FrameLayout rootView;
    public final ImageView iv;
    public final TextView tv;
    public final TextView tvKnow;

    private DialogEmailTipsBinding(FrameLayout rootView, ImageView iv, TextView tv,
            TextView tvKnow) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
        this.tvKnow = tvKnow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogEmailTipsBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static DialogEmailTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the FrameLayout itself, which bind
        // searches and casts.
        View root = inflater.inflate(R.layout.dialog_email_tips, parent, false);
        if (attachToParent) {
            // The view is attached manually only when asked, and only after inflation has applied
            // the parent's layout params.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEmailTipsBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id holds the id most recently tried so the message can name the view that failed.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The cast requires the dialog root to be a FrameLayout; any other type throws
            // ClassCastException.
            return new DialogEmailTipsBinding((FrameLayout) rootView, iv, tv, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
