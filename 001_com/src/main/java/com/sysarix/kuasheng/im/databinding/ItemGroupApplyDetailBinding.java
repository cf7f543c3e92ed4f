/*
 * Holds typed references to the views of the item_group_apply_detail layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up seven
 * required children by id in a fixed order, then either builds the holder or throws an exception
 * naming the first view it could not find. After construction nothing changes, so callers read the
 * public fields directly and add getRoot to their container.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * The constructor is private, so every instance comes from bind, and every field points at a view
 * that was actually found under the root.
 */
public final class ItemGroupApplyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final AppCompatTextView tvAttachInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResult;

  private ItemGroupApplyDetailBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView imgSelect, @NonNull AppCompatImageView ivHead,
      @NonNull LinearLayout llName, @NonNull AppCompatTextView tvAttachInfo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgSelect = imgSelect;
    this.ivHead = ivHead;
    this.llName = llName;
    this.tvAttachInfo = tvAttachInfo;
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Here parent
    // only supplies layout parameters, and attaching happens in the next step. If attachToParent
    // is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.item_group_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupApplyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvAttachInfo;
      AppCompatTextView tvAttachInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ItemGroupApplyDetailBinding((FrameLayout) rootView, bottomLine, imgSelect, ivHead,
          llName, tvAttachInfo, tvName, tvResult);
    }
    // getResourceName returns the full qualified name. If tvResult is absent, the message ends
    // with the package name followed by ":id/tvResult".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
