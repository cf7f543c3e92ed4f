/*
 * Binds the emoji bottom tab layout, whose RelativeLayout root holds one required ImageView.
 * inflate creates the tree and calls bind. bind returns a binding only when iv_icon is found below
 * the given root, and otherwise throws.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class WorkcircleEmojiBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  private WorkcircleEmojiBottomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkcircleEmojiBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkcircleEmojiBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the root is attached to it
    // only through the addView call below.
    View root = inflater.inflate(R.layout.workcircle_emoji_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkcircleEmojiBottomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the only failure this block can report is a missing iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new WorkcircleEmojiBottomTabLayoutBinding((RelativeLayout) rootView, ivIcon);
    }
    // getResourceName turns the int id back into its package:id/iv_icon form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
