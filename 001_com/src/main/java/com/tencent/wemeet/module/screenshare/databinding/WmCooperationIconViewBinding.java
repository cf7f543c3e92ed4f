/*
 * Binds the cooperation icon layout, whose root is a CooperationIconView holding an image, a name
 * label and a second image. inflate creates the tree and passes its root to bind. bind finds the
 * three children by ID in a fixed order and throws a NullPointerException naming the first one
 * absent.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.CooperationIconView;

public final class WmCooperationIconViewBinding implements ViewBinding {
  @NonNull
  private final CooperationIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  private WmCooperationIconViewBinding(@NonNull CooperationIconView rootView,
      @NonNull ImageView iv, @NonNull TextView nameTV, @NonNull ImageView newIcon) {
    this.rootView = rootView;
    this.iv = iv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public CooperationIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCooperationIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCooperationIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens just below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_cooperation_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCooperationIconViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order iv, nameTV, newIcon decides which ID is reported when several are missing:
      // with nameTV and newIcon both absent, the error names nameTV.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CooperationIconView; otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new WmCooperationIconViewBinding((CooperationIconView) rootView, iv, nameTV, newIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
