/*
 * Wraps the merged-message bottom layout, a LinearLayout root with no referenced children, so the
 * binding holds only that root. inflate builds it, and bind checks for null and casts.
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

public final class ViewMergeMsgViewholderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root because the layout exposes no child views by id.
   */
  private ViewMergeMsgViewholderBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderBottomBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only case rejected by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ViewMergeMsgViewholderBottomBinding((LinearLayout) rootView);
  }
}
