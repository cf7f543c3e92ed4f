/*
 * Wraps the message_item_location layout, a LinearLayout holding a map image and an address text,
 * so callers reach those views through final fields. Both inflate overloads end in bind, which
 * resolves each child by id and builds the instance. getRoot returns the root for adding to a
 * parent. The root also appears as llLocationRoot, so the two fields name one object.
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

public final class MessageItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationMap;

  @NonNull
  public final LinearLayout llLocationRoot;

  @NonNull
  public final AppCompatTextView tvAddress;

  private MessageItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLocationMap, @NonNull LinearLayout llLocationRoot,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.ivLocationMap = ivLocationMap;
    this.llLocationRoot = llLocationRoot;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.message_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the first absent view. With
    // ivLocationMap present but tvAddress absent, id holds R.id.tvAddress and the message names
    // it. A root that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.ivLocationMap;
      AppCompatImageView ivLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMap == null) {
        break missingId;
      }

      LinearLayout llLocationRoot = (LinearLayout) rootView;

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new MessageItemLocationBinding((LinearLayout) rootView, ivLocationMap, llLocationRoot,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
