/*
 * Wraps the current_search_view tree in a holder of its search widgets: an EditText, delete and
 * search icons, a rounded container, a cancel text, and the root LinearLayout, which also serves
 * as llSearch. inflate builds the tree from the layout resource and hands the root to bind. bind
 * resolves the children in a fixed order and throws at the first one that is missing. The root is
 * cast partway through the lookups, which decides which error a malformed layout produces.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class CurrentSearchViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Not a separate child: bind assigns the root view itself here, so llSearch and getRoot() are
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RoundFrameLayout searchBarCt;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView tvCancelCurr;

    private CurrentSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivDelete, @NonNull LinearLayout llSearch,
            @NonNull RoundFrameLayout searchBarCt, @NonNull ImageView searchIcon,
            @NonNull TextView tvCancelCurr) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivDelete = ivDelete;
        this.llSearch = llSearch;
        this.searchBarCt = searchBarCt;
        this.searchIcon = searchIcon;
        this.tvCancelCurr = tvCancelCurr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller has to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.current_search_view, parent, false);
        // parent must not be null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentSearchViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id that failed.
        int id;
        // A null lookup breaks out past the return, and the code after the block then throws.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The cast sits between the lookups. A missing et_search or iv_delete is reported
            // first, but a root that is not a LinearLayout throws ClassCastException before
            // search_bar_ct and the later ids are checked.
            LinearLayout llSearch = (LinearLayout) rootView;

            id = R.id.search_bar_ct;
            // The view under search_bar_ct must be a RoundFrameLayout, since the lookup result is
            // cast to this type at assignment.
            RoundFrameLayout searchBarCt = ViewBindings.findChildViewById(rootView, id);
            if (searchBarCt == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.tv_cancel_curr;
            TextView tvCancelCurr = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelCurr == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as llSearch, which is what makes the two
            // fields the same object.
            return new CurrentSearchViewBinding((LinearLayout) rootView, etSearch, ivDelete,
                    llSearch, searchBarCt, searchIcon, tvCancelCurr);
        }
        // getResourceName gives the failing id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException naming only the first absent id in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
