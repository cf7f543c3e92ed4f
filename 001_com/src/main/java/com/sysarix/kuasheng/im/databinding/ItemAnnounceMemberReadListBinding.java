/*
 * Binds the item_announce_member_read_list layout, a RelativeLayout row with a masked head image,
 * a name and a time text view. inflate creates the tree and hands it to bind. bind finds the three
 * children by id in field order, then builds the holder. If any child is absent, bind stops at
 * that child and throws an exception naming it.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemAnnounceMemberReadListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is the project's MaskImageView; the layout must declare that type under ivHead for
   * the assignment to work.
   */
  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemAnnounceMemberReadListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivHead, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceMemberReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceMemberReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching later with addView means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announce_member_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceMemberReadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first so that a break leaves the id of the failed view for the message
      // below.
      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException, and only
      // after all three children were found.
      return new ItemAnnounceMemberReadListBinding((RelativeLayout) rootView, ivHead, tvName,
          tvTime);
    }
    // Example: if ivHead and tvName are found but tvTime is not, id is R.id.tvTime and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
