/*
 * Wraps a layout whose root is a LinearLayout and exposes it a second time as popuplayout, so
 * getRoot and popuplayout return the same object. inflate builds the view unattached, adds it to
 * parent only when asked, and passes it to bind, which casts it without looking up any child.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

public final class WmKeyboardHeightOberverPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself to both fields.
   */
  @NonNull
  public final LinearLayout popuplayout;

  private WmKeyboardHeightOberverPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmKeyboardHeightOberverPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached, so its root layout_ attributes
    // have no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmKeyboardHeightOberverPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add below happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_keyboard_height_oberver_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmKeyboardHeightOberverPopupwindowBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the popuplayout view, so this is a cast rather than a lookup; a root that is not
    // a LinearLayout throws ClassCastException.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new WmKeyboardHeightOberverPopupwindowBinding((LinearLayout) rootView, popuplayout);
  }
}
