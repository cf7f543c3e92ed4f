/*
 * Wraps the item_sel_contacts_head_item_binder layout in typed fields: a FrameLayout holding a
 * MaskImageView head, a remove icon and a mask image. inflate builds the layout and passes its
 * root to bind. bind looks up mHead, mIvRemove and mask in that order and throws an exception
 * naming the first one absent.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ItemSelContactsHeadItemBinderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaskImageView mHead;

  @NonNull
  public final ImageView mIvRemove;

  @NonNull
  public final ImageView mask;

  private ItemSelContactsHeadItemBinderBinding(@NonNull FrameLayout rootView,
      @NonNull MaskImageView mHead, @NonNull ImageView mIvRemove, @NonNull ImageView mask) {
    this.rootView = rootView;
    this.mHead = mHead;
    this.mIvRemove = mIvRemove;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsHeadItemBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsHeadItemBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_head_item_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsHeadItemBinderBinding bind(@NonNull View rootView) {
    int id;
    // If mHead is found but mIvRemove is not, the break leaves id at R.id.mIvRemove, mask is never
    // looked up, and the message names mIvRemove.
    missingId: {
      id = R.id.mHead;
      MaskImageView mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.mIvRemove;
      ImageView mIvRemove = ViewBindings.findChildViewById(rootView, id);
      if (mIvRemove == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast, or it throws ClassCastException
      // after all three lookups have succeeded.
      return new ItemSelContactsHeadItemBinderBinding((FrameLayout) rootView, mHead, mIvRemove,
          mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
