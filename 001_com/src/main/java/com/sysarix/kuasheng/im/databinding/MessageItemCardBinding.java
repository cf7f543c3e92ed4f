/*
 * Binds the views of the card message layout without any data variables: inflate creates the
 * layout, and bind finds the required child views by id and keeps them in final fields for the
 * caller. The root LinearLayout serves both as getRoot() and as llCardRoot.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class MessageItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llCardRoot;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvName;

  private MessageItemCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivHead,
      @NonNull LinearLayout llCardRoot, @NonNull AppCompatTextView tvDepartment,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llCardRoot = llCardRoot;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; a null parent with attachToParent
    // true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.message_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCardBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so breaking out of the labelled block leaves id naming the
    // first missing view for the error below.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root itself is the card container, so it needs no lookup and cannot be missing.
      LinearLayout llCardRoot = (LinearLayout) rootView;

      id = R.id.tvDepartment;
      AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MessageItemCardBinding((LinearLayout) rootView, ivHead, llCardRoot, tvDepartment,
          tvName);
    }
    // Reports the resource name of the missing id. For example, a layout without tvName fails here
    // after ivHead and tvDepartment were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
