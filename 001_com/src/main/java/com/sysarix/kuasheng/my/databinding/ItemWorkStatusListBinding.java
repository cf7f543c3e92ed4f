/*
 * Wraps one inflated item_work_status_list view tree with typed references to its check icon,
 * status text and status icon. Both inflate overloads inflate without attaching, add the view to
 * the parent only when asked, then pass it to bind. bind also accepts a view inflated elsewhere.
 * It checks the three children in a fixed order and either returns a binding or throws, naming the
 * first id it could not find.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

/**
 * 数据绑定
 */
public final class ItemWorkStatusListBinding implements ViewBinding {
    /**
     * Also exposed as contentRoot, since bind passes this same root for both fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 内容容器
     */
    @NonNull
    public final LinearLayout contentRoot;

    /**
     * 选中图标
     */
    @NonNull
    public final ImageView ivStatusCheckIcon;

    /**
     * 状态名称
     */
    @NonNull
    public final TextView tvWorkStatus;

    /**
     * 状态图标
     */
    @NonNull
    public final ImageView workStatusIcon;

    private ItemWorkStatusListBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout contentRoot, @NonNull ImageView ivStatusCheckIcon,
                                      @NonNull TextView tvWorkStatus, @NonNull ImageView workStatusIcon) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.ivStatusCheckIcon = ivStatusCheckIcon;
        this.tvWorkStatus = tvWorkStatus;
        this.workStatusIcon = workStatusIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkStatusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkStatusListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_work_status_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkStatusListBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // contentRoot is this root itself rather than a child found by id. A root that is not
            // a LinearLayout therefore fails here with ClassCastException, before any lookup runs.
            LinearLayout rootView2 = (LinearLayout) rootView;
            // id is set before each lookup so that, after a break, it still names the view that
            // failed.
            id = R.id.ivStatusCheckIcon;
            ImageView ivStatusCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusCheckIcon == null) {
                break missingId;
            }
            id = R.id.tvWorkStatus;
            TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkStatus == null) {
                break missingId;
            }
            id = R.id.workStatusIcon;
            ImageView workStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (workStatusIcon == null) {
                break missingId;
            }
            return new ItemWorkStatusListBinding((LinearLayout) rootView, rootView2, ivStatusCheckIcon,
                    tvWorkStatus, workStatusIcon);
        }
        // For example, if tvWorkStatus is absent, id remains R.id.tvWorkStatus and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
