/*
 * Gives typed access to a layout made of a single TextView, so rootView and tvContent refer to one
 * and the same view. The inflate overloads build that view, attach it only on request, and pass it
 * to bind, which verifies it is non-null and casts it.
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

public final class WmLayoutToastSemicircleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private WmLayoutToastSemicircleBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutToastSemicircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutToastSemicircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; it is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_toast_semicircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutToastSemicircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and content are the same TextView, so any other view type throws ClassCastException at
    // this cast.
    TextView tvContent = (TextView) rootView;

    return new WmLayoutToastSemicircleBinding((TextView) rootView, tvContent);
  }
}
