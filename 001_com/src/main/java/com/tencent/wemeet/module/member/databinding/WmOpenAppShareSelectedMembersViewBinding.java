/*
 * Binds the selected members panel, exposing its list and two text views. inflate adds the
 * layout's views into the given parent and binds that parent. bind finds rvSelectedMembers,
 * tvClose and tvTitle in that order and throws for the first that is absent, naming its id.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectedMembersRecyclerView;

import java.util.Objects;

public final class WmOpenAppShareSelectedMembersViewBinding implements ViewBinding {
  /**
   * The view searched by bind. After inflate this is the parent argument itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectedMembersRecyclerView rvSelectedMembers;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private WmOpenAppShareSelectedMembersViewBinding(@NonNull View rootView,
      @NonNull SelectedMembersRecyclerView rvSelectedMembers, @NonNull TextView tvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvSelectedMembers = rvSelectedMembers;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmOpenAppShareSelectedMembersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so parent must be non-null; bind then searches it.
    inflater.inflate(R.layout.wm_open_app_share_selected_members_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmOpenAppShareSelectedMembersViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the child that could not be found.
    missingId: {
      id = R.id.rvSelectedMembers;
      SelectedMembersRecyclerView rvSelectedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMembers == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new WmOpenAppShareSelectedMembersViewBinding(rootView, rvSelectedMembers, tvClose,
          tvTitle);
    }
    // Example: if tvClose and tvTitle are both missing, tvClose is checked first, so the message
    // names tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
