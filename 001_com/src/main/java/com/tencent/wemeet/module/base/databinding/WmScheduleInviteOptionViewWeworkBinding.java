/*
 * Holds typed references to the six required views of the wm_schedule_invite_option_view_wework
 * layout. inflate places the layout's views directly into a non-null parent and binds against that
 * parent, so the parent is the root. bind walks the ids in a fixed order and reports, in a
 * NullPointerException, the first id that cannot be found among the root's descendants. Otherwise
 * every field is set once and never changes.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmScheduleInviteOptionViewWeworkBinding implements ViewBinding {
  /**
   * Plain View type, because the root is whatever view was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btAddMemberExternal;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final ImageView ivWeWork;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvLabelMembersExternal;

  /**
   * Reached only through bind, which has already rejected null for all six views.
   */
  private WmScheduleInviteOptionViewWeworkBinding(@NonNull View rootView,
      @NonNull ImageView btAddMemberExternal, @NonNull ImageView ivHelp, @NonNull ImageView ivNewTip,
      @NonNull ImageView ivWeWork, @NonNull TextView tvInviteCount,
      @NonNull TextView tvLabelMembersExternal) {
    this.rootView = rootView;
    this.btAddMemberExternal = btAddMemberExternal;
    this.ivHelp = ivHelp;
    this.ivNewTip = ivNewTip;
    this.ivWeWork = ivWeWork;
    this.tvInviteCount = tvInviteCount;
    this.tvLabelMembersExternal = tvLabelMembersExternal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, since this layout's views are always attached into
   * parent.
   */
  @NonNull
  public static WmScheduleInviteOptionViewWeworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_schedule_invite_option_view_wework, parent);
    return bind(parent);
  }

  @NonNull
  public static WmScheduleInviteOptionViewWeworkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path with id left on that
    // view. For instance, a missing tvInviteCount means tvLabelMembersExternal is never searched
    // and the message ends in id/tvInviteCount.
    missingId: {
      id = R.id.btAddMemberExternal;
      ImageView btAddMemberExternal = ViewBindings.findChildViewById(rootView, id);
      if (btAddMemberExternal == null) {
        break missingId;
      }

      // R.id.ivHelp and R.id.ivNewTip are the same constants that
      // WmScheduleInviteOptionViewBinding looks up, so both bindings find these two views by
      // identical ids.
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivNewTip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.ivWeWork;
      ImageView ivWeWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWeWork == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvLabelMembersExternal;
      TextView tvLabelMembersExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMembersExternal == null) {
        break missingId;
      }

      return new WmScheduleInviteOptionViewWeworkBinding(rootView, btAddMemberExternal, ivHelp,
          ivNewTip, ivWeWork, tvInviteCount, tvLabelMembersExternal);
    }
    // The full resource name from getResourceName identifies which of the six views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
