/*
 * Binds the item_group_manager_list layout, whose root is a RelativeLayout, to a head image, a tag
 * image, a name text and a plain View named vTopLine. inflate turns the layout resource into views
 * and hands them to bind. bind checks the four children in a fixed order and either returns a
 * fully populated binding or throws.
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

public final class ItemGroupManagerListBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vTopLine;

  private ItemGroupManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivHead, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvName, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.tvName = tvName;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when only vTopLine is absent the three earlier checks pass and
    // id holds R.id.vTopLine. The thrown message then carries that ID's full resource name.
    missingId: {
      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ItemGroupManagerListBinding((RelativeLayout) rootView, ivHead, ivTag, tvName,
          vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name resolved through rootView's Resources rather than the raw
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
