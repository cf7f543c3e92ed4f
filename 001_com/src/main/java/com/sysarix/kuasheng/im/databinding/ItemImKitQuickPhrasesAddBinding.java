/*
 * Binds the item_im_kit_quick_phrases_add layout, a FrameLayout root with one required TextView.
 * Both inflate overloads pass the inflated root to bind. bind looks up tvQuickPhrases by id and
 * throws a NullPointerException naming that id if it is missing, or else builds the holder.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemImKitQuickPhrasesAddBinding implements ViewBinding {
    // VARIABLE DEFINITIONS
    private final @NonNull FrameLayout rootView;

    public final @NonNull TextView tvQuickPhrases;

    private ItemImKitQuickPhrasesAddBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvQuickPhrases) {
        this.rootView = rootView;
        this.tvQuickPhrases = tvQuickPhrases;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    // INFLATER

    public static @NonNull ItemImKitQuickPhrasesAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemImKitQuickPhrasesAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params, since attachToRoot is false. addView attaches the
        // root when attachToParent is true and needs a non-null parent to do so.
        View rootView = inflater.inflate(R.layout.item_im_kit_quick_phrases_add, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static @NonNull ItemImKitQuickPhrasesAddBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // There is only one lookup, so reaching the throw always means R.id.tv_quick_phrases was
        // not found below the root.
        missingId: {
            id = R.id.tv_quick_phrases;
            TextView tvQuickPhrases = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickPhrases == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated layout's root is not a
            // FrameLayout.
            return new ItemImKitQuickPhrasesAddBinding((FrameLayout) rootView,
                    tvQuickPhrases);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
