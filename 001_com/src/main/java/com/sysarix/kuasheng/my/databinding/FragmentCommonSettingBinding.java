/*
 * Binds the fragment_common_setting layout, whose root is a LinearLayoutCompat holding a
 * GroupListView. Both inflate methods end in bind, which finds the list by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.grouplist.GroupListView;
import com.sysarix.kuasheng.my.R;

public final class FragmentCommonSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    /**
     * commonSetting and the private rootView refer to the same object, the layout root.
     */
    @NonNull
    public final LinearLayoutCompat commonSetting;
    @NonNull
    public final GroupListView groupList;

    private FragmentCommonSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat commonSetting, @NonNull GroupListView groupList) {
        this.rootView = rootView;
        this.commonSetting = commonSetting;
        this.groupList = groupList;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a true attachToParent leads to addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_common_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root is taken as commonSetting without any id lookup, so no missing-id check
            // covers it; a root of another type fails this cast with ClassCastException before
            // group_list is searched.
            LinearLayoutCompat commonSetting = (LinearLayoutCompat) rootView;

            id = R.id.group_list;
            GroupListView groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            return new FragmentCommonSettingBinding((LinearLayoutCompat) rootView, commonSetting,
                    groupList);
        }
        // Reached only through the break, with id still holding R.id.group_list, the single id
        // this method looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
