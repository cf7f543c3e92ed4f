/*
 * View binding for item_team_announcement: a LinearLayout root with one required title TextView.
 * inflate builds the view detached, attaches it to the parent when asked and passes it to bind.
 * bind fails fast with the missing view's resource name if the title is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemTeamAnnouncementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTeamTodoTitle;

    private ItemTeamAnnouncementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTeamTodoTitle) {
        this.rootView = rootView;
        this.tvTeamTodoTitle = tvTeamTodoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the binding wrapped around the
        // inflated row, not the parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_team_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamAnnouncementBinding bind(@NonNull View rootView) {

        int id;
        // There is only one lookup, but the labeled block still carries its id to the error path
        // after the block.
        missingId: {
            id = R.id.tv_team_todo_title;
            TextView tvTeamTodoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamTodoTitle == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds. A root that is not a LinearLayout
            // therefore throws ClassCastException rather than the missing-view error.
            return new ItemTeamAnnouncementBinding((LinearLayout) rootView, tvTeamTodoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
