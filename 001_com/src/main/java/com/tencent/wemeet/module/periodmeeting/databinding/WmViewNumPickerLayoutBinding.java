/*
 * Wraps the wm_view_num_picker_layout panel: a NumPickerView, a negative and a positive text view,
 * and a divider under a RelativeLayout root. inflate creates the panel detached or attached to a
 * parent and passes its root to bind. bind resolves the four children in order and fails on the
 * first missing one, so a binding always carries all of them. getRoot returns the RelativeLayout,
 * so callers can use that type without casting.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.widget.NumPickerView;

public final class WmViewNumPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumPickerView bottomNumPickerView;

  @NonNull
  public final TextView tvNumPickNegative;

  @NonNull
  public final TextView tvNumPickPositive;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewNumPickerDivider;

  private WmViewNumPickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumPickerView bottomNumPickerView, @NonNull TextView tvNumPickNegative,
      @NonNull TextView tvNumPickPositive, @NonNull View viewNumPickerDivider) {
    this.rootView = rootView;
    this.bottomNumPickerView = bottomNumPickerView;
    this.tvNumPickNegative = tvNumPickNegative;
    this.tvNumPickPositive = tvNumPickPositive;
    this.viewNumPickerDivider = viewNumPickerDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewNumPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewNumPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's XML layout attributes become layout parameters for that
    // parent type. Attaching happens separately when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_view_num_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewNumPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNumPickerView;
      NumPickerView bottomNumPickerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumPickerView == null) {
        break missingId;
      }

      id = R.id.tvNumPickNegative;
      TextView tvNumPickNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPickNegative == null) {
        break missingId;
      }

      id = R.id.tvNumPickPositive;
      TextView tvNumPickPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPickPositive == null) {
        break missingId;
      }

      id = R.id.viewNumPickerDivider;
      View viewNumPickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNumPickerDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every child has been found. A wrong root type
      // therefore shows up as a ClassCastException, not as a missing-view error.
      return new WmViewNumPickerLayoutBinding((RelativeLayout) rootView, bottomNumPickerView,
          tvNumPickNegative, tvNumPickPositive, viewNumPickerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
