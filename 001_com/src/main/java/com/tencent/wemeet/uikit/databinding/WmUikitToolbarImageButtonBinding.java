/*
 * Binds the toolbar image-button layout, which has just an image view and a TextView. inflate
 * attaches the layout into the given parent and binds that parent as the root. bind finds both
 * views by id, or throws a NullPointerException naming the first one missing.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitToolbarImageButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvText;

  private WmUikitToolbarImageButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitToolbarImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_uikit_toolbar_image_button, parent);
    // Binds parent because the two-argument inflate placed the views inside it.
    return bind(parent);
  }

  @NonNull
  public static WmUikitToolbarImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is searched first, then tvText; a null result breaks out with id still naming that
    // view, so a missing ivImage is reported even if tvText is also missing.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new WmUikitToolbarImageButtonBinding(rootView, ivImage, tvText);
    }
    // Only reached through a break; builds the message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
