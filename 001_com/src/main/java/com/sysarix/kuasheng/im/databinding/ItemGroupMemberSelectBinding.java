/*
 * Binds the item_group_member_select layout, whose root is a RelativeLayout, to a head image, a
 * mask image and a tag image. inflate builds the views and passes them to bind. bind finds each of
 * the three children by ID and returns a binding only when all exist; otherwise it throws with the
 * resource name of the first absent ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupMemberSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final AppCompatImageView ivTag;

  private ItemGroupMemberSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivHead, @NonNull ImageView ivMask,
      @NonNull AppCompatImageView ivTag) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMask = ivMask;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting the parent supply layout
    // params; attachment is the explicit step below.
    View root = inflater.inflate(R.layout.item_group_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ivHead resolves but ivMask does not, id holds R.id.ivMask at the break and
    // ivTag is never searched.
    missingId: {
      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new ItemGroupMemberSelectBinding((RelativeLayout) rootView, ivHead, ivMask, ivTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
