/*
 * Binds common_empty_layout, whose root LinearLayout is also exposed as layoutEmpty; bind wraps
 * that root directly and looks up no children.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.im.R;

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private CommonEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, which bind then wraps; with attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    // Checks for null directly, since nothing else in bind touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutEmpty and getRoot return the same object; a root of any other type throws
    // ClassCastException.
    LinearLayout layoutEmpty = (LinearLayout) rootView;

    return new CommonEmptyLayoutBinding((LinearLayout) rootView, layoutEmpty);
  }
}
