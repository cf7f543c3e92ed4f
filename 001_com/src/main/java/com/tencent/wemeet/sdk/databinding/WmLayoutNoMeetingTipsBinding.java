package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

/**
 * Gives a typed view of a layout whose root is a ConstraintLayout with an arrow image, an icon
 * image and a tip text. A caller either inflates the layout, optionally attaching it to a parent,
 * or hands an already inflated root to bind. bind searches for the three children by ID and either
 * returns a fully populated binding or throws naming the first view it could not find.
 */
public final class WmLayoutNoMeetingTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoMeetingArrow;

  @NonNull
  public final ImageView ivNoMeetingIcon;

  @NonNull
  public final TextView tvNoMeetingTip;

  /**
   * Private, so every instance comes from bind with all three children already verified.
   */
  private WmLayoutNoMeetingTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoMeetingArrow, @NonNull ImageView ivNoMeetingIcon,
      @NonNull TextView tvNoMeetingTip) {
    this.rootView = rootView;
    this.ivNoMeetingArrow = ivNoMeetingArrow;
    this.ivNoMeetingIcon = ivNoMeetingIcon;
    this.tvNoMeetingTip = tvNoMeetingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutNoMeetingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutNoMeetingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create layout params that fit it, while attachment
    // follows the caller's flag alone. That flag must be false when parent is null.
    View root = inflater.inflate(R.layout.wm_layout_no_meeting_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutNoMeetingTipsBinding bind(@NonNull View rootView) {
    int id;
    // The label and the string declared below share the name missingId, which Java allows because
    // labels and variables live in separate namespaces. For example, a layout without
    // ivNoMeetingIcon breaks out of this block with id equal to R.id.ivNoMeetingIcon.
    missingId: {
      id = R.id.ivNoMeetingArrow;
      ImageView ivNoMeetingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMeetingArrow == null) {
        break missingId;
      }

      id = R.id.ivNoMeetingIcon;
      ImageView ivNoMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMeetingIcon == null) {
        break missingId;
      }

      id = R.id.tvNoMeetingTip;
      TextView tvNoMeetingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeetingTip == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new WmLayoutNoMeetingTipsBinding((ConstraintLayout) rootView, ivNoMeetingArrow,
          ivNoMeetingIcon, tvNoMeetingTip);
    }
    // The ID left in id is turned into its resource name, so the exception message points to the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
