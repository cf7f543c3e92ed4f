/*
 * Keeps direct references to an image view and two text views of a banner layout. inflate merges
 * the layout into a required parent and then binds that parent, so getRoot returns the parent.
 * bind looks up the three IDs in order and, if any is missing, throws an exception naming the
 * first absent one.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmBackgroundBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private WmBackgroundBannerBinding(@NonNull View rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBackgroundBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", rather than later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_background_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WmBackgroundBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If imgIcon is found but tvAction is not, id still holds R.id.tvAction when the break
      // leaves the block, and that is the name reported below.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WmBackgroundBannerBinding(rootView, imgIcon, tvAction, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
