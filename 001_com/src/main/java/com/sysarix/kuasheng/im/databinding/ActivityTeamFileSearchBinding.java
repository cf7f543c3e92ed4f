/*
 * Binds the activity_team_file_search layout to typed fields, one of which is itself a binding for
 * an included search bar. inflate loads the layout and passes its top view to bind, which checks
 * seven IDs in a fixed order and builds the instance only when each is found. For the search bar
 * it finds the included view and wraps it with BarSearchBinding.bind before going on, so that
 * nested binding is complete before this one exists.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description: 文件搜索
 */
public final class ActivityTeamFileSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSearchDatapicker;

    @NonNull
    public final TextView fileTotalNumber;

    /**
     * Unlike the other fields this is a binding object, not a view; the search bar's own views are
     * reached through it.
     */
    @NonNull
    public final BarSearchBinding layoutSearch;

    @NonNull
    public final LinearLayout llSearchTips;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvSearchHint;

    private ActivityTeamFileSearchBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView btnSearchDatapicker, @NonNull TextView fileTotalNumber,
                                          @NonNull BarSearchBinding layoutSearch, @NonNull LinearLayout llSearchTips,
                                          @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
                                          @NonNull TextView tvSearchHint) {
        this.rootView = rootView;
        this.btnSearchDatapicker = btnSearchDatapicker;
        this.fileTotalNumber = fileTotalNumber;
        this.layoutSearch = layoutSearch;
        this.llSearchTips = llSearchTips;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tvSearchHint = tvSearchHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamFileSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamFileSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's top view rather than
        // parent; with attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_team_file_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamFileSearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The date picker button is checked first, so it is the one reported when several
            // views are missing at once.
            id = R.id.btn_search_datapicker;
            TextView btnSearchDatapicker = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchDatapicker == null) {
                break missingId;
            }

            id = R.id.file_total_number;
            TextView fileTotalNumber = ViewBindings.findChildViewById(rootView, id);
            if (fileTotalNumber == null) {
                break missingId;
            }

            id = R.id.layout_search;
            // Looked up as a plain View because the nested binding decides which type the included
            // view must have.
            View layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }
            // Runs before the search tips, list, refresh and hint checks; anything it throws
            // passes straight out and is not turned into this method's missing-ID message.
            BarSearchBinding binding_layoutSearch = BarSearchBinding.bind(layoutSearch);

            id = R.id.ll_search_tips;
            LinearLayout llSearchTips = ViewBindings.findChildViewById(rootView, id);
            if (llSearchTips == null) {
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

            id = R.id.tv_search_hint;
            TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHint == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the root cast fails with a
            // ClassCastException if the top view is not a LinearLayout.
            return new ActivityTeamFileSearchBinding((LinearLayout) rootView, btnSearchDatapicker, fileTotalNumber,
                    binding_layoutSearch, llSearchTips, recycler, refreshLayout, tvSearchHint);
        }
        // id still holds the ID from the step that broke out, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
