/*
 * Gives typed access to an icon-and-description row whose root is a LinearLayoutCompat. inflate
 * builds the row unattached, adds it to parent only when asked, and passes it to bind. bind looks
 * up the icon and then the description under the root, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmImgItemBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  private WmImgItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and leaves it unattached, so its root layout_ attributes have
    // no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here; the add below depends on attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmImgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that after a break it holds the missing view's id; if
    // ivIcon is missing, tvDescription is never searched for.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Runs only after both views are found; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new WmImgItemBinding((LinearLayoutCompat) rootView, ivIcon, tvDescription);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
