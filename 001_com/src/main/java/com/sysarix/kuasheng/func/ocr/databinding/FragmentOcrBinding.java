/*
 * Holds typed references to the views of the fragment_ocr layout: the root RelativeLayout plus a
 * bottom bar, close icon, divider line, swipe-choice recycler view, title bar and four action text
 * views. inflate builds the tree without attaching it during inflation, optionally adds it to the
 * parent afterwards, and then passes it to bind. bind looks up each child by id in a fixed order
 * and throws on the first one it cannot find, so a returned binding always has every field set.
 */
package com.sysarix.kuasheng.func.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.ocr.R;
import com.sysarix.kuasheng.func.ocr.widget.SwipeChoiceRecyclerView;

public final class FragmentOcrBinding implements ViewBinding {
    public final LinearLayout bottom;
    public final ImageView close;
    public final View line;
    public final SwipeChoiceRecyclerView recyclerView;
    private final RelativeLayout rootView;
    public final RelativeLayout title;
    public final TextView tvCopy;
    public final TextView tvFavor;
    public final TextView tvForward;
    public final TextView tvSelectAll;

    /**
     * Private, so bind is the only way to get an instance and every field reaches it non-null.
     */
    private FragmentOcrBinding(RelativeLayout rootView, LinearLayout bottom, ImageView close, View line, SwipeChoiceRecyclerView recyclerView, RelativeLayout title, TextView tvCopy, TextView tvFavor, TextView tvForward, TextView tvSelectAll) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.close = close;
        this.line = line;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvCopy = tvCopy;
        this.tvFavor = tvFavor;
        this.tvForward = tvForward;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOcrBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentOcrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params during inflation even though it is not attached
        // yet. When attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOcrBinding bind(View rootView) {
        // Declared up front because it is assigned inside the combined condition below.
        View line;
        // i always holds the id of the view being looked up. When a lookup fails, the code after
        // the nested checks names that id. For example, a layout missing tv_favor leaves i equal
        // to R.id.tv_favor, and the exception message names that resource.
        int i = R.id.bottom;
        LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (bottom != null) {
            i = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, i);
            // i is switched to R.id.line only after close is found, so a missing close is still
            // reported under close's id.
            if (close != null && (line = ViewBindings.findChildViewById(rootView, (i = R.id.line))) != null) {
                i = R.id.recyclerView;
                SwipeChoiceRecyclerView recyclerView = (SwipeChoiceRecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (recyclerView != null) {
                    i = R.id.title;
                    RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (title != null) {
                        i = R.id.tv_copy;
                        TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvCopy != null) {
                            i = R.id.tv_favor;
                            TextView tvFavor = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvFavor != null) {
                                i = R.id.tv_forward;
                                TextView tvForward = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvForward != null) {
                                    i = R.id.tv_select_all;
                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvSelectAll != null) {
                                        // The root is cast to RelativeLayout, so a layout with a
                                        // different root type fails here with ClassCastException.
                                        return new FragmentOcrBinding((RelativeLayout) rootView, bottom, close, line, recyclerView, title, tvCopy, tvFavor, tvForward, tvSelectAll);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
