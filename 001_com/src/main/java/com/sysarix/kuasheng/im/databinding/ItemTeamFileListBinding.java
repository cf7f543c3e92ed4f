/*
 * View binding for item_team_file_list: a ConstraintLayout row with a MaskImageView icon and two
 * TextViews for the file's name and message. inflate creates the row detached, attaches it on
 * request and calls bind. bind resolves each child by id in turn and fails with the first missing
 * id's resource name. The root is exposed both as getRoot() and as container.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemTeamFileListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaskImageView ivFileIcon;

    @NonNull
    public final TextView tvFileMsg;

    @NonNull
    public final TextView tvFileName;

    private ItemTeamFileListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull MaskImageView ivFileIcon,
            @NonNull TextView tvFileMsg, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.container = container;
        this.ivFileIcon = ivFileIcon;
        this.tvFileMsg = tvFileMsg;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand, so the returned binding wraps the row
        // itself. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_team_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamFileListBinding bind(@NonNull View rootView) {

        // Direct cast of the root, so container and rootView are one object. A root of another
        // type throws ClassCastException before any child lookup.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        // Lookups run in the order icon, message, name, and id is assigned before each one, so on
        // the first null the break leaves id pointing at that view. For example, if the icon is
        // present but tv_file_msg is not, the name lookup never runs and the message names
        // tv_file_msg.
        missingId: {
            id = R.id.iv_file_icon;
            MaskImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.tv_file_msg;
            TextView tvFileMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvFileMsg == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            return new ItemTeamFileListBinding((ConstraintLayout) rootView, container, ivFileIcon,
                    tvFileMsg, tvFileName);
        }
        // getResourceName turns the missing id into its package-qualified name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
