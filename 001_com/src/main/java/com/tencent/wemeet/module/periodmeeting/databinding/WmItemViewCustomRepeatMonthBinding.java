/*
 * Binds the custom-repeat month item layout: a RelativeLayout root holding one required
 * CheckedTextView, tvText, taken from the module's own widget package rather than android.widget.
 * bind finds tvText by id, throws a NullPointerException naming the id when it is absent, and
 * otherwise builds the binding.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;
import com.tencent.wemeet.module.periodmeeting.view.widget.CheckedTextView;

public final class WmItemViewCustomRepeatMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView tvText;

  private WmItemViewCustomRepeatMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemViewCustomRepeatMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemViewCustomRepeatMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root, which bind needs; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.wm_item_view_custom_repeat_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemViewCustomRepeatMonthBinding bind(@NonNull View rootView) {
    // A missing required child jumps to the shared error below.
    int id;
    // With one required view, the error path is reached only when tvText is not found, so the
    // message always names tvText.
    missingId: {
      id = R.id.tvText;
      CheckedTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a wrong root type surfaces as ClassCastException,
      // not as the missing-view error.
      return new WmItemViewCustomRepeatMonthBinding((RelativeLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
