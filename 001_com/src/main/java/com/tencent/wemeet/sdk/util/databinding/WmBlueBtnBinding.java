/*
 * Wraps a layout whose root is itself a Button, so getRoot and wmBlueBtn both return the same
 * object. inflate builds the view unattached, adds it to parent only on request, and then bind
 * casts the view; nothing is searched for under the root.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

public final class WmBlueBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button wmBlueBtn;

  private WmBlueBtnBinding(@NonNull Button rootView, @NonNull Button wmBlueBtn) {
    this.rootView = rootView;
    this.wmBlueBtn = wmBlueBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBlueBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached, so the root's layout_ attributes
    // have no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmBlueBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply LayoutParams, while the add
    // happens below only if asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_blue_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmBlueBtnBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so this is a cast and not a lookup; a root that is not a
    // Button throws ClassCastException.
    Button wmBlueBtn = (Button) rootView;

    return new WmBlueBtnBinding((Button) rootView, wmBlueBtn);
  }
}
