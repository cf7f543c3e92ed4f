/*
 * Binds the views of the im_popup_window_layout layout, whose root is a MyRelativelayout, to typed
 * fields. The root view is stored twice, as the private root and as the public arrowContainer, and
 * the other fifteen views are found by id beneath it. inflate inflates the layout without letting
 * the inflater attach it and passes the root to bind. bind casts the root first, then checks each
 * id in order and throws naming the first one missing, so a returned binding has no null field.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.MyRelativelayout;

public final class ImPopupWindowLayoutBinding implements ViewBinding {
    /**
     * Same object as arrowContainer; getRoot returns it.
     */
    @NonNull
    private final MyRelativelayout rootView;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot always
     * refer to one view.
     */
    @NonNull
    public final MyRelativelayout arrowContainer;

    @NonNull
    public final FrameLayout bottomEmptyView;

    @NonNull
    public final RecyclerView buttonsRv;

    /**
     * Typed as plain View, like divider2, so any view class placed under this id is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final FrameLayout emojiCollapse;

    @NonNull
    public final ImageView emojiCollapseIv;

    @NonNull
    public final ImageView emojiExpand;

    /**
     * A ConstraintLayout Group is a View subclass, so findChildViewById finds it under the root
     * like any other child.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final ImageView phraseCollapse;

    @NonNull
    public final ConstraintLayout popupContainer;

    @NonNull
    public final ImageView quickPhraseExpand;

    @NonNull
    public final RecyclerView quickPhraseRv;

    @NonNull
    public final RecyclerView recentEmojiList;

    @NonNull
    public final FrameLayout topEmptyView;

    /**
     * Private; bind passes the root twice, once as rootView and once as arrowContainer, followed
     * by the fifteen looked-up views in declaration order.
     */
    private ImPopupWindowLayoutBinding(@NonNull MyRelativelayout rootView,
            @NonNull MyRelativelayout arrowContainer, @NonNull FrameLayout bottomEmptyView,
            @NonNull RecyclerView buttonsRv, @NonNull View divider1, @NonNull View divider2,
            @NonNull FrameLayout emojiCollapse, @NonNull ImageView emojiCollapseIv, @NonNull ImageView emojiExpand,
            @NonNull Group group1, @NonNull Group group2, @NonNull ImageView phraseCollapse,
            @NonNull ConstraintLayout popupContainer, @NonNull ImageView quickPhraseExpand,
            @NonNull RecyclerView quickPhraseRv, @NonNull RecyclerView recentEmojiList,
            @NonNull FrameLayout topEmptyView) {
        this.rootView = rootView;
        this.arrowContainer = arrowContainer;
        this.bottomEmptyView = bottomEmptyView;
        this.buttonsRv = buttonsRv;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.emojiCollapse = emojiCollapse;
        this.emojiCollapseIv = emojiCollapseIv;
        this.emojiExpand = emojiExpand;
        this.group1 = group1;
        this.group2 = group2;
        this.phraseCollapse = phraseCollapse;
        this.popupContainer = popupContainer;
        this.quickPhraseExpand = quickPhraseExpand;
        this.quickPhraseRv = quickPhraseRv;
        this.recentEmojiList = recentEmojiList;
        this.topEmptyView = topEmptyView;
    }

    @Override
    @NonNull
    public MyRelativelayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ImPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ImPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's own root instead of the parent, which the
        // casts in bind rely on.
        View root = inflater.inflate(R.layout.im_popup_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run from bottomEmptyView through topEmptyView in the listed order, and the first
     * failure ends the search, so a layout missing both divider2 and group1 reports divider2.
     */
    @NonNull
    public static ImPopupWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The cast to MyRelativelayout at the top of the block runs before any lookup, so a root
        // of another type throws a ClassCastException before any id is checked.
        missingId: {
            // The root view itself is the arrow container.
            MyRelativelayout arrowContainer = (MyRelativelayout) rootView;

            id = R.id.bottomEmptyView;
            // findChildViewById searches only below the root, which is why the
            // root-as-arrowContainer case is handled by the cast instead of a lookup.
            FrameLayout bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (bottomEmptyView == null) {
                break missingId;
            }

            id = R.id.buttons_rv;
            // The resource id is snake_case (buttons_rv) while the field is camelCase; a failure
            // message shows the resource form, not the field name.
            RecyclerView buttonsRv = ViewBindings.findChildViewById(rootView, id);
            if (buttonsRv == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.emoji_collapse;
            FrameLayout emojiCollapse = ViewBindings.findChildViewById(rootView, id);
            if (emojiCollapse == null) {
                break missingId;
            }

            id = R.id.emoji_collapse_iv;
            ImageView emojiCollapseIv = ViewBindings.findChildViewById(rootView, id);
            if (emojiCollapseIv == null) {
                break missingId;
            }

            id = R.id.emoji_expand;
            ImageView emojiExpand = ViewBindings.findChildViewById(rootView, id);
            if (emojiExpand == null) {
                break missingId;
            }

            id = R.id.group1;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.phrase_collapse;
            ImageView phraseCollapse = ViewBindings.findChildViewById(rootView, id);
            if (phraseCollapse == null) {
                break missingId;
            }

            id = R.id.popup_container;
            // This container is found by id like the rest and is a different view from the root,
            // even though both belong to the popup tree.
            ConstraintLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
            if (popupContainer == null) {
                break missingId;
            }

            id = R.id.quick_phrase_expand;
            ImageView quickPhraseExpand = ViewBindings.findChildViewById(rootView, id);
            if (quickPhraseExpand == null) {
                break missingId;
            }

            id = R.id.quick_phrase_rv;
            RecyclerView quickPhraseRv = ViewBindings.findChildViewById(rootView, id);
            if (quickPhraseRv == null) {
                break missingId;
            }

            id = R.id.recent_emoji_list;
            RecyclerView recentEmojiList = ViewBindings.findChildViewById(rootView, id);
            if (recentEmojiList == null) {
                break missingId;
            }

            id = R.id.topEmptyView;
            FrameLayout topEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (topEmptyView == null) {
                break missingId;
            }

            // The cast here repeats the one made for arrowContainer, so it cannot fail once
            // execution gets this far.
            return new ImPopupWindowLayoutBinding((MyRelativelayout) rootView, arrowContainer, bottomEmptyView,
                    buttonsRv, divider1, divider2, emojiCollapse, emojiCollapseIv, emojiExpand, group1, group2,
                    phraseCollapse, popupContainer, quickPhraseExpand, quickPhraseRv, recentEmojiList, topEmptyView);
        }
        // id still holds the lookup that broke out of the block; its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the guarantee that every field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
