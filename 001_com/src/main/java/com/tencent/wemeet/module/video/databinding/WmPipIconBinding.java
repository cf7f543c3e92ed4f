/*
 * Binds the picture-in-picture icon layout, a PipIconView root with one ImageView and one TextView
 * reached through the fields iv and tv. inflate creates the root detached, optionally adds it to a
 * parent, and passes it to bind. bind checks iv and then tv before casting the root.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.PipIconView;

public final class WmPipIconBinding implements ViewBinding {
  @NonNull
  private final PipIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private WmPipIconBinding(@NonNull PipIconView rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public PipIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPipIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmPipIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes root the PipIconView itself rather than parent, and the cast in
    // bind depends on that.
    View root = inflater.inflate(R.layout.wm_pip_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first of iv or tv that is absent; if both are
   * present but rootView is not a PipIconView, the cast throws ClassCastException.
   */
  @NonNull
  public static WmPipIconBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new WmPipIconBinding((PipIconView) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
