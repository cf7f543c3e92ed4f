/*
 * Binds the fragment_notify_setting layout, a LinearLayoutCompat root with two LinearLayout
 * containers, a RecyclerView, a tips TextView and two included switch rows. Both inflate methods
 * end in bind, which looks up seven ids in order and wraps normalNotify and specialNotify in
 * ItemSwitchBinding objects. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. The binding stores references only,
 * taken once when bind runs.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class FragmentNotifySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout layoutNotDisturb;
    /**
     * normalNotify and specialNotify are both ItemSwitchBinding instances bound from two separate
     * included views, so they share a type but refer to different view subtrees.
     */
    @NonNull
    public final ItemSwitchBinding normalNotify;
    @NonNull
    public final LinearLayout notifyDetailLl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ItemSwitchBinding specialNotify;
    @NonNull
    public final TextView tvSystemNotifyCloseTips;

    private FragmentNotifySettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout container, @NonNull LinearLayout layoutNotDisturb,
            @NonNull ItemSwitchBinding normalNotify, @NonNull LinearLayout notifyDetailLl,
            @NonNull RecyclerView rv, @NonNull ItemSwitchBinding specialNotify,
            @NonNull TextView tvSystemNotifyCloseTips) {
        this.rootView = rootView;
        this.container = container;
        this.layoutNotDisturb = layoutNotDisturb;
        this.normalNotify = normalNotify;
        this.notifyDetailLl = notifyDetailLl;
        this.rv = rv;
        this.specialNotify = specialNotify;
        this.tvSystemNotifyCloseTips = tvSystemNotifyCloseTips;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters; attachment is done afterwards by addView and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotifySettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, so with layout_not_disturb and rv both missing the exception
        // names layout_not_disturb and rv is never searched.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_not_disturb;
            LinearLayout layoutNotDisturb = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotDisturb == null) {
                break missingId;
            }

            id = R.id.normalNotify;
            View normalNotify = ViewBindings.findChildViewById(rootView, id);
            if (normalNotify == null) {
                break missingId;
            }
            // The row is bound immediately after being found, so a failure inside its own bind
            // happens before notifyDetailLl and the later ids are checked.
            ItemSwitchBinding binditemNormalNotify = ItemSwitchBinding.bind(normalNotify);

            id = R.id.notifyDetailLl;
            LinearLayout notifyDetailLl = ViewBindings.findChildViewById(rootView, id);
            if (notifyDetailLl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.specialNotify;
            View specialNotify = ViewBindings.findChildViewById(rootView, id);
            if (specialNotify == null) {
                break missingId;
            }
            ItemSwitchBinding binditemSpecialNotify = ItemSwitchBinding.bind(specialNotify);

            id = R.id.tv_system_notify_close_tips;
            TextView tvSystemNotifyCloseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemNotifyCloseTips == null) {
                break missingId;
            }

            // rootView is cast only once all lookups pass; a root that is not a LinearLayoutCompat
            // throws ClassCastException instead of the missing-view exception.
            return new FragmentNotifySettingBinding((LinearLayoutCompat) rootView, container,
                    layoutNotDisturb, binditemNormalNotify, notifyDetailLl, rv,
                    binditemSpecialNotify, tvSystemNotifyCloseTips);
        }
        // getResourceName turns the stored numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
