/*
 * Wraps a layout that consists of one TextView, which serves as both the root and tvContent. The
 * one-argument inflate builds it detached with no parent, the three-argument form can attach it,
 * and bind only checks for null and casts.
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

public final class WmLayoutToastPipmodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private WmLayoutToastPipmodeBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutToastPipmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutToastPipmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent shape the layout parameters without attaching; the
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_toast_pipmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutToastPipmodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast fails with ClassCastException when the root is some
    // other kind of view.
    TextView tvContent = (TextView) rootView;

    return new WmLayoutToastPipmodeBinding((TextView) rootView, tvContent);
  }
}
