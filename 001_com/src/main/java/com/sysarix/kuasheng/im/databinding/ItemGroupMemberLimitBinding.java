/*
 * Binds the item_group_member_limit layout, whose only view is an AppCompatTextView root, so
 * rootView and tvLimit are the same object. No child lookups happen, so bind never fails with a
 * missing-view message.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class ItemGroupMemberLimitBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvLimit;

  private ItemGroupMemberLimitBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLimit) {
    this.rootView = rootView;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_member_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberLimitBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, so no binding
    // with null fields is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView tvLimit = (AppCompatTextView) rootView;

    return new ItemGroupMemberLimitBinding((AppCompatTextView) rootView, tvLimit);
  }
}
