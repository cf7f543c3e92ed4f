/*
 * Binds the extended message layout, which adds a ConstraintLayout container to the close button,
 * info icon, action link and message text. inflate puts the views into the caller's parent and
 * hands that parent to bind, which finds all five views beneath it in field order. The first
 * missing view stops the lookup and is reported by resource name in a NullPointerException, so
 * every constructed binding has five non-null views.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import java.util.Objects;

public final class WmUikitMessageExBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A view found by ID inside the root, not the root itself; getRoot returns the parent, not this
   * container.
   */
  @NonNull
  public final ConstraintLayout clWMMsg;

  @NonNull
  public final WMIconImageButton closeBtn;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final WMTextLink tvAction;

  @NonNull
  public final TextView tvMessage;

  private WmUikitMessageExBinding(@NonNull View rootView, @NonNull ConstraintLayout clWMMsg,
      @NonNull WMIconImageButton closeBtn, @NonNull ImageView ivInfo,
      @NonNull WMTextLink tvAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clWMMsg = clWMMsg;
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
  public static WmUikitMessageExBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means parent becomes the root that bind searches and getRoot later
    // returns.
    inflater.inflate(R.layout.wm_uikit_message_ex, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitMessageExBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups go container first, then the four inner views; a null from any of them breaks out
    // before the constructor runs.
    missingId: {
      id = R.id.clWMMsg;
      ConstraintLayout clWMMsg = ViewBindings.findChildViewById(rootView, id);
      if (clWMMsg == null) {
        break missingId;
      }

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

      return new WmUikitMessageExBinding(rootView, clWMMsg, closeBtn, ivInfo, tvAction, tvMessage);
    }
    // id still holds the failed lookup, for example R.id.clWMMsg when the container itself is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
