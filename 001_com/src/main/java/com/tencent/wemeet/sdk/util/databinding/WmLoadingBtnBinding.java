/*
 * Holds a ProgressBar and a TextView that are found beneath a root view. inflate adds the layout's
 * views directly into the given parent and binds that parent, so getRoot returns the parent
 * itself. bind looks up both children in a fixed order and throws NullPointerException that names
 * the first one absent.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmLoadingBtnBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvJoinText;

  private WmLoadingBtnBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvJoinText) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvJoinText = tvJoinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLoadingBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it both receives the inflated views and becomes the root;
    // null throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_loading_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLoadingBtnBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    // pbLoading is checked first, so when both children are absent the message names pbLoading,
    // not tvJoinText.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvJoinText;
      TextView tvJoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinText == null) {
        break missingId;
      }

      return new WmLoadingBtnBinding(rootView, pbLoading, tvJoinText);
    }
    // The name comes from the id left by whichever step broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
