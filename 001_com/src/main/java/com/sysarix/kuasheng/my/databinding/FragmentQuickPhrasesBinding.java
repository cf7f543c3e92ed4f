/*
 * Binds the fragment_quick_phrases layout, a LinearLayoutCompat root holding a RoundFrameLayout,
 * an add row with icon and text, a title and a SwipeRecyclerView. Inflating and binding share one
 * path: both inflate methods call bind. bind looks up six ids in order, takes the root itself as
 * llRoot, and throws a NullPointerException naming the first absent id.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.my.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentQuickPhrasesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final RoundFrameLayout content;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final LinearLayoutCompat layoutAdd;
    /**
     * llRoot is the same object as the private rootView, given a public field of its own.
     */
    @NonNull
    public final LinearLayoutCompat llRoot;
    /**
     * The list is typed as the imported SwipeRecyclerView, not a plain RecyclerView, so callers
     * get that library type without casting.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvTitle;

    private FragmentQuickPhrasesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RoundFrameLayout content, @NonNull ImageView ivAdd,
            @NonNull LinearLayoutCompat layoutAdd, @NonNull LinearLayoutCompat llRoot,
            @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvAdd,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivAdd = ivAdd;
        this.layoutAdd = layoutAdd;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickPhrasesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a true attachToParent leads to addView, so the
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_quick_phrases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuickPhrasesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a null result leaves id pointing at the
            // missing view; if ivAdd is absent, id is R.id.ivAdd at the break and layoutAdd onward
            // are not checked.
            id = R.id.content;
            RoundFrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.layoutAdd;
            LinearLayoutCompat layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            // llRoot needs no lookup or null check because it is the root itself; this cast runs
            // before recyclerView is searched, so a root of the wrong type throws
            // ClassCastException even if later ids are missing.
            LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

            id = R.id.recyclerView;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentQuickPhrasesBinding((LinearLayoutCompat) rootView, content, ivAdd,
                    layoutAdd, llRoot, recyclerView, tvAdd, tvTitle);
        }
        // Reached only by a break, so the message always names an id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
