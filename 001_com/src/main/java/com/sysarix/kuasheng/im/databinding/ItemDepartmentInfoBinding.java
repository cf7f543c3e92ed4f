/*
 * Binds one item_department_info tree and keeps typed references to its department icon, arrow,
 * message and name views. Both inflate overloads end in bind, which requires all four children.
 * bind reports the first missing child through a NullPointerException carrying its resource name;
 * otherwise it passes the children and the LinearLayout root to the private constructor.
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

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemDepartmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskImageView ivDepartmentIcon;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvDepartmentMsg;

  @NonNull
  public final TextView tvDepartmentName;

  private ItemDepartmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView ivDepartmentIcon, @NonNull TextView tvArrow,
      @NonNull TextView tvDepartmentMsg, @NonNull TextView tvDepartmentName) {
    this.rootView = rootView;
    this.ivDepartmentIcon = ivDepartmentIcon;
    this.tvArrow = tvArrow;
    this.tvDepartmentMsg = tvDepartmentMsg;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item's root; the optional parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_department_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Example: if
    // tv_arrow is absent, the message reports tv_arrow, and the two later lookups never run.
    missingId: {
      id = R.id.iv_department_icon;
      MaskImageView ivDepartmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentIcon == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_department_msg;
      TextView tvDepartmentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentMsg == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemDepartmentInfoBinding((LinearLayout) rootView, ivDepartmentIcon, tvArrow,
          tvDepartmentMsg, tvDepartmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
