/*
 * Binds a row made of a FakedSearchInputView and an invite ImageView inside a LinearLayout root.
 * inflate builds the layout detached from any parent and passes the root to bind. bind looks up
 * both children by id and returns a binding only when both exist. Otherwise it throws with the
 * resource name of the first absent id.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.FakedSearchInputView;

public final class WmViewInSearchInputItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactsInvite;

  @NonNull
  public final FakedSearchInputView searchLayout;

  private WmViewInSearchInputItemDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactsInvite, @NonNull FakedSearchInputView searchLayout) {
    this.rootView = rootView;
    this.ivContactsInvite = ivContactsInvite;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInSearchInputItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewInSearchInputItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false; it then gives no layout params. With
    // attachToParent true the parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_view_in_search_input_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewInSearchInputItemDataBinding bind(@NonNull View rootView) {
    int id;
    // The order is fixed: ivContactsInvite is checked first. If it is absent, id still names it
    // when the block is left, and searchLayout is never searched.
    missingId: {
      id = R.id.ivContactsInvite;
      ImageView ivContactsInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsInvite == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FakedSearchInputView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new WmViewInSearchInputItemDataBinding((LinearLayout) rootView, ivContactsInvite,
          searchLayout);
    }
    // Runs only after a failed lookup; the message carries the full resource name of the id left
    // by the last assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
