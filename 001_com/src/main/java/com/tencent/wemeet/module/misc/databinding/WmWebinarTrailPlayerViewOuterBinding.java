/*
 * Binds an outer layout that is inflated into a caller-given parent and contains the trailer
 * player layout as a child with id layoutPlayer. bind finds that child and binds it with the
 * player binding, so all of the inner views must be present too.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.misc.R;

public final class WmWebinarTrailPlayerViewOuterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WmLayoutWebinarTrailPlayerViewBinding layoutPlayer;

  private WmWebinarTrailPlayerViewOuterBinding(@NonNull View rootView,
      @NonNull WmLayoutWebinarTrailPlayerViewBinding layoutPlayer) {
    this.rootView = rootView;
    this.layoutPlayer = layoutPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarTrailPlayerViewOuterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind gets parent as the root and searches beneath
    // it.
    inflater.inflate(R.layout.wm_webinar_trail_player_view_outer, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarTrailPlayerViewOuterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutPlayer;
      View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      // The nested bind requires that child to be a RelativeLayout holding every player view. If
      // any view is absent, the nested bind's own exception names that view instead of this
      // method's.
      WmLayoutWebinarTrailPlayerViewBinding binding_layoutPlayer = WmLayoutWebinarTrailPlayerViewBinding.bind(layoutPlayer);

      return new WmWebinarTrailPlayerViewOuterBinding(rootView, binding_layoutPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
