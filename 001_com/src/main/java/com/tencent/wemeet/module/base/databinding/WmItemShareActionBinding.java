/*
 * Binds the wm_item_share_action layout, a LinearLayout with an icon ImageView and a label
 * TextView, to typed fields. Callers use either inflate overload, both of which feed bind, or call
 * bind directly on a view already inflated from this layout. bind looks up the icon before the
 * text, so when both are absent the error names the icon.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmItemShareActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareActionItemIcon;

  @NonNull
  public final TextView shareActionItemText;

  private WmItemShareActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareActionItemIcon, @NonNull TextView shareActionItemText) {
    this.rootView = rootView;
    this.shareActionItemIcon = shareActionItemIcon;
    this.shareActionItemText = shareActionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and the view is added by hand below. That way the inflater
    // returns the item's own root for bind; with true it would return parent instead.
    View root = inflater.inflate(R.layout.wm_item_share_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemShareActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.shareActionItemIcon;
      ImageView shareActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareActionItemIcon == null) {
        break missingId;
      }

      id = R.id.shareActionItemText;
      TextView shareActionItemText = ViewBindings.findChildViewById(rootView, id);
      // This is reached only after the icon was found, so a failure here reports
      // R.id.shareActionItemText.
      if (shareActionItemText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new WmItemShareActionBinding((LinearLayout) rootView, shareActionItemIcon,
          shareActionItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
