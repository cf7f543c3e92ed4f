/*
 * Gives typed access to the wm_view_switch layout: a title text, a checkbox, and a divider above
 * and below. inflate puts the layout's children into the given parent and binds against it, making
 * the parent the root. bind looks up each child by id, wraps the two divider views in
 * WmViewDividerBinding objects, and throws on the first missing id.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root and divider field of each divider binding refer to the same view found under this
   * layout.
   */
  @NonNull
  public final WmViewDividerBinding bottomDivider;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final WmViewDividerBinding topDivider;

  @NonNull
  public final TextView tvTitle;

  private WmViewSwitchBinding(@NonNull View rootView, @NonNull WmViewDividerBinding bottomDivider,
      @NonNull CheckBox cbBtn, @NonNull WmViewDividerBinding topDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cbBtn = cbBtn;
    this.topDivider = topDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent early, since the layout is inflated straight into it and the parent is
    // then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_view_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The wrap comes right after its null check, so WmViewDividerBinding.bind never sees null
      // here.
      WmViewDividerBinding binddottomDivider = WmViewDividerBinding.bind(bottomDivider);

      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      WmViewDividerBinding bindtopDivider = WmViewDividerBinding.bind(topDivider);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The arguments follow the constructor order:
      // bottom divider, checkbox, top divider, title.
      return new WmViewSwitchBinding((View) rootView, binddottomDivider, cbBtn, bindtopDivider, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
