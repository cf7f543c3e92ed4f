/*
 * Binds the message layout: inflate adds its views into the caller's parent and bind then looks up
 * the close button, info icon, action link and message text under that parent. All four must
 * exist; bind checks them in that order and throws on the first one missing, naming it by resource
 * name, so a built instance never holds a null view.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import java.util.Objects;

public final class WmUikitMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMIconImageButton closeBtn;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final WMTextLink tvAction;

  @NonNull
  public final TextView tvMessage;

  private WmUikitMessageBinding(@NonNull View rootView, @NonNull WMIconImageButton closeBtn,
      @NonNull ImageView ivInfo, @NonNull WMTextLink tvAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivInfo = ivInfo;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent rather than returned as a separate root, which is why
    // parent is passed on to bind.
    inflater.inflate(R.layout.wm_uikit_message, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Each null lookup breaks to the throw below; reaching the return means all four views were
    // found.
    missingId: {
      id = R.id.closeBtn;
      WMIconImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      WMTextLink tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new WmUikitMessageBinding(rootView, closeBtn, ivInfo, tvAction, tvMessage);
    }
    // Example: with closeBtn and ivInfo present but tvAction gone, id is R.id.tvAction here and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
