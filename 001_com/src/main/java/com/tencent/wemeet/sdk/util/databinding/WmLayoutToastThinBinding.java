/*
 * Binds a layout whose only view is a TextView, so getRoot and tvContent return the same object.
 * inflate creates that view, attaches it to a parent only on request, and then calls bind, which
 * null-checks and casts the root.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

public final class WmLayoutToastThinBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private WmLayoutToastThinBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutToastThinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutToastThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when present, only provides layout parameters; the
    // addView below attaches the view and fails if the parent is null.
    View root = inflater.inflate(R.layout.wm_layout_toast_thin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutToastThinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView, otherwise this cast throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new WmLayoutToastThinBinding((TextView) rootView, tvContent);
  }
}
