/*
 * Binds the activity_team_file_list layout to typed fields so callers reach its views without
 * their own lookups. Either inflate overload loads the layout and hands its top view to bind. bind
 * looks up six views by ID and builds the instance only when all of them are found. The fields are
 * final and set once in the private constructor, so an instance always refers to one inflated
 * tree.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description: 文件列表
 */
public final class ActivityTeamFileListBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts it to LinearLayout, so a layout with
     * another top view type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KyeActionBar actionBar;

    @NonNull
    public final TextView fileTotalNumber;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewStub viewStubEmpty;

    private ActivityTeamFileListBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
                                        @NonNull TextView fileTotalNumber, @NonNull LinearLayout llRoot,
                                        @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull ViewStub viewStubEmpty) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fileTotalNumber = fileTotalNumber;
        this.llRoot = llRoot;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.viewStubEmpty = viewStubEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false here because LayoutInflater would otherwise return the parent
        // instead of the layout's own top view, which bind needs; parent is still passed so that
        // its layout params apply.
        View root = inflater.inflate(R.layout.activity_team_file_list, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The tree is checked only after it was added, so a missing view throws with the layout
        // already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTeamFileListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds exactly the missing one; the
            // action bar is checked first and is the one reported if several views are absent.
            id = R.id.action_bar;
            KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.file_total_number;
            TextView fileTotalNumber = ViewBindings.findChildViewById(rootView, id);
            if (fileTotalNumber == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.viewStub_empty;
            ViewStub viewStubEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewStubEmpty == null) {
                break missingId;
            }

            return new ActivityTeamFileListBinding((LinearLayout) rootView, actionBar, fileTotalNumber, llRoot,
                    recycler, refreshLayout, viewStubEmpty);
        }
        // getResourceName gives the package:type/name form, so a missing list ends the message
        // with ":id/recycler".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
