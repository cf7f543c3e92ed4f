/*
 * Binds the views of a member row with a checkbox, avatar and nickname under a RelativeLayout
 * root. inflate builds the row detached, optionally attaches it to a parent and hands the root to
 * bind. bind looks up the three children by id and constructs the binding, or throws naming the
 * first id it could not find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmLvItemHostSelectMemberBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot needs no cast by callers. It is set from a cast of the view
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbHostSelect;

  @NonNull
  public final AvatarView ivHostSelectMemberAvatar;

  @NonNull
  public final TextView tvHostSelectNickname;

  private WmLvItemHostSelectMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbHostSelect, @NonNull AvatarView ivHostSelectMemberAvatar,
      @NonNull TextView tvHostSelectNickname) {
    this.rootView = rootView;
    this.cbHostSelect = cbHostSelect;
    this.ivHostSelectMemberAvatar = ivHostSelectMemberAvatar;
    this.tvHostSelectNickname = tvHostSelectNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLvItemHostSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLvItemHostSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's own root, which bind needs. When
    // attachToParent is true the row is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.wm_lv_item_host_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLvItemHostSelectMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id left at that view's id, and later lookups are
    // skipped.
    missingId: {
      id = R.id.cb_host_select;
      CheckBox cbHostSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbHostSelect == null) {
        break missingId;
      }

      id = R.id.ivHostSelectMemberAvatar;
      AvatarView ivHostSelectMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostSelectMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tvHostSelectNickname;
      TextView tvHostSelectNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHostSelectNickname == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new WmLvItemHostSelectMemberBinding((RelativeLayout) rootView, cbHostSelect,
          ivHostSelectMemberAvatar, tvHostSelectNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
