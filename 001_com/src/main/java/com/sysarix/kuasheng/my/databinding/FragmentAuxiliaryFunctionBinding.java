/*
 * Gives typed, non-null access to the views of the fragment_auxiliary_function layout. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each required child by id, wraps the five
 * included rows in their own binding objects and builds the instance through the private
 * constructor. A binding holds only view references taken once at bind time.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

/**
 * The root is private and exposed through getRoot; all other fields are public and final, so they
 * are set once in the constructor and never reassigned.
 */
public final class FragmentAuxiliaryFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayout btnAppReset;
    @NonNull
    public final LinearLayout btnUploadData;
    /**
     * itemFaceType, itemToNotify, itemVerify, layoutAutoResponse and layoutDirect hold nested
     * bindings rather than raw views; their child views are reached through these objects.
     */
    @NonNull
    public final ItemSwitchLaboratoryBinding itemFaceType;
    @NonNull
    public final ItemSwitchLaboratoryBinding itemToNotify;
    @NonNull
    public final ItemSwitchLaboratoryWithSubtextBinding itemVerify;
    @NonNull
    public final ItemOptionMainSubBinding layoutAutoResponse;
    @NonNull
    public final ItemOptionMainSubBinding layoutDirect;
    @NonNull
    public final View lineVerify;
    @NonNull
    public final RelativeLayout rlDownLoadType;
    @NonNull
    public final TextView tvDownloadType;

    /**
     * Private, so instances come only from bind, after each lookup has returned non-null.
     */
    private FragmentAuxiliaryFunctionBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout btnAppReset, @NonNull LinearLayout btnUploadData,
            @NonNull ItemSwitchLaboratoryBinding itemFaceType,
            @NonNull ItemSwitchLaboratoryBinding itemToNotify,
            @NonNull ItemSwitchLaboratoryWithSubtextBinding itemVerify,
            @NonNull ItemOptionMainSubBinding layoutAutoResponse,
            @NonNull ItemOptionMainSubBinding layoutDirect, @NonNull View lineVerify,
            @NonNull RelativeLayout rlDownLoadType, @NonNull TextView tvDownloadType) {
        this.rootView = rootView;
        this.btnAppReset = btnAppReset;
        this.btnUploadData = btnUploadData;
        this.itemFaceType = itemFaceType;
        this.itemToNotify = itemToNotify;
        this.itemVerify = itemVerify;
        this.layoutAutoResponse = layoutAutoResponse;
        this.layoutDirect = layoutDirect;
        this.lineVerify = lineVerify;
        this.rlDownLoadType = rlDownLoadType;
        this.tvDownloadType = tvDownloadType;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuxiliaryFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuxiliaryFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be generated for it;
        // attaching is left to the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auxiliary_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding share one path, so a layout missing any required id fails here
        // with the exception from bind.
        return bind(root);
    }

    @NonNull
    public static FragmentAuxiliaryFunctionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup first stores its id, then breaks out on null, so the code after the block
        // knows which view was absent; if btn_upload_data is missing, id holds
        // R.id.btn_upload_data at the throw and later ids are never searched.
        missingId: {
            id = R.id.btn_app_reset;
            LinearLayout btnAppReset = ViewBindings.findChildViewById(rootView, id);
            if (btnAppReset == null) {
                break missingId;
            }

            id = R.id.btn_upload_data;
            LinearLayout btnUploadData = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadData == null) {
                break missingId;
            }

            id = R.id.item_face_type;
            View itemFaceType = ViewBindings.findChildViewById(rootView, id);
            if (itemFaceType == null) {
                break missingId;
            }
            // The included row is bound right after it is found, so any failure inside that nested
            // bind happens before the remaining outer ids are checked.
            ItemSwitchLaboratoryBinding binditemFaceType = ItemSwitchLaboratoryBinding.bind(itemFaceType);

            id = R.id.item_to_notify;
            View itemToNotify = ViewBindings.findChildViewById(rootView, id);
            if (itemToNotify == null) {
                break missingId;
            }
            ItemSwitchLaboratoryBinding binditemToNotify = ItemSwitchLaboratoryBinding.bind(itemToNotify);

            id = R.id.itemVerify;
            View itemVerify = ViewBindings.findChildViewById(rootView, id);
            if (itemVerify == null) {
                break missingId;
            }
            ItemSwitchLaboratoryWithSubtextBinding binditemVerify = ItemSwitchLaboratoryWithSubtextBinding.bind(itemVerify);

            id = R.id.layoutAutoResponse;
            View layoutAutoResponse = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoResponse == null) {
                break missingId;
            }
            ItemOptionMainSubBinding bindlayoutAutoResponse = ItemOptionMainSubBinding.bind(layoutAutoResponse);

            id = R.id.layoutDirect;
            View layoutDirect = ViewBindings.findChildViewById(rootView, id);
            if (layoutDirect == null) {
                break missingId;
            }
            ItemOptionMainSubBinding bindlayoutDirect = ItemOptionMainSubBinding.bind(layoutDirect);

            id = R.id.lineVerify;
            View lineVerify = ViewBindings.findChildViewById(rootView, id);
            if (lineVerify == null) {
                break missingId;
            }

            id = R.id.rlDownLoadType;
            RelativeLayout rlDownLoadType = ViewBindings.findChildViewById(rootView, id);
            if (rlDownLoadType == null) {
                break missingId;
            }

            id = R.id.tvDownloadType;
            TextView tvDownloadType = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadType == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so a layout whose top element has another
            // type throws ClassCastException here even when every id was found.
            return new FragmentAuxiliaryFunctionBinding((LinearLayoutCompat) rootView, btnAppReset,
                    btnUploadData, binditemFaceType, binditemToNotify, binditemVerify,
                    bindlayoutAutoResponse, bindlayoutDirect, lineVerify, rlDownLoadType,
                    tvDownloadType);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // points at the exact absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
