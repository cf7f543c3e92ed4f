/*
 * Wraps the conversation_ext_layout view tree in a holder that exposes 25 typed child views: eight
 * numbered slots, each with a container, an icon and a title, plus rlCall. A caller gets an
 * instance in one of two ways. The inflate methods build the tree from the layout resource and
 * pass its root to bind, or a caller can pass an existing tree straight to bind. bind resolves
 * every child once, so later code reads the final fields instead of repeating findViewById calls.
 * Construction either returns a holder with every view present or throws, naming the first id that
 * could not be found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ConversationExtLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * LinearLayout, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout container0;

    @NonNull
    public final RelativeLayout container1;

    @NonNull
    public final RelativeLayout container2;

    @NonNull
    public final RelativeLayout container3;

    /**
     * Unlike the other seven containers, this one is a LinearLayout rather than a RelativeLayout.
     * Code that treats the eight containers as a group has to use a common supertype such as
     * ViewGroup.
     */
    @NonNull
    public final LinearLayout container4;

    @NonNull
    public final RelativeLayout container5;

    @NonNull
    public final RelativeLayout container6;

    @NonNull
    public final RelativeLayout container7;

    @NonNull
    public final ImageView icon0;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    /**
     * Not part of the numbered 0 to 7 series. bind looks it up after icon7 and before title0.
     */
    @NonNull
    public final RelativeLayout rlCall;

    @NonNull
    public final TextView title0;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final TextView title5;

    @NonNull
    public final TextView title6;

    @NonNull
    public final TextView title7;

    /**
     * Only stores references and checks nothing. Every argument has already been confirmed
     * non-null by bind, which is the only caller.
     */
    private ConversationExtLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container0,
            @NonNull RelativeLayout container1, @NonNull RelativeLayout container2,
            @NonNull RelativeLayout container3, @NonNull LinearLayout container4,
            @NonNull RelativeLayout container5, @NonNull RelativeLayout container6,
            @NonNull RelativeLayout container7, @NonNull ImageView icon0, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
            @NonNull RelativeLayout rlCall, @NonNull TextView title0, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
            @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView title7) {
        this.rootView = rootView;
        this.container0 = container0;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.container7 = container7;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.rlCall = rlCall;
        this.title0 = title0;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
        this.title7 = title7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind. The view is in a parent only if the
        // attaching inflate overload was used or the caller adds it.
        return rootView;
    }

    @NonNull
    public static ConversationExtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
        // returned root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationExtLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false lets the parent build LayoutParams for
        // the root while still returning the layout's own root rather than the parent. Attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.conversation_ext_layout, parent, false);
        // When attachToParent is true, parent must not be null, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after the attach, so a layout with a missing child throws only after its
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ConversationExtLayoutBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup, so when a break leaves the block it still holds the id
        // whose lookup returned null. That value feeds the error message below.
        int id;
        // The labeled block gives every failure one exit. Any null lookup breaks out past the
        // return, so the code after the block runs only when some view is missing.
        missingId: {
            id = R.id.container_0;
            // Returns null when no view under rootView has this id. The generic result is cast to
            // the variable's type at assignment, so a view of the wrong class under this id fails
            // with ClassCastException rather than returning null.
            RelativeLayout container0 = ViewBindings.findChildViewById(rootView, id);
            if (container0 == null) {
                break missingId;
            }

            id = R.id.container_1;
            RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }

            id = R.id.container_2;
            RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }

            id = R.id.container_3;
            RelativeLayout container3 = ViewBindings.findChildViewById(rootView, id);
            if (container3 == null) {
                break missingId;
            }

            id = R.id.container_4;
            LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
            if (container4 == null) {
                break missingId;
            }

            id = R.id.container_5;
            RelativeLayout container5 = ViewBindings.findChildViewById(rootView, id);
            if (container5 == null) {
                break missingId;
            }

            id = R.id.container_6;
            RelativeLayout container6 = ViewBindings.findChildViewById(rootView, id);
            if (container6 == null) {
                break missingId;
            }

            id = R.id.container_7;
            RelativeLayout container7 = ViewBindings.findChildViewById(rootView, id);
            if (container7 == null) {
                break missingId;
            }

            id = R.id.icon_0;
            ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
            if (icon0 == null) {
                break missingId;
            }

            id = R.id.icon_1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon_4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.icon_5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.icon_6;
            ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = R.id.icon_7;
            ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. If both rlCall and title3
            // were absent, only rlCall would be reported.
            id = R.id.rlCall;
            RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
            if (rlCall == null) {
                break missingId;
            }

            id = R.id.title_0;
            TextView title0 = ViewBindings.findChildViewById(rootView, id);
            if (title0 == null) {
                break missingId;
            }

            id = R.id.title_1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title_2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title_3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title_4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.title_5;
            TextView title5 = ViewBindings.findChildViewById(rootView, id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.title_6;
            TextView title6 = ViewBindings.findChildViewById(rootView, id);
            if (title6 == null) {
                break missingId;
            }

            id = R.id.title_7;
            TextView title7 = ViewBindings.findChildViewById(rootView, id);
            if (title7 == null) {
                break missingId;
            }

            // The root is cast only after all 25 lookups succeed. A root of another class passes
            // every lookup and then fails here with ClassCastException.
            return new ConversationExtLayoutBinding((LinearLayout) rootView, container0, container1,
                    container2, container3, container4, container5, container6, container7, icon0,
                    icon1, icon2, icon3, icon4, icon5, icon6, icon7, rlCall, title0, title1,
                    title2, title3, title4, title5, title6, title7);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view instead of printing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as NullPointerException with "Missing required view with ID: "
        // followed by that name. Callers that want to handle it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
