/*
 * Binds a layout whose root is itself a single TextView, so getRoot and tvContent return the same
 * object. Both inflate overloads create the view, add it to a parent only when asked, and hand it
 * to bind.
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

public final class WmLayoutToastFatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private WmLayoutToastFatBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutToastFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutToastFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching happens
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wm_layout_toast_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutToastFatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself; a root that is not a TextView throws ClassCastException
    // here.
    TextView tvContent = (TextView) rootView;

    return new WmLayoutToastFatBinding((TextView) rootView, tvContent);
  }
}
