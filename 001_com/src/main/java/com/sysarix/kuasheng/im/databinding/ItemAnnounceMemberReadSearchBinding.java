/*
 * Binds the item_announce_member_read_search layout, a RelativeLayout row with a masked head
 * image, a read-status image, a name and a time text view. inflate builds the tree and passes its
 * root to bind. bind looks up the four children by id in field order. It returns the holder only
 * when all four are present; otherwise it throws with the name of the first one missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemAnnounceMemberReadSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView ivHead;

  /**
   * A plain AppCompatImageView, unlike ivHead, which uses the project's MaskImageView type.
   */
  @NonNull
  public final AppCompatImageView ivReadStatus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemAnnounceMemberReadSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivHead, @NonNull AppCompatImageView ivReadStatus,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivReadStatus = ivReadStatus;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceMemberReadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceMemberReadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announce_member_read_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceMemberReadSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the four checks skip straight to the error path with id still
    // set.
    missingId: {
      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // ivReadStatus is the only member that this layout has and the read-list row lacks; the
      // other ids match that row.
      id = R.id.ivReadStatus;
      AppCompatImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other type,
      // and only after all four lookups succeed.
      return new ItemAnnounceMemberReadSearchBinding((RelativeLayout) rootView, ivHead, ivReadStatus,
          tvName, tvTime);
    }
    // Example: if the head image is present but ivReadStatus is absent, id is R.id.ivReadStatus
    // and the lookups for name and time never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
