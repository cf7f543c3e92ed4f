/*
 * Binds the fragment_my layout, whose root is a HeadZoomScrollView. bind looks up eight ids in a
 * fixed order, turns the included item_head view into a LayoutMyFragmentHeadBinding, and takes the
 * root itself as zoomImgScrollView. The first id not found is reported by name in a
 * NullPointerException. The two inflate methods only create the view tree and hand it to bind, so
 * every way of obtaining this binding runs the same checks.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.grouplist.GroupListView;
import com.sysarix.kuasheng.common.ui.scrollview.HeadZoomScrollView;
import com.sysarix.kuasheng.my.R;

public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    private final HeadZoomScrollView rootView;
    @NonNull
    public final LinearLayout forbiddenAndOnlineTime;
    @NonNull
    public final GroupListView groupList;
    @NonNull
    public final ImageView iconLocationArrowRight;
    /**
     * itemHead is a nested binding, so the header's child views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final LayoutMyFragmentHeadBinding itemHead;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final RelativeLayout llShowMoreLocation;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLocationName;
    /**
     * Same object as the private rootView, exposed publicly under its own name.
     */
    @NonNull
    public final HeadZoomScrollView zoomImgScrollView;

    private FragmentMyBinding(@NonNull HeadZoomScrollView rootView,
            @NonNull LinearLayout forbiddenAndOnlineTime, @NonNull GroupListView groupList,
            @NonNull ImageView iconLocationArrowRight,
            @NonNull LayoutMyFragmentHeadBinding itemHead, @NonNull LinearLayout llLocation,
            @NonNull RelativeLayout llShowMoreLocation, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationName, @NonNull HeadZoomScrollView zoomImgScrollView) {
        this.rootView = rootView;
        this.forbiddenAndOnlineTime = forbiddenAndOnlineTime;
        this.groupList = groupList;
        this.iconLocationArrowRight = iconLocationArrowRight;
        this.itemHead = itemHead;
        this.llLocation = llLocation;
        this.llShowMoreLocation = llShowMoreLocation;
        this.tvLocation = tvLocation;
        this.tvLocationName = tvLocationName;
        this.zoomImgScrollView = zoomImgScrollView;
    }

    @NonNull
    @Override
    public HeadZoomScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the root is added by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookup order decides which id is reported when several are absent: with both
        // group_list and tv_location missing, id holds R.id.group_list at the break and
        // tv_location is never searched.
        missingId: {
            id = R.id.forbiddenAndOnlineTime;
            LinearLayout forbiddenAndOnlineTime = ViewBindings.findChildViewById(rootView, id);
            if (forbiddenAndOnlineTime == null) {
                break missingId;
            }

            id = R.id.group_list;
            GroupListView groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            id = R.id.iconLocationArrowRight;
            ImageView iconLocationArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (iconLocationArrowRight == null) {
                break missingId;
            }

            id = R.id.item_head;
            View itemHead = ViewBindings.findChildViewById(rootView, id);
            if (itemHead == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found, so any failure inside it occurs
            // before ll_location and the later ids are checked.
            LayoutMyFragmentHeadBinding binditemHead = LayoutMyFragmentHeadBinding.bind(itemHead);

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_show_more_location;
            RelativeLayout llShowMoreLocation = ViewBindings.findChildViewById(rootView, id);
            if (llShowMoreLocation == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            // The scroll view comes from the root itself, not from a lookup, so it has no
            // missing-id check; the cast throws ClassCastException if the layout root is some
            // other type.
            HeadZoomScrollView zoomImgScrollView = (HeadZoomScrollView) rootView;

            return new FragmentMyBinding((HeadZoomScrollView) rootView, forbiddenAndOnlineTime,
                    groupList, iconLocationArrowRight, binditemHead, llLocation, llShowMoreLocation,
                    tvLocation, tvLocationName, zoomImgScrollView);
        }
        // Only reached via a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
