/*
 * Binds a layout whose one required child is a WmDoubleTextView. inflate adds the layout's views
 * into the given parent and binds that parent as root, and bind finds that child or throws
 * NullPointerException naming its id.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.uikit.readonly.WmDoubleTextView;
import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmViewCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WmDoubleTextView cellTitle;

  private WmViewCellBinding(@NonNull View rootView, @NonNull WmDoubleTextView cellTitle) {
    this.rootView = rootView;
    this.cellTitle = cellTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent", since the parent
    // receives the views and becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewCellBinding bind(@NonNull View rootView) {
    // With a single child, there is no chain of lookups, so the missing-id error is raised
    // directly inside the null check.
    int id = R.id.cellTitle;
    WmDoubleTextView cellTitle = ViewBindings.findChildViewById(rootView, id);
    if (cellTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WmViewCellBinding(rootView, cellTitle);
  }
}
